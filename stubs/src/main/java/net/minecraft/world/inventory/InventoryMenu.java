// Stand-in for Minecraft's net.minecraft.world.inventory.InventoryMenu (plain, for the stand-in game).
package net.minecraft.world.inventory;

import net.minecraft.resources.ResourceLocation;

public class InventoryMenu {
    public static final ResourceLocation f_39692_ = new ResourceLocation("minecraft", "textures/atlas/blocks.png");
}
