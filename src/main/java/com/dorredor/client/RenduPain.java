package com.dorredor.client;

import com.dorredor.Boulangerie;
import com.dorredor.Pate;
import com.dorredor.meuble.MeubleBlock;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraftforge.client.model.data.ModelData;

/* Le rendu du pain : les modeles, leur teinte selon la cuisson, et leur mise en place. */

public final class RenduPain {

   private RenduPain() { }

   public static final ResourceLocation MASSE = modele("pain/masse");
   public static final ResourceLocation PATON = modele("pain/paton");
   public static final ResourceLocation BOULE = modele("pain/boule");
   public static final ResourceLocation ALLONGE = modele("pain/allonge");
   public static final ResourceLocation BAGUETTE = modele("pain/baguette");
   public static final ResourceLocation GRIGNES_FERMEES = modele("pain/grignes_fermees");
   public static final ResourceLocation GRIGNES_MI = modele("pain/grignes_mi");
   public static final ResourceLocation GRIGNES_OUVERTES = modele("pain/grignes_ouvertes");
   // Tous les modeles de pain
   public static final ResourceLocation[] TOUS = { MASSE, PATON, BOULE, ALLONGE, BAGUETTE, GRIGNES_FERMEES, GRIGNES_MI, GRIGNES_OUVERTES };

   static ResourceLocation modele(String nom) {
      return new ResourceLocation(Boulangerie.MODID, "block/" + nom);
   }

   /**
    * Shared by teinte and modele and reseeded to 42 before each face, so models with random parts
    * give the same quads every frame.
    */
   private static final RandomSource HASARD = RandomSource.m_216327_();
   // Les quads sans face (null) puis ceux de chaque face
   private static final Direction[] DIRECTIONS = { null, Direction.UP, Direction.DOWN,
      Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST };

   /** Un modele multiplie par "couleur". Le hasard repart de la meme graine pour chaque face. */
   public static void teinte(ResourceLocation nom, int couleur, PoseStack pose,
                  MultiBufferSource tampons, int lumiere, int recouvrement) {
      BakedModel modele = Minecraft.m_91087_().m_91304_().getModel(nom);
      VertexConsumer s = tampons.m_6299_(RenderType.m_110463_());
      // Only red, green and blue are read; the top byte of couleur is ignored and alpha is always
      // 1. For example, 0xFFB4A07C gives about 0.71, 0.63 and 0.49.
      float r = ((couleur >> 16) & 0xFF) / 255f, g = ((couleur >> 8) & 0xFF) / 255f, b = (couleur & 0xFF) / 255f;
      PoseStack.Pose repere = pose.m_85850_();
      for (Direction d : DIRECTIONS) {
         HASARD.m_188584_(42L);
         for (BakedQuad quad : modele.getQuads(null, d, HASARD, ModelData.EMPTY, null)) {
            s.putBulkData(repere, quad, r, g, b, 1, lumiere, recouvrement, false);
         }
      }
   }

   /** Un modele pose ou il est, sans teinte. */
   public static void modele(ResourceLocation nom, PoseStack pose, MultiBufferSource tampons,
                  int lumiere, int recouvrement, RenderType type) {
      BakedModel modele = Minecraft.m_91087_().m_91304_().getModel(nom);
      VertexConsumer s = tampons.m_6299_(type);
      PoseStack.Pose repere = pose.m_85850_();
      for (Direction d : DIRECTIONS) {
         HASARD.m_188584_(42L);
         for (BakedQuad quad : modele.getQuads(null, d, HASARD, ModelData.EMPTY, null)) {
            s.putBulkData(repere, quad, 1, 1, 1, 1, lumiere, recouvrement, false);
         }
      }
   }

   public static void poser(ResourceLocation forme, int couleur, float x, float y, float z, float lacet,
                  float longueur, float large, float haut, PoseStack pose,
                  MultiBufferSource tampons, int lumiere, int recouvrement) {
      pose.m_85836_();
      // The model is centred on (x, z) with its base at y, and it is turned and scaled about that
      // point.
      pose.m_252880_(x / 16f, y / 16f, z / 16f);
      if (lacet != 0) { pose.m_252781_(Axis.f_252436_.m_252977_(lacet)); }
      // longueur sur X, hauteur sur Y, largeur sur Z
      pose.m_85841_(longueur, haut, large);
      pose.m_252880_(-0.5f, 0, -0.5f);
      RenduPain.teinte(forme, couleur, pose, tampons, lumiere, recouvrement);
      pose.m_85849_();
   }

   /** Une baguette a l'etape de cuisson donnee : de plus en plus doree, et ses grignes s'ouvrent si elle a ete grignee. */
   public static void baguette(Pate pate, float cuisson, boolean buee, float x, float y, float z,
                  PoseStack pose, MultiBufferSource tampons, int lumiere, int recouvrement) {
      // Coup de four : la baguette gonfle au debut de la cuisson
      float coupDeFour = 0.08f * Math.min(1, cuisson / 0.4f);
      float large = 1 + 0.22f * pate.pousse() + coupDeFour;
      float longueur = 1 + 0.03f * pate.pousse() + coupDeFour * 0.15f;
      poser(BAGUETTE, Pate.croute(cuisson), x, y, z, 0, longueur, large, large, pose, tampons, lumiere, recouvrement);
      // Les grignes ne s'ouvrent completement qu'avec de la buee
      if (pate.grignee()) {
         // Under 0.3 the cuts stay shut, and above 0.55 they open fully only with steam; otherwise
         // they stop halfway. They take the loaf's scale, so they stay on its surface.
         ResourceLocation grigne = cuisson < 0.3f ? GRIGNES_FERMEES
            : (buee && cuisson > 0.55f ? GRIGNES_OUVERTES : GRIGNES_MI);
         int teinte = cuisson < 0.05f ? 0xFFB4A07C : Pate.grigne(cuisson);
         poser(grigne, teinte, x, y, z, 0, longueur, large, large, pose, tampons, lumiere, recouvrement);
      }
   }

   /** Une boule, qui gonfle un peu au debut de la cuisson. */
   public static void boule(float cuisson, float echelle, float x, float y, float z,
                  PoseStack pose, MultiBufferSource tampons, int lumiere, int recouvrement) {
      // The ball grows to 1.14 times its size at cuisson 0.4, and its height is 0.8 of its width,
      // so it sits flatter.
      float e = echelle * (1 + 0.14f * Math.min(1, cuisson / 0.4f));
      poser(BOULE, Pate.croute(cuisson), x, y, z, 0, e, e, e * 0.8f, pose, tampons, lumiere, recouvrement);
   }

   /** Tourne le repere (la face vers le nord) vers la facade voulue. */
   public static void versLaFacade(PoseStack pose, Direction face) {
      // Turns about the block centre; callers shift back by -0.5 in x and z after their own moves.
      pose.m_252880_(0.5f, 0, 0.5f);
      pose.m_252781_(Axis.f_252436_.m_252977_(MeubleBlock.versLaFacade(face)));
   }
}
