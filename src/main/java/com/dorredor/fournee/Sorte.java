package com.dorredor.fournee;

import java.util.List;
import java.util.function.Function;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/**
 * Une sorte = le <b>corps cuit</b> d'un produit passé par les plaques du four :
 * couches à empiler, places, échelle, pousse et produit sorti du four.
 */
public record Sorte(ResourceLocation id,
                    List<Couche> couches,
                    /** Places de la plaque — le four en cuit autant à la fois. */
                    int places,
                    /** Facteur d'échelle du modèle. */
                    float echelle,
                    /** Pousse au four : 0 = pas de pousse. */
                    float pousse,
                    /** Coup de four de la sorte (0 par défaut). */
                    float coupDeFour,
                    /** La pièce cuite quittant la plaque, fonction de son contenu. */
                    Function<Piece, ItemStack> produit) {

    /** Comment une couche se colore : selon la cuisson (croûte), sa couleur fixe, sa
     *  garniture, ou en sésame. */
    public enum Teinte { CROUTE, FIXE, GARNITURE, SESAME }

    /**
     * Une couche du modèle, avec sa façon de se teinter. {@code garnitures} limite une
     * couche à certaines garnitures (vide = toutes).
     */
    public record Couche(ResourceLocation modele, Teinte teinte, int couleur, List<String> garnitures) {

        /** Croûte : teinte selon la cuisson. */
        public static Couche croute(ResourceLocation modele) {
            // couleur is unused for CROUTE. The empty list means every garniture.
            return new Couche(modele, Teinte.CROUTE, 0, List.of());
        }

        /** Couche à couleur fixe, par garniture. */
        public static Couche fixe(ResourceLocation modele, int couleur, String... garnitures) {
            // With no garnitures given, the couche applies to all.
            return new Couche(modele, Teinte.FIXE, couleur, List.of(garnitures));
        }

        /** Couche de garniture, teintée selon la garniture. */
        public static Couche garniture(ResourceLocation modele, String... garnitures) {
            return new Couche(modele, Teinte.GARNITURE, 0, List.of(garnitures));
        }

        /** Couche de sésame. */
        public static Couche sesame(ResourceLocation modele) {
            return new Couche(modele, Teinte.SESAME, 0, List.of());
        }

        /**
         * An empty list matches any garniture; otherwise the match is exact.
         */
        public boolean pour(String garniture) {
            return garnitures.isEmpty() || garnitures.contains(garniture);
        }
    }
}
