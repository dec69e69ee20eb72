// Stand-in for Minecraft's net.minecraft.world.item.crafting.ShapelessRecipe (plain, for the stand-in game).
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;

public class ShapelessRecipe implements CraftingRecipe {
    private final ResourceLocation id;
    private final List<Ingredient> ingredients;
    private final ItemStack result;

    public ShapelessRecipe(ResourceLocation id, List<Ingredient> ingredients, ItemStack result) {
        this.id = id; this.ingredients = ingredients; this.result = result;
    }

    /**
     * Takes the grid as a row-by-row list of stacks with its size, where Minecraft's
     * ShapelessRecipe.matches takes a CraftingContainer and a Level; null entries here are skipped
     * like empty stacks.
     */
    @Override public boolean matches(List<ItemStack> grid, int w, int h) {
        List<ItemStack> items = new ArrayList<>();
        for (ItemStack s : grid) if (s != null && !s.m_41619_()) items.add(s);
        return items.size() == ingredients.size() && assign(items, 0, new boolean[ingredients.size()]);
    }

    private boolean assign(List<ItemStack> items, int i, boolean[] used) {
        if (i == items.size()) return true;
        for (int k = 0; k < used.length; k++) {
            if (used[k] || !ingredients.get(k).test(items.get(i))) continue;
            used[k] = true;
            if (assign(items, i + 1, used)) return true;
            used[k] = false;
        }
        return false;
    }

    @Override public ItemStack m_5874_(CraftingContainer c, RegistryAccess r) { return result.m_41777_(); }
    @Override public ItemStack m_8043_(RegistryAccess r) { return result.m_41777_(); }
    @Override public String toString() { return "ShapelessRecipe[" + id + " -> " + result + "]"; }
}
