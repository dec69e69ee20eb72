// Stand-in for Forge's net.minecraftforge.client.extensions.common.IClientItemExtensions (plain, for the stand-in game).
package net.minecraftforge.client.extensions.common;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;

public interface IClientItemExtensions {
    /** The item's own renderer; null means the plain item rendering. */
    default BlockEntityWithoutLevelRenderer getCustomRenderer() { return null; }
}
