/*
 * Handles the player's work at the laminator, while the state lives in LaminoirBlockEntity.
 * Holding dough or butter places it; a bare hand encloses the butter, starts a rolling pass, or
 * takes the finished puff pastry, and sneaking takes back what lies on the belt. Each change is
 * handed to Gestes.jouer as a callback, alongside the gesture name, the held item and the belt
 * point. A server-only ticker makes the passes advance.
 */
package com.dorredor.laminoir;

import com.dorredor.Boulangerie;
import com.dorredor.Gestes;
import com.dorredor.meuble.MeubleBlock;
import com.dorredor.meuble.PartieBlock;
import com.morecubic.port1201.ItemInteractionResult;
import com.morefood.cuisine.baratte.Baratte;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

/**
 * Le laminoir : on y pose la détrempe, puis le beurre, on l'enferme, et trois tours donnent la pâte feuilletée.
 */
public class LaminoirBlock extends MeubleBlock {

    /**
     * Any item in the c:foods/butter item tag counts as butter, so butter from other mods is
     * accepted too.
     */
    public static final TagKey<Item> BEURRE = TagKey.m_203882_(
            Registries.f_256913_, new ResourceLocation("c", "foods/butter"));
    public static final float TAPIS_Y = 11.5F;
    /** Position du tapis, en 16es, pour chacun des deux côtés. */
    public static final float[] TAPIS_X = {1.6F, -17.6F};
    public static final float ROULEAUX_X = -8.0F;

    public LaminoirBlock(BlockBehaviour.Properties props, Supplier<? extends PartieBlock> partie) {
        super(props, partie,
                Block.m_49796_(0, 0, 1.4, 16, 19, 14.6),
                Block.m_49796_(0, 0, 2, 16, 12, 14));
    }

    @Override
    public BlockEntity m_142194_(BlockPos p, BlockState s) {
        return new LaminoirBlockEntity(p, s);
    }

    @Override
    @SuppressWarnings({"unchecked", "deprecation"})
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(
            Level level, BlockState state, BlockEntityType<T> type) {
        // The ticker exists only on the server and only for this block entity type. Clients
        // receive the finished passes through the block updates sent by marquer.
        if (level.m_5776_() || type != Boulangerie.LAMINOIR_BE.get()) return null;
        return (lvl, pos, st, be) -> LaminoirBlockEntity.tick(lvl, pos, st, (LaminoirBlockEntity) be);
    }

    // --- les entrées : la détrempe se pose, puis le beurre ---

    /**
     * Le point du tapis où se jouent les gestes, selon le côté où se trouve la pâte.
     */
    static Vec3 cible(BlockPos meuble, BlockState etat, LaminoirBlockEntity l) {
        // The side flips after every pass, so the gestures follow the dough. Side 0 uses x 1.6 and
        // side 1 uses x −17.6.
        return pointMonde(meuble, etat, TAPIS_X[l.cote()], 13.5, 0.0);
    }

    @Override
    @SuppressWarnings("deprecation")
    public ItemInteractionResult travaillerAvec(ItemStack tenu, BlockState etat, Level level,
                                                  BlockPos pos, Player joueur, InteractionHand main,
                                                  Vec3 point) {
        // Without this block entity there is nothing to work, so vanilla handling takes over.
        if (!(level.m_7702_(pos) instanceof LaminoirBlockEntity l)) return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        // On the client, sp is null and no gesture is played, but the call still reports success
        // on both sides.
        ServerPlayer sp = joueur instanceof ServerPlayer s ? s : null;

        // la détrempe ne se pose que sur un laminoir vide
        if (tenu.m_150930_(Boulangerie.DETREMPE.get())) {
            if (l.etape() != LaminoirBlockEntity.Etape.VIDE) return message(level, joueur, "occupe");
            if (sp != null) Gestes.jouer(level, l, l::changement, sp, "poser_masse",
                    tenu.m_255036_(1), cible(pos, etat, l), () -> {
                // The main hand may hold something else by the time the callback runs. Rechecking
                // it stops the dough being placed while another item is consumed.
                if (!sp.m_21205_().m_150930_(Boulangerie.DETREMPE.get())) return;
                l.poserDetrempe();
                consommer(sp);
                level.m_5594_(null, pos, SoundEvents.f_12392_, SoundSource.BLOCKS, 0.7f, 0.8f);
            });
            return ItemInteractionResult.sidedSuccess(level.m_5776_());
        }
        if (tenu.m_204117_(BEURRE)) {
            // Butter on an empty belt asks for dough first. At the BEURRE or ENFERME step, it
            // reports that butter is already there.
            if (l.etape() != LaminoirBlockEntity.Etape.DETREMPE)
                return message(level, joueur, l.etape() == LaminoirBlockEntity.Etape.VIDE
                        ? "detrempe_d_abord" : "deja_beurre");
            if (sp != null) Gestes.jouer(level, l, l::changement, sp, "garnir",
                    tenu.m_255036_(1), cible(pos, etat, l), () -> {
                if (!sp.m_21205_().m_204117_(BEURRE)) return;
                l.poserBeurre();
                consommer(sp);
                level.m_5594_(null, pos, SoundEvents.f_11967_, SoundSource.BLOCKS, 0.6f, 1.0f);
            });
            return ItemInteractionResult.sidedSuccess(level.m_5776_());
        }
        return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
    }

    // --- à main nue : enfermer le beurre, lancer les tours, prendre la feuilletée ---

    @Override
    @SuppressWarnings("deprecation")
    public InteractionResult travailler(BlockState etat, Level level, BlockPos pos,
                                          Player joueur, Vec3 point) {
        if (!(level.m_7702_(pos) instanceof LaminoirBlockEntity l)) return InteractionResult.m_19078_(level.m_5776_());
        if (!(joueur instanceof ServerPlayer sp)) return InteractionResult.m_19078_(level.m_5776_());
        // While a pass is running, every bare-hand click, sneaking included, is swallowed without
        // effect.
        if (l.enCours()) return InteractionResult.CONSUME;

        // Sneaking gives items back only before the butter is enclosed. Once at ENFERME, the dough
        // can only leave as finished pastry.
        if (joueur.m_6144_()) {
            // récupérer ce qui est sur le tapis : la détrempe, et le beurre s'il a été posé
            if (l.etape() == LaminoirBlockEntity.Etape.DETREMPE
                    || l.etape() == LaminoirBlockEntity.Etape.BEURRE) {
                donner(sp, new ItemStack(Boulangerie.DETREMPE.get()));
                if (l.etape() == LaminoirBlockEntity.Etape.BEURRE)
                    donner(sp, new ItemStack(Baratte.BEURRE.get()));
                // vider also clears the passes done and any running pass.
                l.vider();
            }
            return InteractionResult.CONSUME;
        }
        switch (l.etape()) {
            case VIDE -> message(level, joueur, "vide");
            case DETREMPE -> message(level, joueur, "beurre_d_abord");
            // Enclosing needs no item, so the gesture is played with an empty stack.
            case BEURRE -> Gestes.jouer(level, l, l::changement, sp,
                        "enfermer", ItemStack.f_41583_, cible(pos, etat, l), () -> {
                    l.enfermer();
                    level.m_5594_(null, pos, SoundEvents.f_12388_,
                            SoundSource.BLOCKS, 0.6f, 0.9f);
                });
            case ENFERME -> {
                if (l.feuilleteePrete()) {
                    Gestes.jouer(level, l, l::changement, sp, "prendre_baguette",
                            ItemStack.f_41583_, cible(pos, etat, l), () -> {
                        l.vider();
                        donner(sp, new ItemStack(Boulangerie.PATE_FEUILLETEE.get()));
                        level.m_5594_(null, pos, SoundEvents.f_12642_,
                                SoundSource.BLOCKS, 0.5f, 1.2f);
                    });
                } else if (!l.lancer((ServerLevel) level)) {
                    // lancer returned false without setting a start time, so the step and pass
                    // count stay unchanged.
                    message(level, joueur, "sans_courant");
                } else {
                    // tours only grows when a pass ends, so the message adds one. The first launch
                    // shows 1 of 3, the third shows 3 of 3.
                    sp.m_5661_(Component.m_237110_(
                            "message.morefood_bakery.laminoir.tour",
                            l.tours() + 1, LaminoirBlockEntity.TOURS), true);
                }
            }
        }
        return InteractionResult.CONSUME;
    }

    /**
     * Sends the localized key only from the server and always reports success. travailler ignores
     * that return value.
     */
    private static ItemInteractionResult message(Level level, Player joueur, String cle) {
        if (!level.m_5776_()) joueur.m_5661_(Component.m_237115_(
                "message.morefood_bakery.laminoir." + cle), true);
        return ItemInteractionResult.sidedSuccess(level.m_5776_());
    }

    private static void consommer(ServerPlayer sp) {
        // Takes one item from the main hand, which the callback has just checked. Nothing is
        // removed when the player's f_35937_ ability flag is set.
        if (!sp.m_150110_().f_35937_) sp.m_21205_().m_41774_(1);
    }

    private static void donner(Player joueur, ItemStack pile) {
        // Anything that does not fit in the inventory is dropped at the player's feet instead of
        // being lost.
        if (!joueur.m_150109_().m_36054_(pile)) joueur.m_36176_(pile, false);
    }
}
