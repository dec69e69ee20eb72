// Stand-in for Minecraft's net.minecraft.world.item.crafting.ShapedRecipe (plain, for the stand-in game).
package net.minecraft.world.item.crafting;

import java.util.List;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;

public class ShapedRecipe implements CraftingRecipe {
    private final ResourceLocation id;
    private final int width, height;
    private final List<Ingredient> ingredients;
    private final ItemStack result;

    public ShapedRecipe(ResourceLocation id, int width, int height, List<Ingredient> ingredients, ItemStack result) {
        this.id = id; this.width = width; this.height = height; this.ingredients = ingredients; this.result = result;
    }

    /**
     * Reads the grid as a row-by-row list with its width and height, where Minecraft's
     * ShapedRecipe.matches takes a CraftingContainer and a Level instead.
     */
    @Override public boolean matches(List<ItemStack> grid, int w, int h) {
        for (int dx = 0; dx <= w - width; dx++)
            for (int dy = 0; dy <= h - height; dy++)
                if (fits(grid, w, h, dx, dy, false) || fits(grid, w, h, dx, dy, true)) return true;
        return false;
    }

    private boolean fits(List<ItemStack> grid, int w, int h, int dx, int dy, boolean mirror) {
        for (int x = 0; x < w; x++) for (int y = 0; y < h; y++) {
            int px = x - dx, py = y - dy;
            Ingredient ing = Ingredient.EMPTY;
            if (px >= 0 && py >= 0 && px < width && py < height)
                ing = ingredients.get((mirror ? width - 1 - px : px) + py * width);
            if (!ing.test(grid.get(x + y * w))) return false;
        }
        return true;
    }

    @Override public ItemStack m_5874_(CraftingContainer c, RegistryAccess r) { return result.m_41777_(); }
    @Override public ItemStack m_8043_(RegistryAccess r) { return result.m_41777_(); }
    @Override public String toString() { return "ShapedRecipe[" + id + " -> " + result + "]"; }
}
