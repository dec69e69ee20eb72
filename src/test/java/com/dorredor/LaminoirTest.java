/*
 * Works the sheeter through clicks at (0, 10, 0) of its frame. A detrempe, then butter, then a
 * bare-hand click enclose the butter. Each further bare-hand click starts one of three turns of 84
 * ticks, and a last click hands out puff pastry and empties the sheeter. Each turn takes 2400 FE
 * from the storage returned by courant(), unless a redstone block sits below. The third test
 * checks each refusal message, taking ingredients back while sneaking, and clicks ignored while a
 * turn runs.
 */
package com.dorredor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dorredor.laminoir.LaminoirBlockEntity;
import com.dorredor.laminoir.LaminoirBlockEntity.Etape;
import com.morecubic.port1201.Capabilities;
import com.morecubic.port1201.Caps;
import com.morefood.cuisine.baratte.Baratte;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

/** Le laminoir : détrempe, beurre, tourage en trois tours, feuilletée (job 7). */
class LaminoirTest {

    private static final ItemStack RIEN = ItemStack.f_41583_;

    private static LaminoirBlockEntity laminoir(int x) {
        return Jeu.meuble(x, Boulangerie.LAMINOIR_OBJET.get());
    }

    private static void clic(LaminoirBlockEntity l, ItemStack pile) {
        Jeu.cliquer(l.m_58899_(), pile, 0, 10, 0);
    }

    private static void alimenter(LaminoirBlockEntity l, int fe) {
        Caps.get(Jeu.monde(), Capabilities.EnergyStorage.BLOCK, l.m_58899_(), null).receiveEnergy(fe, false);
    }

    private static ItemStack beurre() {
        return new ItemStack(Baratte.BEURRE.get());
    }

    private static String message() {
        return Jeu.joueur().lastMessage.getString();
    }

    /**
     * Only one detrempe of the two is taken, and the bare-hand click that follows moves the step
     * to ENFERME; every test calls this before starting a turn.
     */
    private static void enfermer(LaminoirBlockEntity l) {
        ItemStack detrempe = new ItemStack(Boulangerie.DETREMPE.get(), 2);
        clic(l, detrempe);
        assertEquals(1, detrempe.m_41613_());
        clic(l, beurre());
        assertTrue(Jeu.enMain().m_41619_());
        clic(l, RIEN);
        assertEquals(Etape.ENFERME, l.etape());
    }

    @Test
    void leLaminoirTourneLaFeuilletee() {
        LaminoirBlockEntity l = laminoir(400);
        alimenter(l, 12000);
        enfermer(l);
        for (int tour = 1; tour <= 3; tour++) {
            clic(l, RIEN);
            assertEquals("Turn " + tour + " of 3", message());
            Jeu.ticks(84);
            assertEquals(tour, l.tours());
            // cote() alternates with each turn: 1, then 0, then 1 after the third turn.
            assertEquals(tour % 2, l.cote());
        }
        // Three turns cost 7200 FE, leaving 4800 of the 12000 supplied.
        assertEquals(12000 - 3 * 2400, l.courant().getEnergyStored());
        clic(l, RIEN);
        assertEquals(Boulangerie.PATE_FEUILLETEE.get(), Jeu.enMain().m_41720_());
        assertEquals(Etape.VIDE, l.etape());
    }

    @Test
    void unSignalDeRedstoneFaitTournerSansCourant() {
        LaminoirBlockEntity l = laminoir(420);
        BlockPos dessous = l.m_58899_().m_7495_();
        // With a redstone block below and no energy supplied, the first turn still runs and the
        // stored energy stays at 0.
        Jeu.monde().m_7731_(dessous, Blocks.REDSTONE_BLOCK.m_49966_(), 3);
        enfermer(l);
        clic(l, RIEN);
        assertEquals("Turn 1 of 3", message());
        Jeu.ticks(84);
        assertEquals(1, l.tours());
        assertEquals(0, l.courant().getEnergyStored());
        // Replacing the block with stone removes the signal, so the next turn is refused.
        Jeu.monde().m_7731_(dessous, Blocks.f_50470_.m_49966_(), 3);
        clic(l, RIEN);
        assertEquals("Not enough power", message());
        assertFalse(l.enCours());
    }

    @Test
    void leLaminoirRefuseEtRend() {
        LaminoirBlockEntity l = laminoir(410);
        clic(l, RIEN);
        assertEquals("The sheeter is empty", message());
        clic(l, beurre());
        assertEquals("Put a detrempe in first", message());
        clic(l, new ItemStack(Boulangerie.DETREMPE.get()));
        clic(l, RIEN);
        assertEquals("Add butter first", message());
        clic(l, new ItemStack(Boulangerie.DETREMPE.get()));
        assertEquals("The sheeter is busy", message());
        clic(l, beurre());
        clic(l, beurre());
        assertEquals("The butter is already there", message());
        // Accroupi, la main nue reprend détrempe et beurre.
        Jeu.jeu().f_91074_.setShiftKeyDown(true);
        clic(l, RIEN);
        assertEquals(List.of(Boulangerie.DETREMPE.get(), Baratte.BEURRE.get()), Jeu.joueur().m_150109_()
                .f_35974_.stream().filter(p -> !p.m_41619_()).map(ItemStack::m_41720_).toList());
        assertEquals(Etape.VIDE, l.etape());
        Jeu.jeu().f_91074_.setShiftKeyDown(false);
        // Sans courant, pas de tour ; pendant un tour, les clics sont avalés.
        enfermer(l);
        clic(l, RIEN);
        assertEquals("Not enough power", message());
        assertFalse(l.enCours());
        // 2400 FE is exactly one turn. The second click lands during that turn and changes
        // nothing, so the message stays at turn 1.
        alimenter(l, 2400);
        clic(l, RIEN);
        clic(l, RIEN);
        assertEquals("Turn 1 of 3", message());
        assertTrue(l.enCours());
    }
}
