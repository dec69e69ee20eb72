/*
 * A secondary furniture cell that stores a facing and a cell index, finds its origin by reversing
 * MeubleBlock.caseDe, and takes its shape, pick item and click handling from the MeubleBlock found
 * there. It renders as INVISIBLE, so only the origin's model is drawn. Removing a part whose
 * origin still matches calls m_46961_ on the origin, and the origin's own m_6810_ handles its
 * remaining parts. When no MeubleBlock sits at the computed origin, the part falls back to
 * m_83144_ as its shape, PASS results and an empty stack.
 */
package com.dorredor.meuble;

import com.morecubic.port1201.ItemInteractionResult;
import com.morecubic.port1201.Utilisable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Case secondaire d'un meuble : invisible, sa forme vient du meuble d'origine.
 * Il transmet les interactions au meuble avec le point du clic, exprimé dans
 * le repère du modèle du meuble.
 */
public class PartieBlock extends Block implements Utilisable {

    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;
    /**
     * Values 1 to 3 index MeubleBlock.CASES; 0 is the origin itself and is never a part.
     */
    public static final IntegerProperty PARTIE = IntegerProperty.m_61631_("partie", 1, 3);

    public PartieBlock(BlockBehaviour.Properties proprietes) {
        super(proprietes);
        m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(PARTIE, 1));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> constructeur) {
        constructeur.m_61104_(FACING, PARTIE);
    }

    /** Case du meuble : décalage inverse au placement. */
    public static BlockPos meuble(BlockState etat, BlockPos pos) {
        // Undoes caseDe: for PARTIE 3, CASES[3] = {1, 1}, so it moves one step against
        // versLOuest(facing) and one cell down, landing on the origin that placed it.
        int[] d = MeubleBlock.CASES[etat.m_61143_(PARTIE)];
        return pos.m_5484_(MeubleBlock.versLOuest(etat.m_61143_(FACING)), -d[0]).m_6625_(d[1]);
    }

    @Override
    public VoxelShape m_5940_(BlockState etat, BlockGetter monde, BlockPos pos, CollisionContext contexte) {
        // Read from the origin's current state on each call, so the shape follows the origin's
        // facing.
        BlockState meuble = monde.m_8055_(meuble(etat, pos));
        return meuble.m_60734_() instanceof MeubleBlock bloc
                ? bloc.formeDe(meuble, etat.m_61143_(PARTIE))
                : Shapes.m_83144_();
    }

    @Override
    public RenderShape m_7514_(BlockState etat) {
        return RenderShape.INVISIBLE;
    }

    protected InteractionResult useWithoutItem(BlockState etat, Level monde, BlockPos pos, Player joueur,
            BlockHitResult vise) {
        BlockPos meuble = meuble(etat, pos);
        BlockState etatMeuble = monde.m_8055_(meuble);
        if (etatMeuble.m_60734_() instanceof MeubleBlock bloc) {
            return bloc.travailler(etatMeuble, monde, meuble, joueur,
                    MeubleBlock.pointModele(meuble, etatMeuble, vise.m_82450_()));
        }
        return InteractionResult.PASS;
    }

    protected ItemInteractionResult useItemOn(ItemStack tenu, BlockState etat, Level monde, BlockPos pos,
            Player joueur, InteractionHand main, BlockHitResult vise) {
        BlockPos meuble = meuble(etat, pos);
        BlockState etatMeuble = monde.m_8055_(meuble);
        if (etatMeuble.m_60734_() instanceof MeubleBlock bloc) {
            return bloc.travaillerAvec(tenu, etatMeuble, monde, meuble, joueur, main,
                    MeubleBlock.pointModele(meuble, etatMeuble, vise.m_82450_()));
        }
        // Returned when no MeubleBlock sits at the origin.
        return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
    }

    @Override
    public ItemStack getCloneItemStack(BlockState etat, HitResult vise, BlockGetter monde, BlockPos pos,
            Player joueur) {
        BlockState meuble = monde.m_8055_(meuble(etat, pos));
        // Gives the furniture's own item, so picking any cell selects the whole piece.
        return meuble.m_60734_() instanceof MeubleBlock
                ? new ItemStack(meuble.m_60734_())
                : ItemStack.f_41583_;
    }

    @Override
    public void m_6810_(BlockState etat, Level monde, BlockPos pos, BlockState nouvel, boolean deplace) {
        // Same guards as MeubleBlock.m_6810_: a block type change, and m_5776_ false.
        if (!etat.m_60713_(nouvel.m_60734_()) && !monde.m_5776_()) {
            BlockPos meuble = meuble(etat, pos);
            // Checked first, so a block at the origin that is not this part's furniture is left
            // standing.
            if (appartient(etat, monde.m_8055_(meuble))) {
                // Casser n'importe quelle partie supprime tout le meuble.
                monde.m_46961_(meuble, true);
            }
        }
        super.m_6810_(etat, monde, pos, nouvel, deplace);
    }

    /** Le bloc à la case d'origine est-il bien le meuble de cette partie ? */
    static boolean appartient(BlockState partie, BlockState meuble) {
        // PARTIE < nombre() rejects part indices the furniture doesn't have: with nombre 2, only
        // part 1 belongs.
        return meuble.m_60734_() instanceof MeubleBlock bloc
                && meuble.m_61143_(MeubleBlock.FACING) == partie.m_61143_(FACING)
                && partie.m_61143_(PARTIE) < bloc.nombre();
    }

    // --- Relais Utilisable ----------------------------------------------------

    @Override
    public InteractionResult m_6227_(BlockState etat, Level monde, BlockPos pos, Player joueur,
            InteractionHand main, BlockHitResult vise) {
        return ItemInteractionResult.utiliser(this::useItemOn, this::useWithoutItem,
                etat, monde, pos, joueur, main, vise);
    }

    @Override
    public ItemInteractionResult port$avecObjet(ItemStack objet, BlockState etat, Level monde,
            BlockPos pos, Player joueur, InteractionHand main, BlockHitResult vise) {
        // Both relay methods feed the same handlers that forward to the origin.
        return useItemOn(objet, etat, monde, pos, joueur, main, vise);
    }

    @Override
    public InteractionResult port$sansObjet(BlockState etat, Level monde, BlockPos pos, Player joueur,
            BlockHitResult vise) {
        return useWithoutItem(etat, monde, pos, joueur, vise);
    }
}
