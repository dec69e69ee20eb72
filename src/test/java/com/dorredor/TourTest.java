/*
 * Works a tour the way a player would, clicking its top at (0, 15, 0) with an item in hand or
 * bare-handed, and checks the dough stages, the pieces on the plate, the rising and the refusals.
 * The refus helper takes the saved tag, clears the player's last message and clicks once. It then
 * checks the message key, that the tag is unchanged and that the held stack was not consumed. Each
 * test places its own tour with tour(x) at a separate x.
 */
package com.dorredor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dorredor.fournee.Piece;
import com.dorredor.tour.TourBlockEntity;
import com.dorredor.tour.TourBlockEntity.Etape;
import com.morecubic.port1201.Composants;
import com.morefood.crops.Crops;
import com.morefood.cuisine.Cuisine;

import java.util.Collections;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import org.junit.jupiter.api.Test;

/** Le tour du boulanger, cliqué comme par un joueur : le pain (job 3), les viennoiseries (job 4). */
class TourTest {

    /**
     * Placed facing north in the zone for x; each test passes a different x.
     */
    private static BlockPos tour(int x) {
        BlockPos o = Jeu.zone(x, 0);
        Jeu.poser(o, new ItemStack(Boulangerie.TOUR_OBJET.get()), Direction.NORTH);
        return o;
    }

    private static TourBlockEntity be(BlockPos o) {
        return (TourBlockEntity) Jeu.monde().m_7702_(o);
    }

    /** Un clic sur le plan de travail, l'objet en main (null : main nue). */
    private static void clic(BlockPos o, ItemLike objet, int fois) {
        // Every click starts from a fresh stack of one (or an empty stack), so the held count
        // afterwards shows whether the item was used.
        for (int k = 0; k < fois; k++) {
            Jeu.cliquer(o, objet == null ? ItemStack.f_41583_ : new ItemStack(objet), 0, 15, 0);
        }
    }

    /** Le clic est refusé avec son message, et rien n'a changé, ni le tour ni la main. */
    private static void refus(BlockPos o, ItemLike objet, String cle) {
        // Snapshot taken before the click, to prove a refusal changed nothing.
        CompoundTag avant = be(o).m_5995_();
        // Cleared first so a message left by an earlier click cannot pass the check; a click that
        // sends no message leaves null and fails.
        Jeu.joueur().lastMessage = null;
        clic(o, objet, 1);
        assertEquals("message.morefood_bakery.tour." + cle,
                Jeu.joueur().lastMessage instanceof MutableComponent m ? m.getKey() : null);
        assertEquals(avant, be(o).m_5995_());
        // A bare hand must stay empty and a fresh stack of one must still hold 1, so a refused
        // item is never consumed.
        assertEquals(objet == null ? 0 : 1, Jeu.enMain().m_41613_());
    }

    private static List<Piece> pieces(BlockPos o) {
        return be(o).plaque().pieces();
    }

    @Test
    void lePainSeFaconneEnBaguettes() {
        BlockPos o = tour(120);
        // The dough is used up, the flour sets farine to 1, and the corne splits the dough into
        // three pâtons (indices 0 to 2).
        clic(o, Boulangerie.PATE_A_PAIN.get(), 1);
        assertTrue(Jeu.enMain().m_41619_());
        clic(o, Crops.FARINE.get(), 1);
        assertEquals(1f, be(o).farine());
        clic(o, Boulangerie.CORNE.get(), 1);
        assertEquals(Etape.PATON, be(o).paton(2));
        // Un geste par clic : bouler, préformer, allonger, pâton après pâton.
        clic(o, null, 1);
        assertEquals(Etape.BOULE, be(o).paton(0));
        assertEquals(Etape.PATON, be(o).paton(1));
        // 8 more clicks make 9 in all, three gestures for each of the three pâtons, so all end as
        // BAGUETTE.
        clic(o, null, 8);
        for (int i = 0; i < 3; i++) {
            assertEquals(Etape.BAGUETTE, be(o).paton(i));
        }
        // Each bare click then hands over one raw baguette with FACONNEE dough; after the third
        // the tour is empty.
        for (int i = 0; i < 3; i++) {
            clic(o, null, 1);
            assertEquals(Boulangerie.BAGUETTE_CRUE.get(), Jeu.enMain().m_41720_());
            assertEquals(Pate.FACONNEE, Composants.get(Jeu.enMain(), Boulangerie.PATE.get()));
        }
        assertTrue(be(o).vide());
    }

    @Test
    void lesRefusNeChangentRien() {
        BlockPos o = tour(130);
        // On an empty tour, each tool or topping is refused with its own key.
        refus(o, null, "vide");
        refus(o, Boulangerie.CORNE.get(), "rien_a_diviser");
        refus(o, Boulangerie.ROULETTE.get(), "rien_a_tailler");
        refus(o, Crops.PISTACHE.get(), "rien_a_garnir");
        refus(o, Items.f_42521_, "rien_a_dorer");
        refus(o, Crops.GRAINES_DE_SESAME.get(), "rien_a_semer");

        // With bread dough on the tour, a second dough and a plate are both refused.
        clic(o, Boulangerie.PATE_A_PAIN.get(), 1);
        refus(o, Boulangerie.PATE_A_BRIOCHE.get(), "occupe");
        refus(o, Boulangerie.PLAQUE_OBJET.get(), "baguettes_en_cours");
        // Accroupi, main nue : la pâte revient.
        Jeu.jeu().f_91074_.setShiftKeyDown(true);
        clic(o, null, 1);
        Jeu.jeu().f_91074_.setShiftKeyDown(false);
        assertEquals(Boulangerie.PATE_A_PAIN.get(), Jeu.enMain().m_41720_());
        assertTrue(be(o).vide());

        // Une plaque déjà pleine de brioches.
        ItemStack pleine = new ItemStack(Boulangerie.PLAQUE_OBJET.get());
        // A plate already holding four brioches; once it is placed, a second plate and more dough
        // are refused.
        PlaqueItem.poser(pleine, new Piece.Plaque(Collections.nCopies(4, Viennoiseries.neuve(Viennoiseries.BRIOCHE, ""))));
        Jeu.cliquer(o, pleine, 0, 15, 0);
        refus(o, Boulangerie.PLAQUE_OBJET.get(), "deja_une_plaque");
        refus(o, Boulangerie.PATE_A_PAIN.get(), "plaque_genante");

        // Puff pastry on the full plate: the corne is refused, the knife cuts, and a bare hand is
        // refused until chocolate is added, then refused again because the plate is full.
        clic(o, Boulangerie.PATE_FEUILLETEE.get(), 1);
        refus(o, Boulangerie.CORNE.get(), "feuilletee_a_tailler");
        clic(o, Cuisine.COUTEAU_DE_CUISINE.get(), 1);
        refus(o, null, "chocolat_d_abord");
        clic(o, Boulangerie.BARRE_DE_CHOCOLAT.get(), 1);
        refus(o, null, "plaque_pleine");

        // Sans plaque, les morceaux n'ont nulle part où aller.
        BlockPos autre = o.m_7918_(0, 0, 2);
        Jeu.poser(autre, new ItemStack(Boulangerie.TOUR_OBJET.get()), Direction.NORTH);
        clic(autre, Boulangerie.PATE_FEUILLETEE.get(), 1);
        clic(autre, Boulangerie.ROULETTE.get(), 1);
        refus(autre, null, "pas_de_plaque");
    }

    @Test
    void lesPainsBurgerVontSurLaPlaqueEtLevent() {
        BlockPos o = tour(140);
        // The plate goes on first; 4 bare clicks turn the four pieces into balls, and 4 more bring
        // them onto the plate.
        clic(o, Boulangerie.PLAQUE_OBJET.get(), 1);
        clic(o, Boulangerie.PATE_A_PAIN_BURGER.get(), 1);
        clic(o, Boulangerie.CORNE.get(), 1);
        clic(o, null, 4);
        for (int i = 0; i < 4; i++) {
            assertEquals(TourBlockEntity.Morceau.BOULE, be(o).morceau(i));
        }
        clic(o, null, 4);
        // Items.f_42521_, the item refused earlier with "rien_a_dorer", then sesame seeds: each of
        // the 4 pieces has no rise yet, the true flag and the "sesame" topping.
        clic(o, Items.f_42521_, 1);
        clic(o, Crops.GRAINES_DE_SESAME.get(), 1);
        assertEquals(4, pieces(o).size());
        for (Piece p : pieces(o)) {
            assertEquals(new Piece(Viennoiseries.PAIN_BURGER, 0f, true, "sesame"), p);
        }

        // La plaque pleine lève avec le temps, et la copie du client suit.
        Jeu.ticks(40);
        float pousse = pieces(o).get(0).pousse();
        assertTrue(pousse > 0.03f);
        TourBlockEntity client = (TourBlockEntity) Jeu.jeu().f_91073_.m_7702_(o);
        assertTrue(client.plaque().pieces().get(0).pousse() > 0.01f);

        // A bare click takes the plate back with the same rise the server showed, and leaves the
        // tour empty.
        clic(o, null, 1);
        assertEquals(pousse, PlaqueItem.plaque(Jeu.enMain()).pieces().get(3).pousse());
        assertTrue(be(o).vide());
    }

    @Test
    void laFeuilleteeSeTailleSeGarnitEtSeRoule() {
        BlockPos o = tour(150);
        clic(o, Boulangerie.PLAQUE_OBJET.get(), 1);
        clic(o, Boulangerie.PATE_FEUILLETEE.get(), 1);
        clic(o, Boulangerie.ROULETTE.get(), 1);
        // One pistachio filling goes to the first piece only: piece 0 is pistachio and piece 3
        // plain.
        clic(o, Crops.PISTACHE.get(), 1);
        clic(o, null, 4);
        assertEquals(new Piece(Viennoiseries.CROISSANT, "pistache"), pieces(o).get(0));
        assertEquals(new Piece(Viennoiseries.CROISSANT, ""), pieces(o).get(3));
        // This bare click clears the tour; otherwise the next plate would be refused as
        // "deja_une_plaque".
        clic(o, null, 1);

        clic(o, Boulangerie.PLAQUE_OBJET.get(), 1);
        clic(o, Boulangerie.PATE_FEUILLETEE.get(), 1);
        clic(o, Cuisine.COUTEAU_DE_CUISINE.get(), 1);
        // The knife makes rectangles; four chocolate bars and four rolls give four pains au
        // chocolat.
        assertEquals(TourBlockEntity.Morceau.RECTANGLE, be(o).morceau(3));
        clic(o, Boulangerie.BARRE_DE_CHOCOLAT.get(), 4);
        clic(o, null, 4);
        assertEquals(4, pieces(o).size());
        assertEquals(new Piece(Viennoiseries.PAIN_AU_CHOCOLAT, "chocolat"), pieces(o).get(3));
    }
}
