// Stand-in for the port library's com.morecubic.port1201.ItemContainerContents (plain, for the stand-in game).
package com.morecubic.port1201;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

/** The stacks held by a container item, kept as copies. */
public final class ItemContainerContents {
    public static final ItemContainerContents EMPTY = new ItemContainerContents(List.of());
    /** A stack saved as its NBT (ItemStack save / of): NbtOps is the one format here. */
    private static final Codec<ItemStack> PILE = new Codec<>() {
        @Override
        @SuppressWarnings("unchecked")
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, ItemStack stack) {
            return DataResult.success((T) stack.save(new CompoundTag()));
        }

        @Override
        public <T> DataResult<ItemStack> parse(DynamicOps<T> ops, T input) {
            return input instanceof CompoundTag c ? DataResult.success(ItemStack.of(c)) : DataResult.error(() -> "no stack in " + input);
        }
    };
    public static final Codec<ItemContainerContents> CODEC = PILE.listOf().xmap(ItemContainerContents::new, c -> c.items);

    private final List<ItemStack> items;

    private ItemContainerContents(List<ItemStack> items) { this.items = items.stream().map(ItemStack::m_41777_).toList(); }

    public static ItemContainerContents fromItems(List<ItemStack> items) {
        return items.isEmpty() ? EMPTY : new ItemContainerContents(items);
    }

    /** A copy of the first non-empty stack, or an empty stack. */
    public ItemStack copyOne() {
        return items.stream().filter(s -> !s.m_41619_()).findFirst().map(ItemStack::m_41777_).orElse(ItemStack.f_41583_);
    }

    @Override
    public String toString() { return "ItemContainerContents" + items; }
}
