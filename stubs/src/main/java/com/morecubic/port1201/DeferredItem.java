// Stand-in for the port library's com.morecubic.port1201.DeferredItem (plain, for the stand-in game).
package com.morecubic.port1201;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class DeferredItem<I extends Item> extends DeferredHolder<Item, I> {
    DeferredItem(ResourceLocation id) { super(id); }
}
