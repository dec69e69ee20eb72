// Stand-in for Forge's net.minecraftforge.items.ItemHandlerHelper (plain, for the stand-in game).
package net.minecraftforge.items;

import net.minecraft.world.item.ItemStack;

public class ItemHandlerHelper {
    private ItemHandlerHelper() {}

    /** Onto stacks of the same item and tags first (unless it does not stack), then into empty slots; answers the leftover. */
    public static ItemStack insertItemStacked(IItemHandler dest, ItemStack stack, boolean simulate) {
        if (dest == null || stack.m_41619_()) return stack;
        for (int pass = stack.m_41741_() > 1 ? 0 : 1; pass < 2; pass++) {
            for (int i = 0; i < dest.getSlots() && !stack.m_41619_(); i++) {
                ItemStack there = dest.getStackInSlot(i);
                if (pass == 0 ? !there.m_41619_() && ItemStack.m_150942_(there, stack) : there.m_41619_()) {
                    stack = dest.insertItem(i, stack, simulate);
                }
            }
        }
        return stack;
    }
}
