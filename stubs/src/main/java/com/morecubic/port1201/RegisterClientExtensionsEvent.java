// Stand-in for the port library's com.morecubic.port1201.RegisterClientExtensionsEvent (plain, for the stand-in game).
package com.morecubic.port1201;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.IModBusEvent;

/** Client item extensions (custom renderers), kept by item. */
public class RegisterClientExtensionsEvent extends Event implements IModBusEvent {
    private static final Map<Item, IClientItemExtensions> PAR_OBJET = new HashMap<>();

    public void registerItem(IClientItemExtensions extensions, ItemLike... items) {
        for (ItemLike i : items) {
            PAR_OBJET.put(i instanceof Block b ? BuiltInRegistries.f_257033_.m_7745_(BuiltInRegistries.f_256975_.m_7981_(b))
                    : (Item) i, extensions);
        }
    }

    /** Stub member for the host: the extensions of an item, or null. */
    public static IClientItemExtensions of(Item item) { return PAR_OBJET.get(item); }
}
