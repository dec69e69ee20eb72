/*
 * Draws a plate held as an item by shifting the pose half a block on X and Z, then calling
 * RenduPiece.plaque with zero cooking at that origin; the push/pop pair restores the caller's pose
 * afterwards.
 */
package com.dorredor.client;

import com.dorredor.PlaqueItem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

/* Le rendu de la plaque en objet, centree sur le bloc. */

public class PlaqueRenderer extends BlockEntityWithoutLevelRenderer {

   public PlaqueRenderer() {
      super(Minecraft.m_91087_().m_167982_(), Minecraft.m_91087_().m_167973_());
   }

   @Override
   public void m_108829_(ItemStack pile, ItemDisplayContext contexte, PoseStack pose,
                  MultiBufferSource tampons, int lumiere, int recouvrement) {
      pose.m_85836_();
      // Y stays at 0, so the plate sits on the block's floor, centred only horizontally.
      pose.m_252880_(0.5f, 0, 0.5f);
      RenduPiece.plaque(PlaqueItem.plaque(pile), 0, 0, 0, 0, pose, tampons, lumiere, recouvrement);
      pose.m_85849_();
   }
}
