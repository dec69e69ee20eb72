/*
 * Renders pastry items by rebuilding a Piece from the item and drawing it with RenduPiece. When
 * the held state reports a bite, a sort that has a crumb model is drawn instead with its bitten
 * layer models and a crumb model. Whole items are rescaled so every sort appears at the same baked
 * size.
 */
package com.dorredor.client;

import com.dorredor.Boulangerie;
import com.dorredor.Viennoiseries;
import com.dorredor.fournee.Piece;
import com.dorredor.fournee.Sorte;
import com.dorredor.fournee.Sortes;
import com.mojang.blaze3d.vertex.PoseStack;
import com.morefood.repas.api.EtatTenu;

import java.util.Map;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

/** Les viennoiseries en objet : la pièce de leur sorte, ou sa version mordue. */
public class ViennoiserieRenderer extends BlockEntityWithoutLevelRenderer {

    /** Pièce d'une viennoiserie, depuis son objet. */
    public static Piece piece(Item objet) {
        // Any item not matched below ends up as a plain croissant with no garnish.
        ResourceLocation sorte = Viennoiseries.CROISSANT;
        String garniture = "";
        if (objet == Boulangerie.PAIN_AU_CHOCOLAT.get())
            sorte = Viennoiseries.PAIN_AU_CHOCOLAT;
        else if (objet == Boulangerie.BRIOCHE.get())
            sorte = Viennoiseries.BRIOCHE;
        else if (objet == Boulangerie.PAIN_BURGER.get()
                || objet == Boulangerie.PAIN_BURGER_SESAME.get()) {
            sorte = Viennoiseries.PAIN_BURGER;
            // The sesame garnish is what turns on RenduPiece's extra seed layer for burger buns.
            garniture = objet == Boulangerie.PAIN_BURGER_SESAME.get()
                    ? "sesame" : "";
        } else if (objet == Boulangerie.CROISSANT_CHOCOLAT.get())
            garniture = "chocolat";
        else if (objet == Boulangerie.CROISSANT_PISTACHE.get())
            garniture = "pistache";
        else if (objet == Boulangerie.CROISSANT_NOISETTE.get())
            garniture = "noisette";
        // Every item piece is built with 1f and true, so all of them are rendered alike.
        return new Piece(sorte, 1f, true, garniture);
    }

    public ViennoiserieRenderer() {
        super(Minecraft.m_91087_().m_167982_(),
                Minecraft.m_91087_().m_167973_());
    }

    /** Les couches qui ont un modèle mordu. */
    private static final Set<String> MORDABLES =
            Set.of("croissant", "decor", "pain_au_chocolat", "chocolat_bouts", "brioche");
    /** La mie visible à la morsure, par sorte. */
    private static final Map<ResourceLocation, String> MIES = Map.of(
            Viennoiseries.CROISSANT, "croissant",
            Viennoiseries.PAIN_AU_CHOCOLAT, "pain_au_chocolat",
            Viennoiseries.BRIOCHE, "brioche");
    private static final int MIE = 0xFFF4E6C2;

    @Override
    public void m_108829_(ItemStack pile, ItemDisplayContext contexte, PoseStack pose,
            MultiBufferSource tampons, int lumiere, int recouvrement) {
        Piece p = piece(pile.m_41720_());
        String etat = EtatTenu.courant();
        // The state is compared against the literals, so a null or unknown state gives 0, which
        // means whole.
        int bouchee = "b1".equals(etat) ? 1 : "b2".equals(etat) ? 2 : 0;
        pose.m_85836_();
        // Pieces are posed around the origin, so the item is shifted half a block on x and z to
        // centre them.
        pose.m_252880_(0.5f, 0f, 0.5f);

        if (bouchee != 0 && MIES.containsKey(p.sorte())) {
            // version mordue : chaque couche mordable, puis la mie
            Sorte s = Sortes.get(p.sorte());
            for (Sorte.Couche c : s.couches()) {
                // The name is the last path segment, so "piece/croissant" gives "croissant". A
                // path with no slash is kept whole.
                String nom = c.modele().m_135815_().substring(c.modele().m_135815_().lastIndexOf('/') + 1);
                if (!MORDABLES.contains(nom)) continue;
                // Bitten crust always uses the gilded, fully baked colour. A colour of 0 marks a
                // layer to skip, either an empty garnish or another tint.
                int couleur = switch (c.teinte()) {
                    case CROUTE -> RenduPiece.croute(true, 1f);
                    case GARNITURE -> p.garniture().isEmpty() ? 0
                            : Sortes.couleurGarniture(p.garniture());
                    case FIXE -> 0xFF000000 | c.couleur();
                    default -> 0;
                };
                if (couleur == 0) continue;
                // For example, bite 2 of the croissant layer loads "piece/croissant_b2".
                RenduPain.poser(RenduPain.modele("piece/" + nom + "_b" + bouchee), couleur,
                        0, 0, 0, 0, 1, 1, 1, pose, tampons, lumiere, recouvrement);
            }
            // The crumb is drawn after the layers, in one fixed colour, from a model such as
            // "piece/mie_brioche_b1".
            RenduPain.poser(RenduPain.modele("piece/mie_" + MIES.get(p.sorte()) + "_b" + bouchee),
                    MIE, 0, 0, 0, 0, 1, 1, 1, pose, tampons, lumiere, recouvrement);
        } else {
            // entière : l'échelle, la pousse et le coup de four de la sorte sont compensés
            Sorte s = Sortes.get(p.sorte());
            // At cuisson 1 the oven-spring clamp is full (1 / 0.40 > 1). With a rise of 1, this
            // divisor cancels the size formula and gives size 1. For example, echelle 0.8, pousse
            // 0.25 and coupDeFour 0.15 give facteur ≈ 0.893.
            RenduPiece.piece(p, 1f, 0, 0, 0, 0, pose, tampons, lumiere, recouvrement,
                    1f / s.echelle() / (1f + s.pousse() + s.coupDeFour()));
        }
        // This pops the translation pushed above, so the caller's pose is left as it was.
        pose.m_85849_();
    }
}
