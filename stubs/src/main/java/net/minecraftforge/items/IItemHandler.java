// Stand-in for Forge's net.minecraftforge.items.IItemHandler (plain, for the stand-in game).
package net.minecraftforge.items;

import net.minecraft.world.item.ItemStack;

public interface IItemHandler {
    int getSlots();

    ItemStack getStackInSlot(int slot);

    /** Answers what is left over (what would be, when simulating). */
    ItemStack insertItem(int slot, ItemStack stack, boolean simulate);
}
