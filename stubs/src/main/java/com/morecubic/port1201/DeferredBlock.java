// Stand-in for the port library's com.morecubic.port1201.DeferredBlock (plain, for the stand-in game).
package com.morecubic.port1201;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public class DeferredBlock<B extends Block> extends DeferredHolder<Block, B> {
    DeferredBlock(ResourceLocation id) { super(id); }
}
