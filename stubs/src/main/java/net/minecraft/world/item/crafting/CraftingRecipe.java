// Stand-in for Minecraft's net.minecraft.world.item.crafting.CraftingRecipe (plain, for the stand-in game).
package net.minecraft.world.item.crafting;

import java.util.List;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;

public interface CraftingRecipe extends Recipe<CraftingContainer> {
    /** Whether a width x height grid (row by row) matches this recipe. */
    boolean matches(List<ItemStack> grid, int width, int height);
}
