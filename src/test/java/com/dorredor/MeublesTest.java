/*
 * Places, clicks and breaks multi-cell furniture through Jeu, as a player would. Placing turns the
 * furniture to face the player and fills its other cells with part blocks, which pass clicks and
 * clone requests on to the origin. Breaking any cell removes every cell with a single drop.
 * Placement is refused when a cell is taken, and click points in the model's frame follow the
 * furniture's rotation.
 */
package com.dorredor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dorredor.meuble.MeubleBlock;
import com.dorredor.meuble.PartieBlock;
import com.dorredor.tour.TourBlockEntity;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.Test;

/** Les meubles posés, cliqués, cassés et copiés comme par un joueur (job 2). */
class MeublesTest {

    /** Les objets tombés autour du meuble. */
    private static List<ItemStack> tombes(BlockPos o) {
        // Collects item entities in the origin block's box grown by 3 in every direction, so drops
        // from any cell of the furniture are seen.
        return Jeu.monde().m_6443_(ItemEntity.class, new AABB(o).m_82400_(3), e -> true).stream()
                .map(ItemEntity::getItem).toList();
    }

    private static String message() {
        return ((MutableComponent) Jeu.joueur().lastMessage).getKey();
    }

    @Test
    void leMeubleSePoseSeCliqueEtSeCasseEntier() {
        BlockPos o = Jeu.zone(100, 0);
        ItemStack objet = new ItemStack(Boulangerie.TOUR_OBJET.get());
        Jeu.poser(o, objet, Direction.EAST);
        assertTrue(objet.m_41619_());
        // A player looking east gets furniture facing west, back toward them.
        assertEquals(Direction.WEST, Jeu.monde().m_8055_(o).m_61143_(MeubleBlock.FACING));
        BlockPos p = MeubleBlock.caseDe(o, Direction.WEST, 1);
        BlockState partie = Jeu.monde().m_8055_(p);
        assertEquals(Boulangerie.PARTIE.get(), partie.m_60734_());
        assertEquals(Direction.WEST, partie.m_61143_(PartieBlock.FACING));

        // Un clic sur la partie atteint le tour.
        Jeu.cliquer(o, new ItemStack(Boulangerie.PATE_A_PAIN.get()), -16, 15, 0);
        assertTrue(((TourBlockEntity) Jeu.monde().m_7702_(o)).masse());
        assertEquals(Boulangerie.TOUR_OBJET.get(), partie.m_60734_()
                .getCloneItemStack(partie, null, Jeu.monde(), p, Jeu.joueur()).m_41720_());

        // Casser la partie casse tout le meuble, qui tombe une fois.
        Jeu.monde().m_46961_(p, true);
        assertTrue(Jeu.monde().m_8055_(o).isAir());
        assertTrue(Jeu.monde().m_8055_(p).isAir());
        List<ItemStack> tombes = tombes(o);
        assertEquals(1, tombes.size());
        assertEquals(Boulangerie.TOUR_OBJET.get(), tombes.get(0).m_41720_());
    }

    @Test
    void uneCasePriseRefuseEtLePointSuitLeRepere() {
        BlockPos o = Jeu.zone(110, 0);
        // Looking north gives a south facing, so the stone fills the cell that caseDe gives for
        // index 1; the placement fails and the item is kept.
        BlockPos prise = MeubleBlock.caseDe(o, Direction.SOUTH, 1);
        Jeu.monde().m_7731_(prise, Blocks.f_50470_.m_49966_(), 3);
        ItemStack objet = new ItemStack(Boulangerie.FOUR_OBJET.get());
        Jeu.poser(o, objet, Direction.NORTH);
        assertEquals(1, objet.m_41613_());
        assertTrue(Jeu.monde().m_8055_(o).isAir());
        assertEquals(Blocks.f_50470_, Jeu.monde().m_8055_(prise).m_60734_());

        // Le four (quatre cases) posé de côté : le point du clic arrive dans son repère.
        Jeu.poser(o, objet, Direction.WEST);
        // Facing east, the same model points used in FourTest still reach the switch and the
        // temperature readout, as their message keys show.
        Jeu.cliquer(o, ItemStack.f_41583_, 4.75, 17, -7.7);
        assertEquals("message.morefood_bakery.four.allume", message());
        Jeu.cliquer(o, ItemStack.f_41583_, -10, 17, -7.7);
        assertEquals("message.morefood_bakery.four.temperature", message());

        // Casser l'origine enlève les trois parties ; le four ne tombe qu'une fois.
        Jeu.monde().m_46961_(o, true);
        // The oven covers the four cells that caseDe gives for indices 0 to 3 with its east
        // facing.
        for (int i = 0; i < 4; i++) {
            assertTrue(Jeu.monde().m_8055_(MeubleBlock.caseDe(o, Direction.EAST, i)).isAir());
        }
        assertEquals(1, tombes(o).size());
    }
}
