// Stand-in for the family mods' own registration (morefood_core, morefood_crops, morefood_kebab), plain, for the stand-in game.
package com.morefood;

import com.morefood.cuisine.Cuisine;
import com.morefood.cuisine.baratte.Baratte;
import com.morefood.crops.Crops;
import com.morefood.kebab.Kebab;

/** Stub: puts the family's stand-in items in the registries; the host calls inscrire() before any world loads. */
public final class Famille {
    private static boolean fait;

    private Famille() {}

    public static synchronized void inscrire() {
        if (fait) return;
        fait = true;
        Cuisine.OBJETS.remplir();
        Baratte.OBJETS.remplir();
        Crops.OBJETS.remplir();
        Kebab.OBJETS.remplir();
    }
}
