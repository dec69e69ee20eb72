/*
 * Defines furniture blocks spanning up to four cells, laid out from the placed origin cell
 * sideways and upward according to CASES and the facing. Shapes are drawn facing north, one per
 * cell, and pre-rotated into every facing at construction; the origin uses entry 0 and each
 * PartieBlock fetches its own entry through formeDe. Placement checks that every extra cell can be
 * replaced, then writes PartieBlock states carrying the facing and cell index. Replacing the
 * origin with another block removes its matching parts. Clicks are converted into model
 * coordinates and passed to the abstract travailler and travaillerAvec.
 */
package com.dorredor.meuble;

import com.morecubic.port1201.ItemInteractionResult;
import com.morecubic.port1201.Utilisable;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Base de tous les meubles. Un meuble occupe jusqu'à quatre cases (2 de
 * large × 2 de haut) à partir de la case sur laquelle il est posé. Les autres
 * cases reçoivent un {@link PartieBlock} qui redirige vers lui ; casser une
 * case casse tout le meuble.
 *
 * La forme de chaque case est dessinée face au nord : {@code nombre} formes,
 * une par case (dans l'ordre {@code CASES}).
 */
public abstract class MeubleBlock extends BaseEntityBlock implements Utilisable {

    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

    /** Position de chaque case, {décalage latéral, hauteur}, première = case posée. */
    static final int[][] CASES = {{0, 0}, {1, 0}, {0, 1}, {1, 1}};

    private final Supplier<? extends PartieBlock> partie;
    /**
     * Taken from the number of shapes given; loops over cells run from 1 to nombre - 1, index 0
     * being the origin.
     */
    private final int nombre;
    /**
     * First index is the cell in CASES order, second is the facing's m_122416_ value, as laid out
     * by tournees.
     */
    private final VoxelShape[][] formes;

    protected MeubleBlock(BlockBehaviour.Properties proprietes,
            Supplier<? extends PartieBlock> partie, VoxelShape... formes) {
        super(proprietes);
        this.partie = partie;
        this.nombre = formes.length;
        this.formes = new VoxelShape[formes.length][];
        for (int i = 0; i < formes.length; i++) {
            // Each shape is rotated once here, so lookups at runtime are plain array reads.
            this.formes[i] = tournees(formes[i]);
        }
        m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> constructeur) {
        constructeur.m_61104_(FACING);
    }

    /** Sens antihoraire de la façade. */
    public static Direction versLOuest(Direction facade) {
        return facade.m_122428_();
    }

    public static BlockPos caseDe(BlockPos pos, Direction facade, int i) {
        // For i = 0 this returns pos itself; for i = 2 it is the cell directly above pos, whatever
        // the facing.
        return pos.m_5484_(versLOuest(facade), CASES[i][0]).m_6630_(CASES[i][1]);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext contexte) {
        BlockState pose = m_49966_().m_61124_(FACING, contexte.m_8125_().m_122424_());
        // Starting at 1 skips the origin, which the placement context already validates; the
        // facing just computed is used so the cells tested are exactly those poserLesParties later
        // fills.
        for (int i = 1; i < nombre; i++) {
            if (!contexte.m_43725_().m_8055_(
                            caseDe(contexte.m_8083_(), pose.m_61143_(FACING), i)).m_60629_(contexte)) {
                // Returning null refuses the placement, so parts are never written over a cell
                // that fails m_60629_.
                return null;
            }
        }
        return pose;
    }

    @Override
    public void m_6402_(Level monde, BlockPos pos, BlockState etat, LivingEntity poseur, ItemStack pile) {
        super.m_6402_(monde, pos, etat, poseur, pile);
        // Same m_5776_ guard as in m_6810_, so parts are written and removed under the same
        // condition.
        if (!monde.m_5776_()) {
            poserLesParties(monde, pos, etat);
        }
    }

    /** Pose les blocs-parties autour de la case d'origine. */
    public void poserLesParties(Level monde, BlockPos pos, BlockState etat) {
        Direction facade = etat.m_61143_(FACING);
        for (int i = 1; i < nombre; i++) {
            monde.m_7731_(caseDe(pos, facade, i),
                    partie.get().m_49966_()
                            .m_61124_(PartieBlock.FACING, facade)
                            .m_61124_(PartieBlock.PARTIE, i),
                    3);
        }
    }

    @Override
    public VoxelShape m_5940_(BlockState etat, BlockGetter monde, BlockPos pos, CollisionContext contexte) {
        // L'origine ne porte que la forme de sa propre case : les autres cases
        // ont leurs parties.
        return formes[0][etat.m_61143_(FACING).m_122416_()];
    }

    /** Nombre de cases du meuble. */
    int nombre() {
        return nombre;
    }

    VoxelShape formeDe(BlockState meuble, int i) {
        // An index at or past nombre returns m_83144_ rather than reading outside formes.
        return i < nombre ? formes[i][meuble.m_61143_(FACING).m_122416_()] : Shapes.m_83144_();
    }

    @Override
    public RenderShape m_7514_(BlockState etat) {
        return RenderShape.MODEL;
    }

    // --- Interaction : à redéfinir par meuble ---------------------------------

    protected InteractionResult useWithoutItem(BlockState etat, Level monde, BlockPos pos, Player joueur,
            BlockHitResult vise) {
        // The click point is expressed relative to pos, the origin, so subclasses see one
        // coordinate system for the whole piece.
        return travailler(etat, monde, pos, joueur, pointModele(pos, etat, vise.m_82450_()));
    }

    protected ItemInteractionResult useItemOn(ItemStack tenu, BlockState etat, Level monde, BlockPos pos,
            Player joueur, InteractionHand main, BlockHitResult vise) {
        return travaillerAvec(tenu, etat, monde, pos, joueur, main, pointModele(pos, etat, vise.m_82450_()));
    }

    /** Clic droit main vide, au point du modèle. */
    public abstract InteractionResult travailler(BlockState etat, Level monde, BlockPos pos,
            Player joueur, Vec3 point);

    /** Clic droit main pleine. */
    public abstract ItemInteractionResult travaillerAvec(ItemStack tenu, BlockState etat, Level monde,
            BlockPos pos, Player joueur, InteractionHand main, Vec3 point);

    // --- Casse : tout meuble en enlève les parties ----------------------------

    @Override
    public void m_6810_(BlockState etat, Level monde, BlockPos pos, BlockState nouvel, boolean deplace) {
        // Parts are removed only when the block type changes, so a state change that keeps this
        // block does not touch them, and only when m_5776_ is false.
        if (!etat.m_60713_(nouvel.m_60734_()) && !monde.m_5776_()) {
            for (int i = 1; i < nombre; i++) {
                BlockPos autre = caseDe(pos, etat.m_61143_(FACING), i);
                BlockState partie = monde.m_8055_(autre);
                // Only a part with this index and facing is removed, so a different block or
                // another furniture's part at that position is left in place.
                if (partie.m_60734_() instanceof PartieBlock
                        && partie.m_61143_(PartieBlock.PARTIE) == i
                        && partie.m_61143_(PartieBlock.FACING) == etat.m_61143_(FACING)) {
                    monde.m_7471_(autre, false);
                }
            }
        }
        super.m_6810_(etat, monde, pos, nouvel, deplace);
    }

    // --- Rotation / miroir ----------------------------------------------------

    @Override
    public BlockState m_6843_(BlockState etat, Rotation rotation) {
        // Only FACING turns; the shape arrays already hold every facing.
        return etat.m_61124_(FACING, rotation.m_55954_(etat.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState etat, Mirror miroir) {
        return etat.m_60717_(miroir.m_54846_(etat.m_61143_(FACING)));
    }

    // --- Géométrie partagée ---------------------------------------------------

    /** Rotation de l'élément de modèle selon le sens de la facade. */
    public static float versLaFacade(Direction face) {
        // Arithmetic on the 2D value v gives -((v + 2) % 4) × 90: v = 2 gives 0 degrees, v = 3
        // gives -90, v = 0 gives -180 and v = 1 gives -270.
        return -((face.m_122416_() + 2) % 4) * 90.0F;
    }

    /** Point monde du clic → repère du modèle (origine au centre du bloc, en seizièmes). */
    public static Vec3 pointModele(BlockPos meuble, BlockState etat, Vec3 monde) {
        // Horizontal offsets are measured from the block centre, in sixteenths; y is measured from
        // the block bottom, not from its centre.
        double wx = (monde.f_82479_ - meuble.m_123341_() - 0.5) * 16.0;
        double wz = (monde.f_82481_ - meuble.m_123343_() - 0.5) * 16.0;
        // 0.017453292 is π/180, converting degrees to radians.
        float a = versLaFacade(etat.m_61143_(FACING)) * 0.017453292F;
        double c = Mth.m_14089_(a);
        double s = Mth.m_14031_(a);
        // At 0 degrees the point is unchanged, so a click at x + 0.75 gives model x = 4; at -90
        // degrees (c = 0, s = -1) model x equals wz and model z equals -wx.
        return new Vec3(wx * c - wz * s, (monde.f_82480_ - meuble.m_123342_()) * 16.0, wx * s + wz * c);
    }

    /** Point modèle → point monde. */
    public static Vec3 pointMonde(BlockPos meuble, BlockState etat, double x, double y, double z) {
        float a = versLaFacade(etat.m_61143_(FACING)) * 0.017453292F;
        double c = Mth.m_14089_(a);
        double s = Mth.m_14031_(a);
        // This applies the transposed rotation of pointModele and then undoes the centring and
        // scaling, so pointMonde applied to pointModele's result returns the original world point.
        return new Vec3(meuble.m_123341_() + 0.5 + (x * c + z * s) / 16.0,
                meuble.m_123342_() + y / 16.0,
                meuble.m_123343_() + 0.5 + (-x * s + z * c) / 16.0);
    }

    /** Tourne une forme dessinée face au nord vers les quatre sens (indexés par leur valeur 2D). */
    public static VoxelShape[] tournees(VoxelShape nord) {
        VoxelShape[] formes = new VoxelShape[4];
        for (Direction face : Direction.Plane.HORIZONTAL) {
            // The facing whose value equals NORTH's gets 0 quarter turns; one value above gets 1,
            // and one value below gets (-1 + 4) % 4 = 3.
            int quarts = ((face.m_122416_() - Direction.NORTH.m_122416_()) + 4) % 4;
            VoxelShape forme = nord;
            for (int k = 0; k < quarts; k++) {
                forme = quartDeTour(forme);
            }
            formes[face.m_122416_()] = forme;
        }
        return formes;
    }

    private static VoxelShape quartDeTour(VoxelShape forme) {
        // A one-element array lets the lambda build up the union, since captured locals must be
        // effectively final.
        VoxelShape[] tournee = {Shapes.m_83040_()};
        forme.m_83286_((x0, y0, z0, x1, y1, z1) ->
                tournee[0] = Shapes.m_83110_(tournee[0],
                        Shapes.m_83048_(1 - z1, y0, x0, 1 - z0, y1, x1)));
        return tournee[0];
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
        // Both relay methods lead to the same handlers, so subclasses customise travailler and
        // travaillerAvec rather than these.
        return useItemOn(objet, etat, monde, pos, joueur, main, vise);
    }

    @Override
    public InteractionResult port$sansObjet(BlockState etat, Level monde, BlockPos pos, Player joueur,
            BlockHitResult vise) {
        return useWithoutItem(etat, monde, pos, joueur, vise);
    }
}
