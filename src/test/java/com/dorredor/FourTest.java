/*
 * Drives the oven through clicks on its front face, where each point of the model acts as a
 * control: (0, 6) takes water buckets and fuel, (4.75, 15.9) switches the oven on or off, (4.75,
 * 19.9) releases steam, and (-10, 20) loads, unloads or reports the temperature. Helpers heat the
 * oven, feed it energy through its capability, build loaded peels and unload into a cleared
 * inventory. The tests cover a full bake, fuel heating and cooling, raw and burnt batches, and
 * trays that are refused while bread is baking.
 */
package com.dorredor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dorredor.four.FourBlock;
import com.dorredor.four.FourBlockEntity;
import com.dorredor.fournee.Piece;
import com.morecubic.port1201.Capabilities;
import com.morecubic.port1201.Caps;
import com.morecubic.port1201.Composants;
import com.morecubic.port1201.DataComponents;
import com.morecubic.port1201.ItemContainerContents;
import com.morefood.kebab.Kebab;

import java.util.Collections;
import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.state.BlockState;
import org.junit.jupiter.api.Test;

/** Le four : chauffe, eau et buée, enfournement, cuisson, défournement (job 6). */
class FourTest {

    private static final ItemStack RIEN = ItemStack.f_41583_;

    private static FourBlockEntity four(int x) {
        return Jeu.meuble(x, Boulangerie.FOUR_OBJET.get());
    }

    /** Un clic sur la face avant, au point (x, y) du modèle. */
    private static void clic(FourBlockEntity f, ItemStack pile, double x, double y) {
        // z = -7.7 puts every click on the front face in the model's frame.
        Jeu.cliquer(f.m_58899_(), pile, x, y, -7.7);
    }

    /** Allumé et alimenté jusqu'à la consigne. */
    private static void chauffer(FourBlockEntity f) {
        clic(f, RIEN, 4.75, 15.9);
        alimenter(f);
        // Switched on and given 20000 FE, the oven reaches 250° after these 260 ticks, as the
        // first test asserts.
        Jeu.ticks(260);
    }

    private static void alimenter(FourBlockEntity f) {
        // The 20000 FE is offered with simulate set to false, so it is actually stored.
        Caps.get(Jeu.monde(), Capabilities.EnergyStorage.BLOCK, f.m_58899_(), null).receiveEnergy(20000, false);
    }

    /** Un enfourneur de n baguettes levées et n pâtons de kebab (vide si 0). */
    private static ItemStack enfourneur(int n) {
        ItemStack e = new ItemStack(Boulangerie.ENFOURNEUR.get());
        if (n > 0) {
            // Each loaf is fully risen and scored, Pate(1f, true), and the container holds one
            // stack of n risen kebab dough pieces; enfourneur(1) therefore takes two of the four
            // places.
            EnfourneurItem.poser(e, Collections.nCopies(n, new Pate(1f, true)));
            Composants.set(e, DataComponents.CONTAINER,
                    ItemContainerContents.fromItems(List.of(new ItemStack(Kebab.PATON_LEVE.get(), n))));
        }
        return e;
    }

    /** Défourne à l'enfourneur vide (ou à la main) et rend ce qui sort, sans l'outil. */
    private static List<ItemStack> defourner(FourBlockEntity f, ItemStack outil) {
        // The inventory is cleared first so that only what came out of the oven remains; the tool
        // is filtered out by reference, not by item type.
        Jeu.joueur().m_150109_().m_6211_();
        clic(f, outil, -10, 20);
        return Jeu.joueur().m_150109_().f_35974_.stream()
                .filter(p -> !p.m_41619_() && p != outil).toList();
    }

    private static String message() {
        return Jeu.joueur().lastMessage.getString();
    }

    private static int comparateur(FourBlockEntity f) {
        return f.m_58900_().m_60674_(Jeu.monde(), f.m_58899_());
    }

    @Test
    void leFourCuitUneFournee() {
        FourBlockEntity f = four(330);
        clic(f, new ItemStack(Items.f_42447_), 0, 6);
        assertEquals(Items.f_42446_, Jeu.enMain().m_41720_());
        chauffer(f);
        assertEquals("Oven on (20°)", message());
        BlockState etat = f.m_58900_();
        assertEquals(250f, f.temperature());
        assertTrue(etat.m_61143_(FourBlock.ALLUME) && etat.m_61143_(FourBlock.CHAUD));
        assertEquals(7, etat.getLightEmission());
        ItemStack e = enfourneur(1);
        clic(f, e, -10, 20);
        // Two of the four places are taken, one by the baguette and one by the kebab dough, and
        // the peel's tag is cleared.
        assertEquals(2, 4 - f.libres());
        assertNull(e.m_41783_());
        clic(f, RIEN, 4.75, 19.9);
        assertTrue(f.buee(0) && f.buee(1));
        assertEquals(3, f.eau());
        Jeu.ticks(400);
        assertTrue(f.m_58900_().m_61143_(FourBlock.GARNI));
        float degre = f.cuisson(0);
        // One baguette and one kebab piece baked for 400 ticks give a comparator output of 6.
        assertEquals(6, comparateur(f));
        List<ItemStack> sortie = defourner(f, enfourneur(0));
        assertEquals(Boulangerie.BAGUETTE.get(), sortie.get(0).m_41720_());
        // The baked baguette keeps the cooking degree read just before unloading, and records that
        // it baked with steam.
        assertEquals(new Pate.Cuisson(degre, true), BaguetteItem.cuisson(sortie.get(0)));
        assertEquals(Kebab.PAIN_KEBAB.get(), sortie.get(1).m_41720_());
    }

    @Test
    void leFourChauffeAuBoisEtRefroidit() {
        FourBlockEntity f = four(340);
        clic(f, RIEN, 4.75, 19.9);
        // Steam needs water, and there is none before any bucket has been poured.
        assertEquals("No water for steam", message());
        // Le créatif garde son seau ; le baquet plein refuse le troisième.
        Jeu.joueur().m_143403_(GameType.CREATIVE);
        clic(f, new ItemStack(Items.f_42447_), 0, 6);
        assertEquals(Items.f_42447_, Jeu.enMain().m_41720_());
        Jeu.joueur().m_143403_(GameType.SURVIVAL);
        clic(f, new ItemStack(Items.f_42447_), 0, 6);
        clic(f, new ItemStack(Items.f_42447_), 0, 6);
        assertEquals("The water basin is full", message());
        assertEquals(Items.f_42447_, Jeu.enMain().m_41720_());
        // Le combustible : le seau de lave rend son seau, le charbon s'use.
        clic(f, new ItemStack(Items.LAVA_BUCKET), 0, 6);
        assertEquals(Items.f_42446_, Jeu.enMain().m_41720_());
        ItemStack charbon = new ItemStack(Items.COAL, 2);
        clic(f, charbon, 0, 6);
        assertEquals(1, charbon.m_41613_());
        Jeu.ticks(20);
        // Fuel alone does not heat the oven: after 20 ticks switched off it stays at 20°.
        assertEquals(20f, f.temperature());
        clic(f, RIEN, 4.75, 15.9);
        Jeu.ticks(100);
        // Switched on, the oven climbs 70° in 100 ticks; switched off again, it loses 10° in 40
        // ticks and its light drops to 0.
        assertEquals(90f, f.temperature(), 0.01f);
        clic(f, RIEN, 4.75, 15.9);
        assertEquals("Oven off (90°)", message());
        Jeu.ticks(40);
        assertEquals(0, f.m_58900_().getLightEmission());
        assertEquals(80f, f.temperature(), 0.01f);
        clic(f, RIEN, -10, 20);
        assertEquals("80°, water: 8", message());
    }

    @Test
    void leFourSortLeCruEtLeBrule() {
        FourBlockEntity f = four(350);
        clic(f, enfourneur(2), -10, 20);
        // The cold oven warns but still takes the batch, which comes back raw and unchanged.
        assertEquals("The oven is only at 20°", message());
        List<ItemStack> cru = defourner(f, enfourneur(0));
        assertEquals(Boulangerie.BAGUETTE_CRUE.get(), cru.get(0).m_41720_());
        assertEquals(new Pate(1f, true), BaguetteItem.pate(cru.get(0)));
        assertEquals(Kebab.PATON_LEVE.get(), cru.get(1).m_41720_());
        clic(f, enfourneur(0), -10, 20);
        assertEquals("The oven is empty", message());
        chauffer(f);
        clic(f, enfourneur(2), -10, 20);
        alimenter(f);
        // Power is topped up again after heating, and 1100 ticks burn both the baguettes and the
        // kebab pieces, with the comparator at 15.
        Jeu.ticks(1100);
        assertEquals(15, comparateur(f));
        List<ItemStack> brule = defourner(f, enfourneur(0));
        assertEquals(Boulangerie.BAGUETTE_BRULEE.get(), brule.get(0).m_41720_());
        assertEquals(Boulangerie.FOURNEE_BRULEE.get(), brule.get(1).m_41720_());
    }

    private static ItemStack plaque() {
        ItemStack p = new ItemStack(Boulangerie.PLAQUE_OBJET.get());
        PlaqueItem.poser(p, GARNIE);
        return p;
    }

    /**
     * Four chocolate croissants. This static field is already set when plaque() runs, so declaring
     * it after the method does not matter.
     */
    private static final Piece.Plaque GARNIE = new Piece.Plaque(
            Collections.nCopies(4, new Piece(Viennoiseries.CROISSANT, "chocolat")));

    @Test
    void lesPlaquesCuisentSansLePain() {
        FourBlockEntity f = four(360);
        clic(f, new ItemStack(Boulangerie.PLAQUE_OBJET.get()), -10, 20);
        assertEquals("The tray is empty", message());
        clic(f, enfourneur(1), -10, 20);
        clic(f, plaque(), -10, 20);
        // A tray is refused while baguettes are baking.
        assertEquals("Baguettes are baking", message());
        defourner(f, enfourneur(0));
        clic(f, plaque(), -10, 20);
        clic(f, plaque(), -10, 20);
        // Two trays fit on the floor and leave the hand empty; the third is refused and keeps its
        // pieces.
        assertTrue(Jeu.enMain().m_41619_());
        ItemStack troisieme = plaque();
        clic(f, troisieme, -10, 20);
        assertEquals("The oven floor is full", message());
        assertEquals(GARNIE, PlaqueItem.plaque(troisieme));
        // Trop peu cuites, les plaques reviennent garnies.
        List<ItemStack> rendues = defourner(f, RIEN);
        // Unloaded before any heating, both trays come back still garnished.
        assertEquals(List.of(GARNIE, GARNIE), rendues.stream().map(PlaqueItem::plaque).toList());
        chauffer(f);
        clic(f, plaque(), -10, 20);
        Jeu.ticks(400);
        List<ItemStack> cuites = defourner(f, RIEN);
        assertEquals(Boulangerie.CROISSANT_CHOCOLAT.get(), cuites.get(0).m_41720_());
        assertEquals(4, cuites.get(0).m_41613_());
        // After 400 ticks in the hot oven, the four croissants come out as one stack of 4 next to
        // the empty tray.
        assertEquals(Piece.Plaque.VIDE, PlaqueItem.plaque(cuites.get(1)));
    }
}
