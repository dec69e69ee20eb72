// Stand-in for Minecraft's net.minecraft.world.item.crafting.Recipe (plain, for the stand-in game).
package net.minecraft.world.item.crafting;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public interface Recipe<C extends Container> {
    boolean matches(C container, Level level);
    ItemStack m_5874_(C container, RegistryAccess registries);
    ItemStack m_8043_(RegistryAccess registries);
    ResourceLocation getId();
    RecipeType<?> getType();
}
