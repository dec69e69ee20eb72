// Stand-in for the port library's com.morecubic.port1201.ItemInteractionResult (plain, for the stand-in game).
package com.morecubic.port1201;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/** The 1.21 answer of a block used with an item in hand. */
public enum ItemInteractionResult {
    SUCCESS, CONSUME, PASS_TO_DEFAULT_BLOCK_INTERACTION, FAIL;

    public static ItemInteractionResult sidedSuccess(boolean clientSide) { return clientSide ? SUCCESS : CONSUME; }

    public InteractionResult result() {
        return switch (this) {
            case SUCCESS -> InteractionResult.SUCCESS;
            case CONSUME -> InteractionResult.CONSUME;
            case FAIL -> InteractionResult.FAIL;
            default -> InteractionResult.PASS;
        };
    }

    /**
     * 1.20.1's use relayed to 1.21's pair: with an item in hand, the with-item function; if that
     * passes to the default interaction (or the hand is empty) and it is the main hand, the without-item one.
     */
    public static InteractionResult utiliser(AvecObjet avec, SansObjet sans, BlockState etat, Level monde, BlockPos pos,
            Player joueur, InteractionHand main, BlockHitResult vise) {
        ItemStack tenu = joueur.m_21120_(main);
        if (!tenu.m_41619_()) {
            ItemInteractionResult r = avec.utiliser(tenu, etat, monde, pos, joueur, main, vise);
            if (r != PASS_TO_DEFAULT_BLOCK_INTERACTION) return r.result();
        }
        return main == InteractionHand.MAIN_HAND ? sans.utiliser(etat, monde, pos, joueur, vise) : InteractionResult.PASS;
    }

    public interface AvecObjet {
        ItemInteractionResult utiliser(ItemStack tenu, BlockState etat, Level monde, BlockPos pos, Player joueur,
                InteractionHand main, BlockHitResult vise);
    }

    public interface SansObjet {
        InteractionResult utiliser(BlockState etat, Level monde, BlockPos pos, Player joueur, BlockHitResult vise);
    }
}
