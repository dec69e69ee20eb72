// Stand-in for the family mod morefood_crops's items (plain, for the stand-in game).
package com.morefood.crops;

import com.morecubic.port1201.DeferredItem;
import com.morecubic.port1201.DeferredRegister;

import net.minecraft.world.item.Item;

public final class Crops {
    private Crops() {}

    public static final DeferredRegister.Items OBJETS = DeferredRegister.createItems("morefood_crops");

    public static final DeferredItem<Item> FARINE = OBJETS.registerSimpleItem("farine");
    public static final DeferredItem<Item> LEVURE = OBJETS.registerSimpleItem("levure");
    /** In c:seeds/sesame. */
    public static final DeferredItem<Item> GRAINES_DE_SESAME = OBJETS.registerSimpleItem("graines_de_sesame");
    public static final DeferredItem<Item> PISTACHE = OBJETS.registerSimpleItem("pistache");
    public static final DeferredItem<Item> NOISETTE = OBJETS.registerSimpleItem("noisette");
}
