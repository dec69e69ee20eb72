// Stand-in for the family mod morefood_core's com.morefood.cuisine.baratte.Baratte (plain, for the stand-in game).
package com.morefood.cuisine.baratte;

import com.morecubic.port1201.DeferredItem;
import com.morecubic.port1201.DeferredRegister;

import net.minecraft.world.item.Item;

public final class Baratte {
    private Baratte() {}

    public static final DeferredRegister.Items OBJETS = DeferredRegister.createItems("morefood_core");

    /** In c:foods/butter. */
    public static final DeferredItem<Item> BEURRE = OBJETS.registerSimpleItem("beurre");
}
