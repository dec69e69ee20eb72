package com.dorredor.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dorredor.Boulangerie;
import com.dorredor.EnfourneurItem;
import com.dorredor.Jeu;
import com.dorredor.Pate;
import com.dorredor.four.FourBlockEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.morecubic.port1201.Capabilities;
import com.morecubic.port1201.Caps;
import com.morecubic.port1201.Composants;
import com.morecubic.port1201.RegisterClientExtensionsEvent;

import java.util.Collections;
import java.util.List;
import java.util.stream.IntStream;

import net.minecraft.client.renderer.MultiBufferSource.Recording;
import net.minecraft.client.renderer.MultiBufferSource.Vertex;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

/** Les rendus des machines (job 10) et des objets tenus (job 11), comptés dans le tampon. */
class RendusTest {

    /** La copie client du bloc par son rendu enregistré. */
    private static Recording dessin(BlockPos o) {
        Recording r = new Recording();
        assertTrue(Jeu.jeu().m_167982_().render(Jeu.jeu().f_91073_.m_7702_(o), 0.5f, new PoseStack(), r,
                0xF000F0, OverlayTexture.f_118083_));
        return r;
    }

    private static Recording tenu(ItemStack pile, ItemDisplayContext contexte) {
        Recording r = new Recording();
        RegisterClientExtensionsEvent.of(pile.m_41720_()).getCustomRenderer()
                .m_108829_(pile, contexte, new PoseStack(), r, 0xF000F0, OverlayTexture.f_118083_);
        return r;
    }

    private static List<Vertex> opaques(Recording r) {
        return r.vertices.get(RenderType.m_110463_());
    }

    /** Un sommet de cette teinte (à l'arrondi près). */
    private static boolean teinte(Recording r, int c) {
        return opaques(r).stream().anyMatch(v -> IntStream.of(0, 8, 16)
                .allMatch(k -> Math.abs((v.color() >> k & 255) - (c >> k & 255)) <= 1));
    }

    /** Le sinus de l'angle de l'aiguille du cadran : hauteur de sa pointe sur sa longueur (2,2 px). */
    private static float aiguille(Recording r) {
        List<Vertex> a = opaques(r).stream().filter(v -> v.color() == 0xFFE03020).toList();
        return (a.get(1).y() - a.get(0).y()) * 16 / 2.2f;
    }

    @Test
    void leFourMontreSaChaleurSaCuissonEtSaBuee() {
        BlockPos o = Jeu.zone(500, 0);
        Jeu.poser(o, new ItemStack(Boulangerie.FOUR_OBJET.get()), Direction.NORTH);
        ItemStack pelle = new ItemStack(Boulangerie.ENFOURNEUR.get());
        EnfourneurItem.charger(pelle, new Pate(1f, false));
        Jeu.cliquer(o, pelle, -10, 20, -7.7);
        Jeu.cliquer(o, new ItemStack(Items.f_42447_), 0, 6, -7.7);
        Jeu.ticks(1);
        Recording froid = dessin(o);
        // Porte, vitre, aiguille, voyants éteints, le pain cru.
        assertEquals(96, froid.total());
        assertEquals(Math.sin(Math.toRadians(225)), aiguille(froid), 1e-3);
        assertTrue(teinte(froid, Pate.croute(0)));

        Caps.get(Jeu.monde(), Capabilities.EnergyStorage.BLOCK, o, null).receiveEnergy(20000, false);
        Jeu.cliquer(o, ItemStack.f_41583_, 4.75, 15.9, -7.7);
        Jeu.ticks(400);
        Jeu.cliquer(o, ItemStack.f_41583_, 4.75, 19.9, -7.7);
        FourBlockEntity client = (FourBlockEntity) Jeu.jeu().f_91073_.m_7702_(o);
        Recording chaud = dessin(o);
        float t = (client.temperature() - 20) / 280;
        assertTrue(t > 0.8f);
        assertEquals(Math.sin(Math.toRadians(225 - 270 * t)), aiguille(chaud), 1e-3);
        // La croûte suit la cuisson de la copie client, plus rien de cru.
        assertTrue(client.cuisson(0) > 0.2f);
        assertTrue(teinte(chaud, Pate.croute(client.cuisson(0))));
        assertFalse(teinte(chaud, Pate.croute(0)));
        // Allumé : deux bandes de lumière ; la buée : sept voiles sur la vitre.
        assertEquals(froid.count(RenderType.m_110463_()) + 16, chaud.count(RenderType.m_110463_()));
        assertEquals(24 + 7 * 8, chaud.count(RenderType.m_110466_()));
    }

    @Test
    void laCoucheDessineSesPainsEtFaitRebondirLeDernier() {
        BlockPos o = Jeu.zone(512, 0);
        Jeu.poser(o, new ItemStack(Boulangerie.COUCHE_OBJET.get()), Direction.NORTH);
        for (Pate p : List.of(new Pate(1f, false), new Pate(1f, true))) {
            ItemStack crue = new ItemStack(Boulangerie.BAGUETTE_CRUE.get());
            Composants.set(crue, Boulangerie.PATE.get(), p);
            Jeu.cliquer(o, crue, 0, 12, 0);
        }
        // Un corps par pain, les grignes du pain grigné en plus.
        Recording pose = dessin(o);
        assertEquals(24 + 48, pose.total());
        Jeu.ticks(10);
        Recording repos = dessin(o);
        assertTrue(opaques(pose).get(30).y() > opaques(repos).get(30).y());
        assertEquals(opaques(pose).get(0), opaques(repos).get(0));
    }

    @Test
    void lesObjetsTenusDessinentCeQuIlsPortent() {
        Jeu.jeu();
        // L'enfourneur : un pain de plus par pâte portée, grignes comprises.
        ItemStack pelle = new ItemStack(Boulangerie.ENFOURNEUR.get());
        for (int n = 0; n < 4; n++) {
            assertEquals(24 + 24 * n, tenu(pelle, ItemDisplayContext.FIRST_PERSON_RIGHT_HAND).total());
            EnfourneurItem.charger(pelle, new Pate(1f, false));
        }
        EnfourneurItem.poser(pelle, Collections.nCopies(2, new Pate(1f, true)));
        assertEquals(24 + 2 * 48, tenu(pelle, ItemDisplayContext.GUI).total());
        // En première personne, réduit et placé dans la main, en miroir pour la main gauche.
        List<Vertex> droite = opaques(tenu(pelle, ItemDisplayContext.FIRST_PERSON_RIGHT_HAND));
        List<Vertex> gauche = opaques(tenu(pelle, ItemDisplayContext.FIRST_PERSON_LEFT_HAND));
        List<Vertex> modele = opaques(tenu(pelle, ItemDisplayContext.GUI));
        assertEquals(0.42, largeur(droite), 1e-4);
        assertEquals(1, largeur(modele), 1e-4);
        for (int i = 0; i < droite.size(); i++) {
            assertEquals(-2 * EnfourneurRenderer.MAIN[0], gauche.get(i).x() - droite.get(i).x(), 1e-4);
        }

        // La baguette cuite : la croûte et les grignes suivent son degré de cuisson.
        for (float degre : new float[] {0.5f, 1.5f}) {
            ItemStack cuite = new ItemStack(Boulangerie.BAGUETTE.get());
            Composants.set(cuite, Boulangerie.CUISSON.get(), new Pate.Cuisson(degre, true));
            Recording r = tenu(cuite, ItemDisplayContext.FIRST_PERSON_RIGHT_HAND);
            assertEquals(48, r.total());
            assertTrue(teinte(r, Pate.croute(degre)) && teinte(r, Pate.grigne(degre)));
        }
        assertEquals(24, tenu(new ItemStack(Boulangerie.BAGUETTE_CRUE.get()), ItemDisplayContext.GUI).total());
        assertTrue(tenu(new ItemStack(Boulangerie.PLAQUE_OBJET.get()), ItemDisplayContext.GUI).total() > 0);
        assertTrue(tenu(new ItemStack(Boulangerie.CROISSANT.get()), ItemDisplayContext.GUI).total() > 0);
    }

    /** La largeur en x du modèle de l'enfourneur (ses 24 premiers sommets). */
    private static double largeur(List<Vertex> v) {
        var x = v.subList(0, 24).stream().mapToDouble(Vertex::x).summaryStatistics();
        return x.getMax() - x.getMin();
    }
}
