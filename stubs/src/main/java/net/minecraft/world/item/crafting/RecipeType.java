// Stand-in for Minecraft's net.minecraft.world.item.crafting.RecipeType (plain, for the stand-in game).
package net.minecraft.world.item.crafting;

public interface RecipeType<T extends Recipe<?>> {
    /**
     * Neither type is put in any registry here, unlike the game.
     */
    RecipeType<CraftingRecipe> f_44107_ = simple("crafting");
    RecipeType<SmeltingRecipe> f_44108_ = simple("smelting");

    static <T extends Recipe<?>> RecipeType<T> simple(String name) {
        return new RecipeType<T>() { @Override public String toString() { return "minecraft:" + name; } };
    }
}
