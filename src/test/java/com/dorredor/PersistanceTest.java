/*
 * Places four machines, drives each into a busy state with clicks, energy and ticks, then saves
 * the world and reopens it as "essai". It checks that every position comes back with the same
 * block state and saved tag, and that the client copy agrees with the server copy. A running
 * laminoir turn is also checked to finish once the world is reopened. The second test loads block
 * entities built outside the world from empty or partial tags and checks the values they fall back
 * to.
 */
package com.dorredor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dorredor.couche.CoucheBlockEntity;
import com.dorredor.four.FourBlockEntity;
import com.dorredor.fournee.Piece;
import com.dorredor.laminoir.LaminoirBlockEntity;
import com.dorredor.tour.TourBlockEntity;
import com.morecubic.port1201.Capabilities;
import com.morecubic.port1201.Caps;
import com.morefood.cuisine.baratte.Baratte;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

/** La sauvegarde du monde, son rechargement et la copie du client (job 9). */
class PersistanceTest {

    /** Un clic sur le dessus du meuble, comme les essais. */
    private static void dessus(BlockPos ou, ItemStack pile) {
        // The hit point is derived from ou, offset by (0, 0.3, 0), with face UP, so the click
        // lands on the top of the block and not on a side.
        Jeu.clic(pile, new BlockHitResult(Vec3.m_82512_(ou).m_82520_(0, 0.3, 0), Direction.UP, ou, false));
    }

    /**
     * Each machine gets its own zone; the test uses x values 20 apart, so the machines don't share
     * a position.
     */
    private static BlockPos poser(int x, Item meuble) {
        BlockPos o = Jeu.zone(x, 0);
        Jeu.poser(o, new ItemStack(meuble), Direction.NORTH);
        return o;
    }

    private static BlockEntity be(BlockPos p) {
        return Jeu.monde().m_7702_(p);
    }

    /** La copie du client est celle du serveur. */
    private static void assertCopieEgale(BlockPos p) {
        // The server tag from m_5995_ is compared with the one read through Jeu.jeu().f_91073_ at
        // the same position, so a change that never reaches the client fails here.
        assertEquals(be(p).m_5995_(), Jeu.jeu().f_91073_.m_7702_(p).m_5995_());
    }

    @Test
    void lesMachinesReviennentAuRechargement() {
        Jeu.jeu();
        BlockPos tour = poser(705, Boulangerie.TOUR_OBJET.get()), couche = poser(725, Boulangerie.COUCHE_OBJET.get()),
                four = poser(745, Boulangerie.FOUR_OBJET.get()), laminoir = poser(765, Boulangerie.LAMINOIR_OBJET.get());
        // Only the oven and the laminoir get energy, 12 000 units each through the UP face; the
        // check after reopening needs some of it still stored in the oven.
        for (BlockPos p : List.of(four, laminoir)) {
            Caps.get(Jeu.monde(), Capabilities.EnergyStorage.BLOCK, p, Direction.UP).receiveEnergy(12_000, false);
        }
        ItemStack plaque = new ItemStack(Boulangerie.PLAQUE_OBJET.get());
        // A plate holding one chocolate croissant, so tour.plaque() must be non-null after
        // reopening.
        PlaqueItem.poser(plaque, new Piece.Plaque(List.of(new Piece(Viennoiseries.CROISSANT, "chocolat"))));
        dessus(tour, plaque);
        dessus(couche, new ItemStack(Boulangerie.BAGUETTE_CRUE.get()));
        // The 20 ticks that follow let the oven warm up; after reopening, its temperature must
        // still be above 20.
        Jeu.cliquer(four, ItemStack.f_41583_, 4.75, 15.9, -7.7);
        Jeu.ticks(20);
        ItemStack pelle = new ItemStack(Boulangerie.ENFOURNEUR.get());
        // One pâte is loaded on the peel and put in the oven, so f.pain(0) is expected to be
        // non-null after reopening.
        EnfourneurItem.charger(pelle, new Pate(1f, true));
        Jeu.cliquer(four, pelle, -10, 20, -7.7);
        // Détrempe, butter, then two bare-hand clicks and 10 ticks leave the laminoir mid-turn,
        // which enCours() must still report after reopening.
        dessus(laminoir, new ItemStack(Boulangerie.DETREMPE.get()));
        dessus(laminoir, new ItemStack(Baratte.BEURRE.get()));
        dessus(laminoir, ItemStack.f_41583_);
        dessus(laminoir, ItemStack.f_41583_);
        Jeu.ticks(10);

        List<BlockPos> machines = List.of(tour, couche, four, laminoir);
        // Each entry pairs the block state with the saveWithoutMetadata tag; comparing the lists
        // compares the pairs in order.
        var avant = machines.stream().map(p -> List.of(Jeu.monde().m_8055_(p), be(p).saveWithoutMetadata())).toList();
        // The save must come before reopening; otherwise the reopened world would not hold the
        // state built above.
        Jeu.jeu().m_91092_().sauver();
        Jeu.jeu().openWorld("essai", null);

        assertEquals(avant, machines.stream().map(p -> List.of(Jeu.monde().m_8055_(p), be(p).saveWithoutMetadata())).toList());
        machines.forEach(PersistanceTest::assertCopieEgale);
        FourBlockEntity f = (FourBlockEntity) be(four);
        assertTrue(((TourBlockEntity) be(tour)).plaque() != null && ((CoucheBlockEntity) be(couche)).pain(0) != null
                && f.pain(0) != null && f.temperature() > 20 && f.courant().getEnergyStored() > 0);
        LaminoirBlockEntity l = (LaminoirBlockEntity) be(laminoir);
        assertTrue(l.enCours());

        // Le tour reprend où il en était, et sa fin part vers le client.
        Jeu.ticks(84);
        assertEquals(1, l.tours());
        assertCopieEgale(laminoir);
    }

    @Test
    void uneVieilleSauvegardePrendLesValeursParDefaut() {
        Jeu.jeu();
        BlockPos o = new BlockPos(790, 64, 0);
        // Built directly, not placed in the world; loading an empty tag must give the ambient
        // temperature and a door value of -100.
        FourBlockEntity four = new FourBlockEntity(o, Boulangerie.FOUR.get().m_49966_());
        four.m_142466_(new CompoundTag());
        assertEquals(FourBlockEntity.AMBIANTE, four.temperature());
        assertEquals(-100L, four.porte());

        // Une étape inconnue devient la dernière ; sans « debut », pas de tour en cours.
        LaminoirBlockEntity laminoir = new LaminoirBlockEntity(o, Boulangerie.LAMINOIR.get().m_49966_());
        CompoundTag tag = new CompoundTag();
        // Step 9 has no Etape of its own and must load as ENFERME.
        tag.m_128405_("etape", 9);
        laminoir.m_142466_(tag);
        assertEquals(LaminoirBlockEntity.Etape.ENFERME, laminoir.etape());
        assertFalse(laminoir.enCours());

        // Une masse sans ouvrage est du pain ; sans « dernier », aucun.
        TourBlockEntity tour = new TourBlockEntity(o, Boulangerie.TOUR.get().m_49966_());
        tag = new CompoundTag();
        // Only "masse" is set, so the ouvrage must load as PAIN and dernier as -1.
        tag.m_128379_("masse", true);
        tour.m_142466_(tag);
        assertEquals(TourBlockEntity.Ouvrage.PAIN, tour.ouvrage());
        assertEquals(-1, tour.dernier());
    }
}
