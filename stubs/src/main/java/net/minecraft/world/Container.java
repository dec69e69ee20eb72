// Stand-in for Minecraft's net.minecraft.world.Container (plain, for the stand-in game).
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

public interface Container {
    int getContainerSize();
    ItemStack m_8020_(int slot);
    void m_6836_(int slot, ItemStack stack);

    /**
     * A default here; in the game each container implements this.
     */
    default ItemStack m_8016_(int slot) {
        ItemStack s = m_8020_(slot);
        m_6836_(slot, ItemStack.f_41583_);
        return s;
    }
    default int getMaxStackSize() { return 64; }
    default void m_6211_() { for (int i = 0; i < getContainerSize(); i++) m_6836_(i, ItemStack.f_41583_); }
}
