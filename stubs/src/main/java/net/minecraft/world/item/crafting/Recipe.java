// Stand-in for Minecraft's net.minecraft.world.item.crafting.Recipe (plain, for the stand-in game).
package net.minecraft.world.item.crafting;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public interface Recipe<C extends Container> {
    ItemStack m_5874_(C container, RegistryAccess registries);
    ItemStack m_8043_(RegistryAccess registries);
}
