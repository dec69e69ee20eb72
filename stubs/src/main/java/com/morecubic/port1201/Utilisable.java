// Stand-in for the port library's com.morecubic.port1201.Utilisable (plain, for the stand-in game).
package com.morecubic.port1201;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/** A block with the 1.21 pair of uses (with an item, without one), relayed from 1.20.1's use. */
public interface Utilisable {
    ItemInteractionResult port$avecObjet(ItemStack objet, BlockState etat, Level monde, BlockPos pos, Player joueur,
            InteractionHand main, BlockHitResult vise);

    InteractionResult port$sansObjet(BlockState etat, Level monde, BlockPos pos, Player joueur, BlockHitResult vise);
}
