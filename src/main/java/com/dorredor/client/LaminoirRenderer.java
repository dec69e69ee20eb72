package com.dorredor.client;

import com.dorredor.laminoir.LaminoirBlock;
import com.dorredor.laminoir.LaminoirBlockEntity;
import com.dorredor.tour.TourBlockEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

/* Le laminoir en animation : les deux rouleaux tournent pendant le passage, la pate passe d'un cote
   du tapis a l'autre en s'amincissant et s'allongeant, puis se replie en trois.
*/

public class LaminoirRenderer implements BlockEntityRenderer<LaminoirBlockEntity> {

   public static final ResourceLocation ROULEAU = RenduPain.modele("laminoir_rouleau");
   public static final ResourceLocation BEURRE = RenduPain.modele("beurre_tourage");
   public static final ResourceLocation[] FEUILLES = {
      RenduPain.modele("feuille_0"), RenduPain.modele("feuille_1"),
      RenduPain.modele("feuille_2"), RenduPain.modele("feuille_3")
   };

   // Hauteur de la pate sur le tapis, et ses dimensions avant et apres le passage
   private static final float Y = LaminoirBlock.TAPIS_Y, COURTE = 7.5f, EPAISSE = 2.2f, LONGUE = 22, MINCE = 0.8f;

   // Hauteur des axes des deux rouleaux
   private static final float ROULEAU_BAS = 10.85f, ROULEAU_HAUT = 13.05f;

   public LaminoirRenderer(BlockEntityRendererProvider.Context contexte) { }

   @Override
   public void m_6922_(LaminoirBlockEntity l, float partiel, PoseStack pose, MultiBufferSource tampons,
                  int lumiere, int recouvrement) {
      if (l.m_58904_() == null) { return; }
      // Temps ecoule depuis le debut du passage, -1 quand la machine attend
      float t = l.enCours() ? l.m_58904_().m_46467_() + partiel - l.debut() : -1;

      pose.m_85836_();
      RenduPain.versLaFacade(pose, l.m_58900_().m_61143_(LaminoirBlock.FACING));

      // Rouleaux : ils tournent pendant le passage, l'un en sens inverse de l'autre
      float angle = t >= 0 && t < LaminoirBlockEntity.PASSAGE ? t * 24 : 0;
      rouleau(ROULEAU_BAS, angle, pose, tampons, lumiere, recouvrement);
      rouleau(ROULEAU_HAUT, -angle, pose, tampons, lumiere, recouvrement);

      // cote() must be 0 or 1, so the dough starts at one end of the belt and ends at the other.
      float xDepart = LaminoirBlock.TAPIS_X[l.cote()];
      float xArrivee = LaminoirBlock.TAPIS_X[1 - l.cote()];
      // Stages other than these three draw only the rollers.
      switch (l.etape()) {
         case DETREMPE:
         case BEURRE:
            RenduPain.poser(RenduPain.MASSE, TourRenderer.pate(TourBlockEntity.Ouvrage.FEUILLETEE),
               xDepart, Y, 0, 0, 1.05f, 1.1f, 0.75f, pose, tampons, lumiere, recouvrement);
            if (l.etape() == LaminoirBlockEntity.Etape.BEURRE) {
               poser(BEURRE, xDepart, Y + 2, 0, 1, 1, 1,
                  pose, tampons, lumiere, recouvrement);
            }
            break;

         case ENFERME:
            feuille(l, t, xDepart, xArrivee, pose, tampons, lumiere, recouvrement);
            break;

         default:
            break;
      }
      pose.m_85849_();
   }

   private static void feuille(LaminoirBlockEntity l, float t, float xDepart, float xArrivee,
                  PoseStack pose, MultiBufferSource tampons, int lumiere, int recouvrement) {
      int tours = l.tours();
      // FEUILLES has four entries, so the fold count is capped at 3. Once the pass is over, the
      // model for the next count is shown.
      if (t < 0) {
         // A plat sur le tapis, avant la mise en marche
         poser(FEUILLES[Math.min(tours, 3)], xDepart, Y, 0, COURTE, EPAISSE, 1,
            pose, tampons, lumiere, recouvrement);
      } else if (t < LaminoirBlockEntity.PASSAGE) {
         // Le passage : la pate traverse le tapis en s'amincissant et s'allongeant
         float f = t / LaminoirBlockEntity.PASSAGE;
         // At t = 30, f is 0.5, so the sheet is halfway across, 14.75 long and 1.5 thick.
         f = f * f * (3 - 2 * f);
         float longueur = Mth.m_14179_(f, COURTE, LONGUE);
         float x = Mth.m_14179_(f, xDepart, xArrivee);
         poser(FEUILLES[Math.min(tours, 3)], x, Y, 0, longueur, Mth.m_14179_(f, EPAISSE, MINCE), 1,
            pose, tampons, lumiere, recouvrement);
      } else {
         // La pliure en trois : le rabat gauche puis le rabat droit se replient sur le tiers central
         float g = Mth.m_14036_((t - LaminoirBlockEntity.PASSAGE) / LaminoirBlockEntity.PLIAGE, 0, 1);
         ResourceLocation m = FEUILLES[Math.min(tours + 1, 3)];
         float tiers = LONGUE / 3f;
         poser(m, xArrivee, Y, 0, tiers, MINCE, 1, pose, tampons, lumiere, recouvrement);
         rabat(m, xArrivee - tiers / 2, -1, Mth.m_14036_(g * 2, 0, 1), MINCE, tiers, pose, tampons, lumiere, recouvrement);
         // The right flap hinges at twice the thickness, so it comes to rest on top of the left
         // flap.
         rabat(m, xArrivee + tiers / 2, 1, Mth.m_14036_(g * 2 - 1, 0, 1), 2 * MINCE, tiers, pose, tampons, lumiere, recouvrement);
      }
   }

   /* Un rabat : tourne autour de l'axe du pli (axe Z) jusqu'a 180 degres, avec un lissage en entree et en sortie. */
   private static void rabat(ResourceLocation m, float pli, int sens, float f, float hauteur, float tiers,
                  PoseStack pose, MultiBufferSource tampons, int lumiere, int recouvrement) {
      pose.m_85836_();
      pose.m_252880_(pli / 16f, (Y + hauteur) / 16f, 0);
      pose.m_252781_(Axis.f_252403_.m_252977_(sens * 180 * f * f * (3 - 2 * f)));
      poser(m, sens * tiers / 2, -MINCE, 0, tiers, MINCE, 1, pose, tampons, lumiere, recouvrement);
      pose.m_85849_();
   }

   private static void rouleau(float y, float angle, PoseStack pose, MultiBufferSource tampons, int lumiere, int recouvrement) {
      pose.m_85836_();
      // Rotation autour de l'axe Z du rouleau, a la hauteur y
      pose.m_252880_(-0.5f, y / 16f, 0);
      pose.m_252781_(Axis.f_252403_.m_252977_(angle));
      pose.m_252880_(-0.5f, 0, -0.5f);
      RenduPain.modele(ROULEAU, pose, tampons, lumiere, recouvrement, RenderType.m_110463_());
      pose.m_85849_();
   }

   // Pose un modele centre en (x, z), a la hauteur y, mis a l'echelle (sx, sy, sz)
   private static void poser(ResourceLocation m, float x, float y, float z, float sx, float sy, float sz,
                  PoseStack pose, MultiBufferSource tampons, int lumiere, int recouvrement) {
      pose.m_85836_();
      pose.m_252880_(x / 16f, y / 16f, z / 16f);
      pose.m_85841_(sx, sy, sz);
      pose.m_252880_(-0.5f, 0, -0.5f);
      RenduPain.modele(m, pose, tampons, lumiere, recouvrement, RenderType.m_110463_());
      pose.m_85849_();
   }
}
