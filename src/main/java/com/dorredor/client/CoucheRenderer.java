/*
 * Draws the dough pieces resting on the couche block, turned toward the block's facing. Each
 * filled slot gets a piece at that slot's Z position, and empty slots are skipped. The piece in
 * the slot last filled bounces briefly, timed from the level's game time against the time stored
 * with it.
 */
package com.dorredor.client;

import com.dorredor.Pate;
import com.dorredor.couche.CoucheBlock;
import com.dorredor.couche.CoucheBlockEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.util.Mth;

/**
 * Les pains posés sur la couche, un par rangée ; le dernier posé rebondit
 * brièvement.
 */
public class CoucheRenderer implements BlockEntityRenderer<CoucheBlockEntity> {

    public CoucheRenderer(BlockEntityRendererProvider.Context contexte) {
    }

    @Override
    public void m_6922_(CoucheBlockEntity couche, float partiel, PoseStack pose,
                        MultiBufferSource tampons, int lumiere, int recouvrement) {
        // Without a level there is no game time to time the bounce, so nothing is drawn.
        if (couche.m_58904_() == null) return;
        // Adding the partial tick lets the bounce move between ticks.
        float heure = couche.m_58904_().m_46467_() + partiel;
        pose.m_85836_();
        RenduPain.versLaFacade(pose, couche.m_58900_().m_61143_(CoucheBlock.FACING));
        for (int i = 0; i < CoucheBlockEntity.PLACES; i++) {
            Pate p = couche.pain(i);
            if (p == null) continue;
            // The resting height is 0.15 below CoucheBlock.Y.
            float y = CoucheBlock.Y - 0.15f;
            if (couche.dernier() == i) {
                // The bounce lasts 6 ticks, with t running from 0 to 1. The lift is 0.5 times
                // Mth.m_14031_(t·π) times (1 − t), so it fades to nothing by t = 1. Outside 0 to
                // 1, including a game time earlier than the stored one, the piece stays at rest.
                float t = (heure - couche.quand()) / 6f;
                if (t >= 0f && t <= 1f) y += 0.5f * Mth.m_14031_(t * (float) Math.PI) * (1f - t);
            }
            RenduPain.baguette(p, 0f, false, -8f, y, CoucheBlock.Z[i], pose, tampons, lumiere, recouvrement);
        }
        pose.m_85849_();
    }
}
