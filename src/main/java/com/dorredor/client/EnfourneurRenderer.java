package com.dorredor.client;

import com.dorredor.EnfourneurItem;
import com.dorredor.Pate;
import com.dorredor.four.PiecesDAilleurs;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

/**
 * L'enfourneur tenu : le modèle, les pâtes portées sur la toile et les pièces
 * portées, en boules.
 */
public class EnfourneurRenderer extends BlockEntityWithoutLevelRenderer {

    public static final ResourceLocation ENFOURNEUR = RenduPain.modele("enfourneur");

    private static final float TOILE_Y = 0.75f;
    private static final float[] Z = {-4.65f, -1.55f, 1.55f, 4.65f};

    /**
     * La pose en première personne — {x côté, y hauteur, z profondeur,
     * basculement (degrés), cap (degrés), taille}.
     */
    public static float[] MAIN = {-0.32f, 0.30f, -0.25f, -10f, 180f, 0.42f};

    public EnfourneurRenderer() {
        super(Minecraft.m_91087_().m_167982_(), Minecraft.m_91087_().m_167973_());
    }

    @Override
    public void m_108829_(ItemStack pile, ItemDisplayContext contexte, PoseStack pose,
                          MultiBufferSource tampons, int lumiere, int recouvrement) {
        pose.m_85836_();
        // En première personne seulement, l'enfourneur est placé dans la main ;
        // les autres contextes gardent la pose du modèle.
        boolean droite = contexte == ItemDisplayContext.FIRST_PERSON_RIGHT_HAND;
        if (droite || contexte == ItemDisplayContext.FIRST_PERSON_LEFT_HAND) {
            // Moving to the centre first makes the rotations and scale pivot on the model's
            // centre. The final translate below undoes it.
            pose.m_252880_(0.5f, 0.5f, 0.5f);
            // Miroir : pour la main gauche, le côté s'inverse.
            pose.m_252880_(droite ? MAIN[0] : -MAIN[0], MAIN[1], MAIN[2]);
            // Heading is applied before tilt. Swapping the two calls changes the resulting pose.
            pose.m_252781_(Axis.f_252436_.m_252977_(MAIN[4])); // cap
            pose.m_252781_(Axis.f_252529_.m_252977_(MAIN[3])); // basculement
            pose.m_85841_(MAIN[5], MAIN[5], MAIN[5]);
            pose.m_252880_(-0.5f, 0f, -0.5f);
        }
        RenduPain.modele(ENFOURNEUR, pose, tampons, lumiere, recouvrement, RenderType.m_110463_());
        List<Pate> pains = EnfourneurItem.pains(pile);
        // This shift is never undone before the pieces are drawn, so the pâtes and the balls share
        // the centred origin.
        pose.m_252880_(0.5f, 0f, 0.5f);
        // Only four slots exist on the cloth. Extra pâtes are not drawn.
        for (int i = 0; i < pains.size() && i < Z.length; i++) {
            RenduPain.baguette(pains.get(i), 0f, false, 0f, TOILE_Y, Z[i], pose, tampons, lumiere, recouvrement);
        }
        // Les pièces portées, en boules sur la toile, six au plus.
        int pieces = PiecesDAilleurs.portees(pile).m_41613_();
        for (int i = 0; i < pieces && i < 6; i++) {
            // Three rows of two. i % 2 picks side ±3 and i / 2 − 1 gives rows −4.4, 0 and 4.4.
            // Example: i = 5 gives side 3, row 4.4.
            RenduPain.boule(0f, 0.85f, (i % 2 == 0) ? -3f : 3f, TOILE_Y, (i / 2 - 1) * 4.4f, pose, tampons, lumiere, recouvrement);
        }
        pose.m_85849_();
    }
}
