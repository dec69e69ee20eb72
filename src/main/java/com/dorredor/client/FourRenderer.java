package com.dorredor.client;

import com.dorredor.Boulangerie;
import com.dorredor.four.FourBlock;
import com.dorredor.four.FourBlockEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.inventory.InventoryMenu;

/* Le rendu du four : tout se dessine "la face vers le nord", puis un seul angle remet le tout du bon cote.
   Dedans : les boules, les baguettes et les plaques. Devant : la porte animee, le cadran de temperature,
   les voyants, la lumiere sous le plafond quand il est allume, la buee et la vitre.
*/

public class FourRenderer implements BlockEntityRenderer<FourBlockEntity> {

   public static final ResourceLocation PORTE = RenduPain.modele("four_porte");
   public static final ResourceLocation VITRE = RenduPain.modele("four_vitre");
   private static final ResourceLocation BUEE = new ResourceLocation(Boulangerie.MODID, "block/buee");
   private static final ResourceLocation BLANC = new ResourceLocation("minecraft", "block/white_concrete");

   // Position de la charniere de la porte, en pixels
   private static final float PORTE_Y = 14.6f;
   private static final float PORTE_Z = -7.6f;

   // Centre du cadran sur la facade, en pixels
    private static final float CADRAN_X = 4.75f, CADRAN_Y = 24f;
    private static final float FACADE_Z = -7.65f; // affleure la face exterieure de la porte

   public FourRenderer(BlockEntityRendererProvider.Context contexte) { }

   @Override
   public void m_6922_(FourBlockEntity four, float partiel, PoseStack pose, MultiBufferSource tampons,
                  int lumiere, int recouvrement) {
      // Game time comes from the level, so nothing is drawn without one. All positions below are
      // pixels in the north-facing frame.
      if (four.m_58904_() == null) { return; }
      float heure = four.m_58904_().m_46467_() + partiel;

      // Le four se dessine "la face vers le nord", on remet soi dans le bon sens
      pose.m_85836_();
      RenduPain.versLaFacade(pose, four.m_58900_().m_61143_(FourBlock.FACING));

      int dedans = four.allume()
         ? LightTexture.m_109885_(13, LightTexture.m_109894_(lumiere))
         : lumiere;

      // A slot holding a ball draws only the ball. Balls sit at x = -14 or -6, at z = -3.6 for
      // slots 0 and 1 and 3.6 for slots 2 and 3; FourBlock.Z needs four entries.
      for (int i = 0; i < FourBlockEntity.PLACES; i++) {
         // Les boules sont posees en grille 2x2, les baguettes sur leur rangee
         if (four.piece(i) != null) {
            RenduPain.boule(four.cuisson(i), 1f, FourBlock.SOLE_X + (i % 2 == 0 ? -4 : 4), FourBlock.SOLE_Y,
               i < 2 ? -3.6f : 3.6f, pose, tampons, dedans, recouvrement);
         } else if (four.pain(i) != null) {
            RenduPain.baguette(four.pain(i), four.cuisson(i), four.buee(i),
               FourBlock.SOLE_X, FourBlock.SOLE_Y, FourBlock.Z[i], pose, tampons, dedans, recouvrement);
         }
      }
      for (int i = 0; i < FourBlockEntity.PLAQUES; i++) {
         if (four.plaque(i) != null) {
            RenduPiece.plaque(four.plaque(i), four.cuissonPlaque(i),
               i == 0 ? -16 : -4, FourBlock.SOLE_Y, 0, pose, tampons, dedans, recouvrement);
         }
      }

      // La porte : l'angle depend du temps ecoule depuis son dernier mouvement
      float angle = ouverture(heure - four.porte());
      pose.m_85836_();
      charniere(pose, angle);
      RenduPain.modele(PORTE, pose, tampons, lumiere, recouvrement, RenderType.m_110463_());
      pose.m_85849_();

      // Le cadran : l'aiguille suit la temperature, de 225 degres (froid) a -45 degres (chaud)
      VertexConsumer s = tampons.m_6299_(RenderType.m_110463_());
      TextureAtlasSprite blanc = sprite(BLANC);
      // (temperature - 20) / 280 maps 20 to 0 and 300 to 1, and the needle stops beyond that
      // range; 0.017453292 turns degrees into radians. At 160 the needle points at 225 - 135 = 90
      // degrees, straight up.
      float a = 0.017453292f * (225f - 270f * Mth.m_14036_((four.temperature() - 20f) / 280f, 0, 1));
      float ca = Mth.m_14089_(a), sa = Mth.m_14031_(a);
      // Aiguille : un quad de longueur l et de demi-largeur w, tourne de l'angle a autour du centre du cadran
      float l = 2.2f, w = 0.16f;
      // Corners go base, tip, tip, base, each shifted w across the needle. At 90 degrees they are
      // (X - w, Y), (X - w, Y + l), (X + w, Y + l), (X + w, Y), an upright bar.
      float[][] aiguille = {{CADRAN_X - sa * w, CADRAN_Y + ca * w}, {CADRAN_X + ca * l - sa * w, CADRAN_Y + sa * l + ca * w},
         {CADRAN_X + ca * l + sa * w, CADRAN_Y + sa * l - ca * w}, {CADRAN_X + sa * w, CADRAN_Y - ca * w}};
      facade(s, pose, blanc, aiguille, 0xFFE03020, 0xF000F0);

      // Voyants au-dessus du cadran : mise en marche (vert) et chauffe (orange)
      voyant(s, pose, blanc, 3.4f, 20 + 7.8f, four.allume() ? 0xFF50E060 : 0xFF1E3A22, four.allume());
      voyant(s, pose, blanc, 6, 20 + 7.8f, four.chauffe() ? 0xFFFFA020 : 0xFF3A2A12, four.chauffe());

      // Le four allume : deux bandes lumineuses sous le plafond
      if (four.allume()) {
         for (float x : new float[]{-18f, -2f}) {
            dessous(s, pose, blanc, x - 0.9f, x + 0.9f, 25.35f, 4.7f, 6.1f, 0xFFFFE6A0);
         }
      }

      // La buee : des voiles translucides qui montent dans le four
      if (four.vapeur() > 0) {
         buee(four, heure, pose, tampons);
      }

      // La vitre en dernier, par-dessus la buee
      pose.m_85836_();
      charniere(pose, angle);
      RenduPain.modele(VITRE, pose, tampons, lumiere, recouvrement, RenderType.m_110466_());
      pose.m_85849_();

      pose.m_85849_();
   }

   // --- la porte : s'ouvre jusqu'a 78 degres en 6 ticks, reste ouverte jusqu'au tick 22, se referme en 8 ticks
   private static float ouverture(float depuis) {
      // The door is shut outside 0 to 30 ticks. The pieces join at 78 on tick 6, at 78 on tick 22
      // and at 0 on tick 30 = 22 + 8, so a new duration means moving the cut-offs too. Tick 3
      // gives about 55 degrees.
      if (depuis < 0 || depuis > 30) { return 0; }
      if (depuis < 6) { return 78 * Mth.m_14031_(depuis / 6 * (float) Math.PI / 2); }
      if (depuis < 22) { return 78; }
      return 78 * Mth.m_14089_((depuis - 22) / 8 * (float) Math.PI / 2);
   }

   /** Fait tourner la porte autour de sa charniere (axe X). */
   private static void charniere(PoseStack pose, float angle) {
      // With angle 0 the three moves add up to (-0.5, 0, -0.5), the shift an unturned model gets,
      // so the turn happens only about the hinge line at y 14.6, z -7.6 px.
      pose.m_252880_(0, PORTE_Y / 16f, PORTE_Z / 16f);
      pose.m_252781_(Axis.f_252529_.m_252977_(-angle));
      pose.m_252880_(-0.5f, -PORTE_Y / 16f, -0.5f - PORTE_Z / 16f);
   }

   // --- la buee : sept voiles texturees qui montent et s'estompent, leur force suit la vapeur
   private static void buee(FourBlockEntity four, float heure, PoseStack pose, MultiBufferSource tampons) {
      VertexConsumer s = tampons.m_6299_(RenderType.m_110466_());
      TextureAtlasSprite image = sprite(BUEE);
      // Steam 15 gives half strength, and 30 or more gives full strength. A veil climbs for 12.5
      // ticks and fades from alpha 150 to 60 at full strength; alpha stays under 256, so it fits
      // the top byte of c.
      float force = Math.min(1, four.vapeur() / 30f);
      PoseStack.Pose repere = pose.m_85850_();
      for (int k = 0; k < 7; k++) {
         float x = -20 + k * 3.3f + Mth.m_14031_(heure * 0.05f + k) * 1.2f;
         float monte = (heure * 0.08f + k * 0.37f) % 1.0f; // avancement de la montee, de 0 a 1
         float y = 16 + monte * 7f;
         float z = -5.5f + (k % 3) * 3.2f;
         float r = 2.6f + 1.6f * monte;
         int alpha = (int) (150 * force * (1 - monte * 0.6f));
         int c = alpha << 24 | 0xF4F4F4;
         float[][] coins = {{x - r, y + r}, {x + r, y + r}, {x + r, y - r}, {x - r, y - r}};
         float[][] uv = {{0, 0}, {1, 0}, {1, 1}, {0, 1}};
         // Les deux faces du quad, hauteur bornee a l'interieur du four
         for (int j = 0; j < 8; j++) {
            // Only the height is held between 15.6 and 25.9 px. The UVs keep their full range, so
            // a clipped veil shows its whole texture squeezed.
            int i = j < 4 ? j : 7 - j;
            s.m_252986_(repere.m_252922_(), coins[i][0] / 16f, Math.max(15.6f, Math.min(25.9f, coins[i][1])) / 16f, z / 16f)
                  .m_193479_(c)
                  .m_7421_(image.m_118367_(uv[i][0] * 16), image.m_118393_(uv[i][1] * 16))
                  .m_86008_(OverlayTexture.f_118083_)
                  .m_85969_(0xF000F0)
                  .m_252939_(repere.m_252943_(), 0, 0, -1)
                  .m_5752_();
         }
      }
   }

   // Un quad de couleur unie sur la facade, dessine des deux cotes
   private static void facade(VertexConsumer s, PoseStack pose, TextureAtlasSprite image, float[][] coins,
                  int couleur, int lumiere) {
      PoseStack.Pose repere = pose.m_85850_();
      for (int k = 0; k < 8; k++) {
         // Vertices go 0 to 3, then 3 to 0, so the second quad winds the other way and the face
         // shows from both sides. One texel of white concrete leaves only the vertex colour.
         float[] c = coins[k < 4 ? k : 7 - k];
         s.m_252986_(repere.m_252922_(), c[0] / 16f, c[1] / 16f, FACADE_Z / 16f)
               .m_193479_(couleur)
               .m_7421_(image.m_118367_(8), image.m_118393_(8))
               .m_86008_(OverlayTexture.f_118083_)
               .m_85969_(lumiere)
               .m_252939_(repere.m_252943_(), 0, 0, -1)
               .m_5752_();
      }
   }

   private static void voyant(VertexConsumer s, PoseStack pose, TextureAtlasSprite image, float x, float y,
                  int couleur, boolean allume) {
      float r = 0.45f;
      // A lit light uses 0xF000F0, the brightest packed light. An unlit one gets a fixed low
      // light, so its dark colour stays dark in any room.
      facade(s, pose, image, new float[][]{{x + r, y + r}, {x - r, y + r}, {x - r, y - r}, {x + r, y - r}},
         couleur, allume ? 0xF000F0 : LightTexture.m_109885_(4, 4));
   }

   // Un quad horizontal de couleur unie, normale vers le bas, dessine des deux cotes
   private static void dessous(VertexConsumer s, PoseStack pose, TextureAtlasSprite image, float x0, float x1, float y,
                  float z0, float z1, int couleur) {
      PoseStack.Pose repere = pose.m_85850_();
      float[][] coins = {{x0, z0}, {x1, z0}, {x1, z1}, {x0, z1}};
      for (int k = 0; k < 8; k++) {
         float[] c = coins[k < 4 ? k : 7 - k];
         s.m_252986_(repere.m_252922_(), c[0] / 16f, y / 16f, c[1] / 16f)
               .m_193479_(couleur)
               .m_7421_(image.m_118367_(8), image.m_118393_(8))
               .m_86008_(OverlayTexture.f_118083_)
               .m_85969_(0xF000F0)
               .m_252939_(repere.m_252943_(), 0, -1, 0)
               .m_5752_();
      }
   }

   private static TextureAtlasSprite sprite(ResourceLocation id) {
      return Minecraft.m_91087_().m_91258_(InventoryMenu.f_39692_).apply(id);
   }
}
