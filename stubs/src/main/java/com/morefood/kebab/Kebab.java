// Stand-in for the family mod morefood_kebab's items (plain, for the stand-in game).
package com.morefood.kebab;

import com.morecubic.port1201.DeferredItem;
import com.morecubic.port1201.DeferredRegister;

import net.minecraft.world.item.Item;

public final class Kebab {
    private Kebab() {}

    public static final DeferredRegister.Items OBJETS = DeferredRegister.createItems("morefood_kebab");

    /** Raw: the bakery's oven bakes it into PAIN_KEBAB. */
    public static final DeferredItem<Item> PATON_LEVE = OBJETS.registerSimpleItem("paton_leve");
    public static final DeferredItem<Item> PAIN_KEBAB = OBJETS.registerSimpleItem("pain_kebab");
}
