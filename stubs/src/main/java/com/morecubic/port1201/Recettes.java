// Stand-in for the port library's com.morecubic.port1201.Recettes (plain, for the stand-in game).
package com.morecubic.port1201;

import java.util.List;
import java.util.Optional;

import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;

/** The 1.21 recipe look-ups (recipes with their ids) over 1.20.1's recipe manager. */
public final class Recettes {
    private Recettes() {}

    public static List<RecipeHolder<?>> getRecipes(RecipeManager manager) {
        return manager.byId().entrySet().stream().<RecipeHolder<?>>map(e -> new RecipeHolder<>(e.getKey(), e.getValue())).toList();
    }

    /** The first recipe of that type matching the grid (only crafting recipes are known here). */
    @SuppressWarnings("unchecked")
    public static <T extends Recipe<?>> Optional<RecipeHolder<T>> getRecipeFor(RecipeManager manager, RecipeType<T> type,
            CraftingInput input, Level level) {
        return getRecipes(manager).stream()
                .filter(h -> type == RecipeType.f_44107_ && h.value() instanceof CraftingRecipe r
                        && r.matches(input.getItems(), input.getWidth(), input.getHeight()))
                .map(h -> (RecipeHolder<T>) h).findFirst();
    }
}
