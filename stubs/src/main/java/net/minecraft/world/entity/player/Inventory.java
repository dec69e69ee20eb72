// Stand-in for Minecraft's net.minecraft.world.entity.player.Inventory (plain, for the stand-in game).
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

/** 36 slots (0-8 the hotbar) plus the off hand as slot 36. */
public class Inventory implements Container {
    public static final int OFFHAND_SLOT = 36;
    public final NonNullList<ItemStack> f_35974_ = NonNullList.withSize(36, ItemStack.f_41583_);
    public final NonNullList<ItemStack> offhand = NonNullList.withSize(1, ItemStack.f_41583_);
    public int f_35977_;

    public Inventory(Player player) { }

    public ItemStack getSelected() { return f_35974_.get(f_35977_); }
    @Override public int getContainerSize() { return 37; }
    @Override public ItemStack m_8020_(int slot) {
        if (slot == OFFHAND_SLOT) return offhand.get(0);
        return slot >= 0 && slot < 36 ? f_35974_.get(slot) : ItemStack.f_41583_;
    }
    @Override public void m_6836_(int slot, ItemStack stack) {
        if (slot == OFFHAND_SLOT) offhand.set(0, stack);
        else if (slot >= 0 && slot < 36) f_35974_.set(slot, stack);
    }

    /**
     * Merges the stack into matching stacks, then into empty slots (selected slot first, then in order).
     * What goes in is taken from the given stack; true when all of it went in.
     */
    public boolean m_36054_(ItemStack stack) {
        if (stack.m_41619_()) return false;
        for (int i = 0; i < 36 && !stack.m_41619_(); i++) {
            ItemStack s = f_35974_.get(i);
            if (!s.m_41619_() && ItemStack.m_150942_(s, stack)) {
                int n = Math.min(stack.m_41613_(), Math.min(s.m_41741_(), getMaxStackSize()) - s.m_41613_());
                if (n > 0) { s.m_41769_(n); stack.m_41774_(n); }
            }
        }
        for (int k = -1; k < 36 && !stack.m_41619_(); k++) {
            int i = k < 0 ? f_35977_ : k;
            if (f_35974_.get(i).m_41619_()) {
                int n = Math.min(stack.m_41613_(), stack.m_41741_());
                f_35974_.set(i, stack.m_255036_(n));
                stack.m_41774_(n);
            }
        }
        return stack.m_41619_();
    }
}
