// Stand-in for Minecraft's net.minecraft.world.Container (plain, for the stand-in game).
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

public interface Container extends Clearable {
    int getContainerSize();
    ItemStack m_8020_(int slot);
    void m_6836_(int slot, ItemStack stack);

    default ItemStack m_8016_(int slot) {
        ItemStack s = m_8020_(slot);
        m_6836_(slot, ItemStack.f_41583_);
        return s;
    }
    default ItemStack removeItem(int slot, int count) {
        ItemStack s = m_8020_(slot);
        if (s.m_41619_() || count <= 0) return ItemStack.f_41583_;
        ItemStack taken = s.m_255036_(Math.min(count, s.m_41613_()));
        s.m_41774_(taken.m_41613_());
        if (s.m_41619_()) m_6836_(slot, ItemStack.f_41583_);
        setChanged();
        return taken;
    }
    default boolean isEmpty() {
        for (int i = 0; i < getContainerSize(); i++) if (!m_8020_(i).m_41619_()) return false;
        return true;
    }
    default int getMaxStackSize() { return 64; }
    default void setChanged() {}
    @Override default void m_6211_() { for (int i = 0; i < getContainerSize(); i++) m_6836_(i, ItemStack.f_41583_); }
}
