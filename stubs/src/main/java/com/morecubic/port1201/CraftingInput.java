// Stand-in for the port library's com.morecubic.port1201.CraftingInput (plain, for the stand-in game).
package com.morecubic.port1201;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;

/** A crafting grid, width by height, row by row (1.20.1 recipes read it as their container). */
public final class CraftingInput implements CraftingContainer {
    private final int width, height;
    private final List<ItemStack> items;

    private CraftingInput(int width, int height, List<ItemStack> items) {
        if (items.size() != width * height) {
            throw new IllegalArgumentException("grid " + width + "x" + height + " with " + items.size() + " stacks");
        }
        this.width = width;
        this.height = height;
        this.items = new ArrayList<>(items);
    }

    public static CraftingInput of(int width, int height, List<ItemStack> items) {
        return new CraftingInput(width, height, items);
    }

    public int getWidth() { return width; }

    public int getHeight() { return height; }

    @Override public int getContainerSize() { return items.size(); }

    @Override public ItemStack m_8020_(int slot) { return items.get(slot); }

    @Override public void m_6836_(int slot, ItemStack stack) { items.set(slot, stack); }
}
