// Stand-in for Minecraft's net.minecraft.world.item.crafting.CraftingRecipe (plain, for the stand-in game).
package net.minecraft.world.item.crafting;

import java.util.List;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public interface CraftingRecipe extends Recipe<CraftingContainer> {
    /** Whether a width x height grid (row by row) matches this recipe. */
    boolean matches(List<ItemStack> grid, int width, int height);

    @Override default boolean matches(CraftingContainer c, Level level) { return matches(c.getItems(), c.getWidth(), c.getHeight()); }
    @Override default RecipeType<?> getType() { return RecipeType.f_44107_; }
}
