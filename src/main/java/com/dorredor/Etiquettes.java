/*
 * Holds the item tag keys used by the recipes: one flour tag in the mod namespace, the shared
 * sesame tag in the c namespace, and a factory for filling tags.
 */
package com.dorredor;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

/**
 * Les étiquettes d'objets utilisées par les recettes.
 */
public final class Etiquettes {

    /**
     * Private constructor: the class only holds static members.
     */
    private Etiquettes() {}

    public static final TagKey<Item> FARINE = TagKey.m_203882_(Registries.f_256913_,
            new ResourceLocation(Boulangerie.MODID, "farine"));

    /** Étiquette commune {@code c:seeds/sesame}. */
    public static final TagKey<Item> SESAME = TagKey.m_203882_(Registries.f_256913_,
            new ResourceLocation("c", "seeds/sesame"));

    /** L'étiquette {@code morefood_bakery:garnitures/<nom>}. */
    public static TagKey<Item> garniture(String nom) {
        // Builds a new location on each call; garniture("chocolat") gives
        // morefood_bakery:garnitures/chocolat.
        return TagKey.m_203882_(Registries.f_256913_,
                new ResourceLocation(Boulangerie.MODID, "garnitures/" + nom));
    }
}
