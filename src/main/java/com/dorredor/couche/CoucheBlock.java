package com.dorredor.couche;

import com.dorredor.BaguetteItem;
import com.dorredor.Boulangerie;
import com.dorredor.EnfourneurItem;
import com.dorredor.Gestes;
import com.dorredor.Pate;
import com.dorredor.meuble.MeubleBlock;
import com.dorredor.meuble.PartieBlock;
import com.morecubic.port1201.Composants;
import com.morecubic.port1201.ItemInteractionResult;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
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
 * La couche de fermentation : les pains y lèvent, se grignent, se reprennent et se chargent dans
 * l'enfourneur.
 * <p>
 * Les quatre places se remplissent à la main, et chaque pain se grigne à la lame à son tour.
 * Le clic bas reprend le pain de la dernière place occupée ;
 * l'enfourneur prend d'un coup les pains de la couche, jusqu'à quatre.
 */
public class CoucheBlock extends MeubleBlock {

    /** Hauteur des pains posés (modèle). */
    public static final float Y = 12.6F;

    /** Positions des quatre places le long de la couche (modèle). */
    public static final float[] Z = {-5.25F, -1.75F, 1.75F, 5.25F};

    /**
     * The same box serves for both shapes: the full width, 14.6 high, and set 0.4 in from each end
     * along z.
     */
    public CoucheBlock(BlockBehaviour.Properties proprietes, Supplier<? extends PartieBlock> partie) {
        super(proprietes, partie,
                Block.m_49796_(0, 0, 0.4, 16, 14.6, 15.6),
                Block.m_49796_(0, 0, 0.4, 16, 14.6, 15.6));
    }

    public BlockEntity m_142194_(BlockPos pos, BlockState etat) {
        return new CoucheBlockEntity(pos, etat);
    }

    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level monde, BlockState etat, BlockEntityType<T> type) {
        // Only the server ticks the couche, and only for the couche's own block entity type. The
        // client learns the rising state through the updates the block entity sends.
        return monde.m_5776_() || type != Boulangerie.COUCHE_BE.get() ? null
                : (niveau, position, etatCourant, entite) -> CoucheBlockEntity.tick(niveau, position, etatCourant, (CoucheBlockEntity) entite);
    }

    /** Où va la main pour poser ou prendre la place i (le dessus de la couche). */
    static Vec3 cible(BlockPos meuble, BlockState etat, int i) {
        // The height 14.6 matches the top of the shape. Math.max keeps a -1 from libre() or
        // derniere() from indexing Z out of range.
        return pointMonde(meuble, etat, -8.0, 14.6F, Z[Math.max(0, i)]);
    }

    @Override
    public ItemInteractionResult travaillerAvec(ItemStack tenu, BlockState etat, Level monde, BlockPos meuble,
            Player joueur, InteractionHand main, Vec3 point) {
        if (!(monde.m_7702_(meuble) instanceof CoucheBlockEntity couche)) {
            return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        }
        // Déposer un pain cru dans la première place libre.
        if (tenu.m_150930_(Boulangerie.BAGUETTE_CRUE.get())) {
            int i = couche.libre();
            if (i < 0) {
                return message(monde, joueur, "pleine");
            }
            if (joueur instanceof ServerPlayer sp) {
                // The dough is read from the held stack at click time. The callback later lays
                // this captured dough.
                Pate pate = BaguetteItem.pate(tenu);
                // The loaf is placed only when the gesture finishes. By then the player may have
                // changed items, so the callback checks that the main hand still holds this dough
                // before placing anything.
                Gestes.jouer(monde, couche, couche::changement, sp, "coucher", tenu.m_255036_(1),
                        cible(meuble, etat, i), () -> {
                            ItemStack enMain = sp.m_21205_();
                            if (!enMain.m_150930_(Boulangerie.BAGUETTE_CRUE.get())
                                    || !BaguetteItem.pate(enMain).equals(pate)) {
                                return;
                            }
                            couche.poser(i, pate);
                            // In creative mode the held loaf is not used up.
                            if (!sp.m_150110_().f_35937_) {
                                enMain.m_41774_(1);
                            }
                            monde.m_5594_(null, meuble, SoundEvents.f_12642_, SoundSource.BLOCKS, 0.6F, 1.1F);
                        });
            }
            // Both sides report success so the click is consumed. The actual work happens only for
            // a ServerPlayer.
            return ItemInteractionResult.sidedSuccess(monde.m_5776_());
        }
        // Grigner le premier pain assez levé et pas encore grigné.
        if (tenu.m_150930_(Boulangerie.LAME.get())) {
            // -1 means there is no loaf left to score. -2 means there are loaves, but none has
            // reached half of its rise.
            int i = couche.aGrigner();
            if (i == -1) {
                return message(monde, joueur, "rien_a_grigner");
            }
            if (i == -2) {
                return message(monde, joueur, "pas_levee");
            }
            if (joueur instanceof ServerPlayer sp) {
                Gestes.jouer(monde, couche, couche::changement, sp, "grigner", tenu, cible(meuble, etat, i),
                        () -> {
                            couche.grigner(i);
                            monde.m_5594_(null, meuble, SoundEvents.f_12344_, SoundSource.BLOCKS, 0.5F, 1.6F);
                        });
            }
            return ItemInteractionResult.sidedSuccess(monde.m_5776_());
        }
        // L'enfourneur charge d'un coup les pains de la couche, jusqu'à quatre.
        if (tenu.m_150930_(Boulangerie.ENFOURNEUR.get())) {
            if (couche.derniere() < 0) {
                return message(monde, joueur, "vide");
            }
            // This is refused before the gesture starts. The loop below also stops at four in
            // total.
            if (EnfourneurItem.pains(tenu).size() >= Pate.Fournee.PLACES) {
                return message(monde, joueur, "enfourneur_plein");
            }
            if (joueur instanceof ServerPlayer sp) {
                Gestes.jouer(monde, couche, couche::changement, sp, "charger", tenu, cible(meuble, etat, 1),
                        () -> {
                            ItemStack enfourneur = sp.m_21205_();
                            if (!enfourneur.m_150930_(Boulangerie.ENFOURNEUR.get())) {
                                return;
                            }
                            List<Pate> pains = new ArrayList<>(EnfourneurItem.pains(enfourneur));
                            // The scan runs from place 0 upward. For example, with one loaf
                            // already in the enfourneur and four on the couche, places 0 to 2 are
                            // taken and place 3 stays.
                            for (int i = 0; i < CoucheBlockEntity.PLACES && pains.size() < Pate.Fournee.PLACES; i++) {
                                if (couche.pain(i) != null) {
                                    pains.add(couche.prendre(i));
                                }
                            }
                            EnfourneurItem.poser(enfourneur, pains);
                            monde.m_5594_(null, meuble, SoundEvents.f_12591_, SoundSource.BLOCKS, 0.7F, 1.0F);
                        });
            }
            return ItemInteractionResult.sidedSuccess(monde.m_5776_());
        }
        return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
    }

    @Override
    public InteractionResult travailler(BlockState etat, Level monde, BlockPos meuble, Player joueur, Vec3 point) {
        if (!(monde.m_7702_(meuble) instanceof CoucheBlockEntity couche)) {
            return InteractionResult.PASS;
        }
        // This takes the highest occupied place, not the dernier field.
        int i = couche.derniere();
        if (i < 0) {
            message(monde, joueur, "vide");
            return InteractionResult.m_19078_(monde.m_5776_());
        } else if (!monde.m_5776_()) {
            // Removal happens only on the server. The client just reports success.
            Pate pate = couche.prendre(i);
            ItemStack baguette = new ItemStack(Boulangerie.BAGUETTE_CRUE.get());
            Composants.set(baguette, Boulangerie.PATE.get(), pate);
            // When the inventory has no room, the baguette is dropped at the player instead.
            if (!joueur.m_150109_().m_36054_(baguette)) {
                joueur.m_36176_(baguette, false);
            }
            return InteractionResult.m_19078_(monde.m_5776_());
        }
        return InteractionResult.m_19078_(monde.m_5776_());
    }

    /**
     * A refusal still consumes the click on both sides. The message is sent only from the server,
     * as an action bar text.
     */
    private static ItemInteractionResult message(Level monde, Player joueur, String cle) {
        if (!monde.m_5776_()) {
            joueur.m_5661_(Component.m_237115_("message.morefood_bakery.couche." + cle), true);
        }
        return ItemInteractionResult.sidedSuccess(monde.m_5776_());
    }

}
