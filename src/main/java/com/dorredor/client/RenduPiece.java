/*
 * Turns a pastry piece into tinted model layers. The sort table supplies the scale, the growth
 * weights and the list of layers, and each layer is coloured by its tint kind before RenduPain
 * poses it. croute computes the crust colour, and the other renderers call it too. plaque lays out
 * a tray's pieces on a square grid around its centre.
 */
package com.dorredor.client;

import com.dorredor.Pate;
import com.dorredor.fournee.Piece;
import com.dorredor.fournee.Sorte;
import com.dorredor.fournee.Sortes;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

/** Assemblage d'une pièce depuis la table de sortes : chaque couche est colorée selon sa teinte. */
public final class RenduPiece {
    private RenduPiece() {}

    // modèle de la plaque
    public static final ResourceLocation PLAQUE = RenduPain.modele("plaque");

    /**
     * Each key maps to itself, so modele returns the first instance stored for an equal
     * identifier. Entries are never removed.
     */
    private static final Map<ResourceLocation, ResourceLocation> MODELES = new HashMap<>();

    /** Identifiant du modèle d'une couche, mis en cache. */
    public static ResourceLocation modele(ResourceLocation ressource) {
        return MODELES.computeIfAbsent(ressource, k -> k);
    }

    /** Couleur de croûte selon la dorure et la cuisson. */
    public static int croute(boolean doree, float cuisson) {
        // Near-raw pieces skip the bake curve. Gilded ones get a fixed pale colour and plain ones
        // get the raw crust.
        if (cuisson <= 0.02f) return doree ? 0xFFF0D490 : Pate.croute(0f);
        int c = Pate.croute(cuisson * (doree ? 1.12f : 0.95f));
        if (!doree) return c;
        // dorure : un peu plus rouge, un peu moins bleu
        int r = Math.min(255, (int) (((c >> 16) & 0xFF) * 1.04f));
        int b = (int) ((c & 0xFF) * 0.82f);
        return 0xFF000000 | (r << 16) | (c & 0xFF00) | b;
    }

    /** Trace une pièce en (x, y, z) avec le lacet donné ; la taille suit la pousse et le coup de four. */
    public static void piece(Piece p, float cuisson, float x, float y, float z, float lacet,
            PoseStack pose, MultiBufferSource tampons, int lumiere, int recouvrement) {
        piece(p, cuisson, x, y, z, lacet, pose, tampons, lumiere, recouvrement, 1f);
    }

    public static void piece(Piece p, float cuisson, float x, float y, float z, float lacet,
            PoseStack pose, MultiBufferSource tampons, int lumiere, int recouvrement,
            float facteur) {
        Sorte s = Sortes.get(p.sorte());
        // The oven-spring term reaches full weight at cuisson 0.40. For example, echelle 0.8,
        // pousse 0.25 with a piece rise of 1, coupDeFour 0.15 and cuisson 0.2 give 0.8 × (1 + 0.25
        // + 0.15 × 0.5) = 1.06.
        float taille = facteur * s.echelle() * (1f + s.pousse() * p.pousse()
                + s.coupDeFour() * Mth.m_14036_(cuisson / 0.40f, 0f, 1f));
        for (Sorte.Couche c : s.couches()) {
            int couleur;
            // A layer whose condition fails is not drawn at all. Any tint other than the three
            // named ones shows only with the sesame garnish, and it darkens after cuisson 0.30.
            switch (c.teinte()) {
                case CROUTE -> couleur = croute(p.dorure(), cuisson);
                case FIXE -> {
                    if (!c.pour(p.garniture())) continue;
                    couleur = 0xFF000000 | c.couleur();
                }
                case GARNITURE -> {
                    if (p.garniture().isEmpty() || !c.pour(p.garniture())) continue;
                    couleur = Sortes.couleurGarniture(p.garniture());
                }
                default -> {
                    if (!"sesame".equals(p.garniture())) continue;
                    couleur = cuisson > 0.30f ? 0xFFE8C88A : 0xFFF2E6C6;
                }
            }
            RenduPain.poser(modele(c.modele()), couleur, x, y, z, lacet, taille, taille, taille, pose,
                    tampons, lumiere, recouvrement);
        }
    }

    /** La plaque et ses pièces réparties en grille. */
    public static void plaque(Piece.Plaque plaque, float cuisson,
            float x, float y, float z, PoseStack pose, MultiBufferSource tampons,
            int lumiere, int recouvrement) {
        pose.m_85836_();
        // The tray position is in pixels and is divided by 16, then shifted half a block on x and
        // z. The pose is popped before the pieces are drawn, so they use the unshifted
        // coordinates.
        pose.m_252880_(x / 16f - 0.5f, y / 16f, z / 16f - 0.5f);
        RenduPain.modele(PLAQUE, pose, tampons, lumiere, recouvrement, RenderType.m_110463_());
        pose.m_85849_();
        int places = plaque.places();
        for (int j = 0; j < plaque.pieces().size(); j++) {
            // The side comes from the tray's capacity, not from its piece count. For example, 6
            // places give side 3 and a step of 4, so piece 4 sits in column 1, row 1, at the
            // centre (dx = dz = 0).
            int cote = (int) Math.ceil(Math.sqrt(places));
            float pas = cote <= 2 ? 6.4f : 12f / cote;
            float dx = (j % cote - (cote - 1) / 2f) * pas;
            float dz = (j / cote - (cote - 1) / 2f) * pas;
            // Slots 0, 1 and 2 get yaws of −10, 7 and 4. The value always stays between −10 and 9.
            piece(plaque.pieces().get(j), cuisson, x + dx, y + 0.3f, z + dz,
                    (j * 37) % 20 - 10, pose, tampons, lumiere, recouvrement);
        }
    }
}
