// Stand-in for the family mod morefood_core's com.morefood.cuisine.Cuisine (plain, for the stand-in game).
package com.morefood.cuisine;

import com.morecubic.port1201.DeferredItem;
import com.morecubic.port1201.DeferredRegister;

import net.minecraft.world.item.Item;

public final class Cuisine {
    private Cuisine() {}

    public static final DeferredRegister.Items OBJETS = DeferredRegister.createItems("morefood_core");

    public static final DeferredItem<Item> COUTEAU_DE_CUISINE = OBJETS.registerSimpleItem("couteau_de_cuisine",
            new Item.Properties().m_41487_(1));
}
