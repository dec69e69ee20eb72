/*
 * Draws the contents of a work-surface block entity in a pose turned toward the block's facing.
 * The scattered flour is drawn first, as a quad that grows with the flour amount. Bread work shows
 * the dough mass and the shaped loaves, and other work shows the mass and up to four pieces with
 * their fillings. A tray, if present, is drawn last, unbaked. The block entity records the last
 * touched slot and when it was touched, and that slot gets a short squash animation through
 * rebond.
 */
package com.dorredor.client;

import com.dorredor.Boulangerie;
import com.dorredor.Pate;
import com.dorredor.fournee.Sortes;
import com.dorredor.tour.TourBlock;
import com.dorredor.tour.TourBlockEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.inventory.InventoryMenu;

/** Rendu du plan de travail : farine, masse, pâtons ou morceaux, et plaque. */
public class TourRenderer implements BlockEntityRenderer<TourBlockEntity> {

    /**
     * Sprite in the block atlas, used by farine.
     */
    private static final ResourceLocation FARINE =
            new ResourceLocation(Boulangerie.MODID, "block/farine_jetee");

    // orientations des pâtons et morceaux, par emplacement
    private static final float[] LACETS = {17f, -34f, 61f, -8f};
    /**
     * This is the raw dough colour shared by the mass and every piece of one work. Work kinds that
     * are not listed fall back to the unbaked crust colour.
     */
    static int pate(TourBlockEntity.Ouvrage ouvrage) {
        return switch (ouvrage) {
            case FEUILLETEE -> 0xFFF2E2B6;
            case BRIOCHE -> 0xFFF6DC9C;
            case BURGER -> 0xFFF0E2C0;
            default -> Pate.croute(0f);
        };
    }

    public TourRenderer(BlockEntityRendererProvider.Context contexte) {}

    @Override
    public void m_6922_(TourBlockEntity tour, float partiel, PoseStack pose,
            MultiBufferSource tampons, int lumiere, int recouvrement) {
        // Without a level there is no game time to drive the bounce, so nothing is drawn.
        if (tour.m_58904_() == null) return;
        // The partial tick is added so the bounce moves smoothly between ticks.
        float heure = tour.m_58904_().m_46467_() + partiel;
        Direction face = tour.m_58900_().m_61143_(TourBlock.FACING);
        pose.m_85836_();
        RenduPain.versLaFacade(pose, face);
        int cru = pate(tour.ouvrage());
        // Flour below 0.02 is skipped. The quad is lifted 0.03 pixel above the surface height.
        if (tour.farine() > 0.02f) farine(tour.farine(), TourBlock.Y + 0.03f, pose, tampons, lumiere);
        if (tour.ouvrage() == TourBlockEntity.Ouvrage.PAIN) {
            pain(tour, heure, cru, TourBlock.Y, pose, tampons, lumiere, recouvrement);
        } else {
            // The mass uses slot index −1 so it can bounce on its own, apart from any piece.
            if (tour.masse()) {
                float s = rebond(tour, -1, heure);
                if (tour.ouvrage() == TourBlockEntity.Ouvrage.FEUILLETEE) {
                    // Flaky dough is a flat sheet, and only its third scale follows the bounce.
                    RenduPain.poser(ABAISSE, cru, 0, TourBlock.Y, 0, 0, 1, 1, s,
                            pose, tampons, lumiere, recouvrement);
                } else {
                    // The third scale shrinks with s while the first two grow as 0.85 / s. At rest
                    // (s = 1) the mass is 0.85 by 0.85 by 0.9.
                    RenduPain.poser(RenduPain.MASSE, cru, 0, TourBlock.Y, 0, 12, 0.85f / s,
                            0.85f / s, s * 0.9f, pose, tampons, lumiere, recouvrement);
                }
            }
            for (int i = 0; i < TourBlockEntity.MORCEAUX; i++)
                morceau(tour, i, heure, cru, TourBlock.Y, pose, tampons, lumiere, recouvrement);
        }
        // The tray is drawn at cuisson 0, so its pieces take the raw crust colour and get no
        // oven-spring growth.
        if (tour.plaque() != null)
            RenduPiece.plaque(tour.plaque(), 0f, TourBlock.PLAQUE_X, TourBlock.Y, 0f, pose, tampons, lumiere, recouvrement);
        pose.m_85849_();
    }

    // === le pain : pâton -> boule -> allongé -> baguette ===
    private static void pain(TourBlockEntity tour, float heure, int cru, float y, PoseStack pose,
            MultiBufferSource tampons, int lumiere, int recouvrement) {
        if (tour.masse()) {
            float s = rebond(tour, -1, heure);
            // The bread mass sits 8 pixels off-centre, leaving room for the loaves.
            RenduPain.poser(RenduPain.MASSE, cru, -8, y, 0, 12, 1 / s, 1 / s, s,
                    pose, tampons, lumiere, recouvrement);
        }
        for (int i = 0; i < TourBlockEntity.PATONS; i++) {
            TourBlockEntity.Etape e = tour.paton(i);
            if (e == TourBlockEntity.Etape.VIDE) continue;
            // Each shaping step may have its own place for a slot.
            float[] p = TourBlock.place(i, e);
            float s = rebond(tour, i, heure);
            switch (e) {
                case PATON -> RenduPain.poser(RenduPain.PATON, cru, p[0], y, p[1], LACETS[i],
                        1, 1, 1, pose, tampons, lumiere, recouvrement);
                case BOULE -> RenduPain.poser(RenduPain.BOULE, cru, p[0], y, p[1], LACETS[i],
                        1 / s, 1 / s, s, pose, tampons, lumiere, recouvrement);
                // Elongated shapes are drawn with no per-slot yaw and are stretched on only one
                // axis, so the product of their scales stays 1.
                case ALLONGE -> RenduPain.poser(RenduPain.ALLONGE, cru, p[0], y, p[1], 0,
                        1 / s, 1, s, pose, tampons, lumiere, recouvrement);
                case BAGUETTE -> RenduPain.poser(RenduPain.BAGUETTE, cru, p[0], y, p[1], 0,
                        1, 1 / s, s, pose, tampons, lumiere, recouvrement);
                default -> { }
            }
        }
    }

    // === les quatre morceaux des autres ouvrages ===
    private static void morceau(TourBlockEntity tour, int i, float heure, int cru, float y,
            PoseStack pose, MultiBufferSource tampons, int lumiere, int recouvrement) {
        TourBlockEntity.Morceau forme = tour.morceau(i);
        if (forme == TourBlockEntity.Morceau.VIDE) return;
        float[] p = TourBlock.morceau(i);
        float s = rebond(tour, i, heure);
        // The garnish string is only tested for emptiness, so any non-empty value adds the filling
        // or bar layer.
        String garniture = tour.garniture(i);
        switch (forme) {
            case PATON -> RenduPain.poser(RenduPain.PATON, cru, p[0], y, p[1], LACETS[i],
                    0.8f, 0.8f, 0.8f, pose, tampons, lumiere, recouvrement);
            case BOULE -> RenduPain.poser(RenduPain.BOULE, cru, p[0], y, p[1], LACETS[i],
                    0.8f / s, 0.8f / s, 0.8f * s, pose, tampons, lumiere, recouvrement);
            case TRIANGLE -> {
                // The triangle is turned 180. Its filling is raised 0.55 and moved 2 pixels back,
                // with no squash.
                RenduPain.poser(TRIANGLE, cru, p[0], y, p[1], 180, 0.95f, 0.95f, s,
                        pose, tampons, lumiere, recouvrement);
                if (!garniture.isEmpty())
                    RenduPain.poser(GARNITURE, Sortes.couleurGarniture(garniture),
                            p[0], y + 0.55f, p[1] - 2f, 0, 1, 1, 1, pose, tampons, lumiere, recouvrement);
            }
            case RECTANGLE -> {
                RenduPain.poser(RECTANGLE, cru, p[0], y, p[1], 0, 0.9f, 0.9f, s,
                        pose, tampons, lumiere, recouvrement);
                // les barres, si le morceau est garni
                if (!garniture.isEmpty())
                    RenduPain.poser(BARRES, 0xFF3E2214, p[0], y, p[1], 0, 0.9f, 0.9f, 1,
                            pose, tampons, lumiere, recouvrement);
            }
        }
    }

    private static float rebond(TourBlockEntity tour, int i, float heure) {
        // Only the slot recorded as last touched bounces. Every other slot stays at scale 1.
        if (tour.dernier() != i) return 1f;
        // The bounce lasts 8 ticks. Outside that window the scale is 1.
        float t = (heure - tour.quand()) / 8f;
        if (t < 0 || t > 1) return 1f;
        // The squash is 0 at both ends and damped by (1 − t). For example, t = 0.25 gives 1 − 0.22
        // × 0.707 × 0.75 ≈ 0.883.
        return 1f - 0.22f * Mth.m_14031_(t * (float) Math.PI) * (1f - t);
    }

    private static void farine(float quantite, float y, PoseStack pose, MultiBufferSource tampons,
            int lumiere) {
        TextureAtlasSprite image = Minecraft.m_91087_().m_91258_(InventoryMenu.f_39692_).apply(FARINE);
        VertexConsumer s = tampons.m_6299_(RenderType.m_110463_());
        PoseStack.Pose repere = pose.m_85850_();
        // The half-extents are in pixels divided by 16. For example, an amount of 0.5 gives
        // half-widths of 10/16 on x and 4.75/16 on z. The quad is centred half a block in on x.
        float demiX = (6 + 8 * quantite) / 16f, demiZ = (3 + 3.5f * quantite) / 16f;
        float cx = -0.5f, yy = y / 16f;
        float[][] coins = {{cx - demiX, -demiZ}, {cx - demiX, demiZ},
                {cx + demiX, demiZ}, {cx + demiX, -demiZ}};
        float[][] uv = {{0, 0}, {0, 1}, {1, 1}, {1, 0}};
        // deux passes en ordre inverse : le quad est visible des deux côtés
        for (int j = 0; j < 8; j++) {
            // Vertices 4 to 7 replay corners 3, 2, 1, 0, which gives the second, reversed pass.
            int k = j < 4 ? j : 7 - j;
            // A colour of −1 sets every channel to full. Each corner maps to a corner of the whole
            // sprite, and the normal points straight up.
            s.m_252986_(repere.m_252922_(), coins[k][0], yy, coins[k][1]).m_193479_(-1)
                    .m_7421_(image.m_118367_(uv[k][0] * 16), image.m_118393_(uv[k][1] * 16))
                    .m_86008_(OverlayTexture.f_118083_).m_85969_(lumiere)
                    .m_252939_(repere.m_252943_(), 0, 1, 0).m_5752_();
        }
    }

    // modèles des morceaux posés sur le plan de travail
    public static final ResourceLocation ABAISSE = RenduPain.modele("piece/abaisse");
    /**
     * These are static fields, so they are set when the class loads, before any render call can
     * use them.
     */
    public static final ResourceLocation TRIANGLE = RenduPain.modele("piece/triangle");
    public static final ResourceLocation RECTANGLE = RenduPain.modele("piece/rectangle");
    public static final ResourceLocation BARRES = RenduPain.modele("piece/barres");
    public static final ResourceLocation GARNITURE = RenduPain.modele("piece/garniture");
}
