// Stand-in for Minecraft's net.minecraft.world.item.CreativeModeTabs (plain, for the stand-in game).
package net.minecraft.world.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTab> f_256731_ = ResourceKey.create(Registries.f_279569_, new ResourceLocation("minecraft", "spawn_eggs"));
}
