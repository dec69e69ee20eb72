/*
 * Oven block for the bakery furniture system, keeping a lit/hot/filled flag in its block state and
 * its contents and heat in a FourBlockEntity. Clicks with an item load or unload loaves and pieces
 * with the peel, slide trays in, fill water from a bucket or add fuel. Clicks without one hit
 * either the side control panel or the oven body. Loading and unloading go through Gestes.jouer,
 * which gets the player, the door point from porte and a callback that does the actual transfer.
 * The ticker gives the client particle effects and the server the entity's own tick.
 */
package com.dorredor.four;

import com.dorredor.Boulangerie;
import com.dorredor.EnfourneurItem;
import com.dorredor.Gestes;
import com.dorredor.Pate;
import com.dorredor.PlaqueItem;
import com.dorredor.fournee.Piece;
import com.dorredor.fournee.Sortes;
import com.dorredor.meuble.MeubleBlock;
import com.dorredor.meuble.PartieBlock;
import com.morecubic.port1201.Composants;
import com.morecubic.port1201.ItemInteractionResult;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.Vec3;

public class FourBlock extends MeubleBlock {

    /**
     * Three flags, registered in m_7926_ and all set to false by the constructor's default state.
     */
    public static final BooleanProperty ALLUME = BooleanProperty.m_61465_("allume");
    public static final BooleanProperty CHAUD = BooleanProperty.m_61465_("chaud");
    public static final BooleanProperty GARNI = BooleanProperty.m_61465_("garni");

    /**
     * Panel thresholds compared with the hit point in travailler: x at or past 1.6 is the panel,
     * and there y below 18 is the switch, anything higher the steam button.
     */
    private static final double PUPITRE_X = 1.6;
    private static final double BOUTON_Y = 18.0;
    /**
     * SOLE_X is also the x coordinate of the door point built by porte; Z holds four offsets
     * spaced 3.3 apart, symmetric around zero.
     */
    public static final float SOLE_Y = 15.5f;
    public static final float SOLE_X = -10f;
    public static final float[] Z = {-4.95f, -1.65f, 1.65f, 4.95f};

    public FourBlock(BlockBehaviour.Properties proprietes, Supplier<? extends PartieBlock> partie) {
        // Four shapes handed to MeubleBlock; the last two differ only in a lower top at 14.6.
        super(proprietes, partie,
                Block.m_49796_(0, 0, 0.4, 16, 16, 15.6),
                Block.m_49796_(0, 0, 0.4, 16, 16, 15.6),
                Block.m_49796_(0, 0, 0.4, 16, 14.6, 15.6),
                Block.m_49796_(0, 0, 0.4, 16, 14.6, 15.6));
        m_49959_(m_49966_().m_61124_(ALLUME, false).m_61124_(CHAUD, false)
                .m_61124_(GARNI, false));
    }

    @Override
    public boolean m_7278_(BlockState etat) {
        return true;
    }

    @Override
    public int m_6782_(BlockState etat, Level monde, BlockPos pos) {
        // Comparator output grows with the most-baked content: plusCuit 0.8 gives 8, 1.6 would
        // give 16 and is capped at 15. Anything other than an oven entity gives 0.
        return monde.m_7702_(pos) instanceof FourBlockEntity four
                ? Math.min(15, (int) (four.plusCuit() * 10f)) : 0;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> constructeur) {
        super.m_7926_(constructeur);
        constructeur.m_61104_(ALLUME, CHAUD, GARNI);
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState etat) {
        return new FourBlockEntity(pos, etat);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level monde, BlockState etat, BlockEntityType<T> type) {
        // No ticker for other entity types; the client side only spawns particles in ambiance, the
        // server side runs FourBlockEntity.tick.
        if (type != Boulangerie.FOUR_BE.get()) {
            return null;
        }
        if (monde.m_5776_()) {
            return (niveau, position, etatBloc, entite) ->
                    ambiance(niveau, position, etatBloc, (FourBlockEntity) entite);
        }
        return (niveau, position, etatBloc, entite) ->
                FourBlockEntity.tick(niveau, position, etatBloc, (FourBlockEntity) entite);
    }

    static Vec3 porte(BlockPos meuble, BlockState etat) {
        // World point at local (SOLE_X, 20, -7.6), passed to every gesture as the spot where it
        // plays out.
        return pointMonde(meuble, etat, SOLE_X, 20.0, -7.6);
    }

    @Override
    public ItemInteractionResult travaillerAvec(ItemStack tenu, BlockState etat, Level monde, BlockPos meuble, Player joueur, InteractionHand main, Vec3 point) {
        // Without the oven entity there is nothing to work with, so the click falls through to the
        // default behaviour.
        if (!(monde.m_7702_(meuble) instanceof FourBlockEntity four)) {
            return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        }
        if (tenu.m_150930_(Boulangerie.ENFOURNEUR.get())) {
            List<Pate> charge = EnfourneurItem.pains(tenu);
            // Carried pieces only count as a load when there is somewhere to put them: a free
            // place, or an oven with no bread in it.
            boolean pieces = !PiecesDAilleurs.portees(tenu).m_41619_()
                    && (four.libres() > 0 || !four.aDuPain());
            // A peel with nothing to load unloads instead, or reports an empty oven.
            if (charge.isEmpty() && !pieces) {
                if (!four.aDuPain()) {
                    return message(monde, joueur, "vide");
                }
                // Only a server player starts the gesture; the client still returns success so the
                // hand swings.
                if (joueur instanceof ServerPlayer sp) {
                    Gestes.jouer(monde, four, four::changement, sp, "defourner", tenu, porte(meuble, etat), () -> {
                        four.ouvrir();
                        boolean chante = false;
                        // Cooking state, steam flag and piece id are read before retirer, which
                        // returns the dough and empties the place. Reading: at BRULEE or above
                        // burnt, from 0.6 baked, below that raw. A piece at 0.7 gives
                        // PiecesDAilleurs.sortie(piece, true) and sets chante.
                        for (int i = 0; i < FourBlockEntity.PLACES; i++) {
                            if (four.pain(i) != null) {
                                float degre = four.cuisson(i);
                                boolean buee = four.buee(i);
                                ResourceLocation piece = four.piece(i);
                                Pate pate = four.retirer(i);
                                ItemStack sortie;
                                if (piece != null) {
                                    sortie = degre >= FourBlockEntity.BRULEE ? new ItemStack(Boulangerie.FOURNEE_BRULEE.get())
                                            : PiecesDAilleurs.sortie(piece, degre >= 0.6f);
                                    chante |= degre >= 0.6f && degre < FourBlockEntity.BRULEE;
                                } else if (degre >= FourBlockEntity.BRULEE) {
                                    sortie = new ItemStack(Boulangerie.BAGUETTE_BRULEE.get());
                                } else if (degre >= 0.6f) {
                                    sortie = new ItemStack(Boulangerie.BAGUETTE.get());
                                    // A baked baguette carries its cooking degree and steam flag;
                                    // a raw one carries its dough so it can go back in later.
                                    Composants.set(sortie, Boulangerie.CUISSON.get(), new Pate.Cuisson(degre, buee));
                                    chante = true;
                                } else {
                                    sortie = new ItemStack(Boulangerie.BAGUETTE_CRUE.get());
                                    Composants.set(sortie, Boulangerie.PATE.get(), pate);
                                }
                                // What does not fit in the inventory is dropped at the player.
                                if (!sortie.m_41619_() && !sp.m_150109_().m_36054_(sortie)) {
                                    sp.m_36176_(sortie, false);
                                }
                            }
                        }
                        monde.m_5594_(null, meuble, SoundEvents.f_12634_, SoundSource.BLOCKS, 0.6f, 1.2f);
                        // The oven sings at most once per unload, and only if at least one item
                        // came out baked but not burnt.
                        if (chante) {
                            four.chanter();
                        }
                    });
                }
                return ItemInteractionResult.sidedSuccess(monde.m_5776_());
            }
            // Reached only when there is something to load, so a full hearth is reported here.
            if (four.libres() == 0) {
                return message(monde, joueur, "sole_pleine");
            }
            if (joueur instanceof ServerPlayer sp) {
                Gestes.jouer(monde, four, four::changement, sp, "enfourner", tenu, porte(meuble, etat), () -> {
                    // The callback re-reads the main hand rather than using the clicked stack; if
                    // the peel is gone, nothing moves.
                    ItemStack enfourneur = sp.m_21205_();
                    if (!enfourneur.m_150930_(Boulangerie.ENFOURNEUR.get())) {
                        return;
                    }
                    List<Pate> reste = new ArrayList<>(EnfourneurItem.pains(enfourneur));
                    // Loaves go in from the front of the list until enfourner refuses one;
                    // whatever is left is written back onto the peel.
                    while (!reste.isEmpty() && four.enfourner(reste.get(0))) {
                        reste.remove(0);
                    }
                    EnfourneurItem.poser(enfourneur, reste);
                    ItemStack portees = PiecesDAilleurs.portees(enfourneur);
                    // Pieces go in one at a time, each accepted one shrinking the carried stack,
                    // which is then stored back on the peel.
                    while (!portees.m_41619_() && four.enfournerPiece(PiecesDAilleurs.id(portees))) {
                        portees.m_41774_(1);
                    }
                    PiecesDAilleurs.porter(enfourneur, portees);
                    monde.m_5594_(null, meuble, SoundEvents.f_12635_, SoundSource.BLOCKS, 0.6f, 1.3f);
                    // Loading into an oven below 200 degrees still works but warns the player with
                    // the rounded temperature.
                    if (four.temperature() < 200.0f) {
                        sp.m_5661_(Component.m_237110_("message.morefood_bakery.four.pas_chaud",
                                Math.round(four.temperature())), true);
                    }
                });
            }
            return ItemInteractionResult.sidedSuccess(monde.m_5776_());
        }
        if (tenu.m_150930_(Boulangerie.PLAQUE_OBJET.get())) {
            // Tray branch: an empty tray is refused, and so is any tray while bread is inside or
            // both tray slots, 0 and 1, are taken.
            Piece.Plaque contenu = PlaqueItem.plaque(tenu);
            if (contenu.pieces().isEmpty()) {
                return message(monde, joueur, "plaque_vide");
            }
            if (four.aDuPain() || (four.plaque(0) != null && four.plaque(1) != null)) {
                // Bread inside takes priority in the message over a full hearth.
                return message(monde, joueur, four.aDuPain() ? "baguettes_dedans" : "sole_pleine");
            }
            if (joueur instanceof ServerPlayer sp) {
                Gestes.jouer(monde, four, four::changement, sp, "enfourner_plaque", tenu, porte(meuble, etat), () -> {
                    // contenu is what the tray held at the click. Nothing is used up unless a tray
                    // with that content is still held and the oven takes it.
                    if (!sp.m_21205_().m_150930_(Boulangerie.PLAQUE_OBJET.get())
                            || !PlaqueItem.plaque(sp.m_21205_()).equals(contenu) || !four.enfournerPlaque(contenu)) {
                        return;
                    }
                    // The held tray shrinks only after the oven has accepted its content.
                    sp.m_21205_().m_41774_(1);
                    monde.m_5594_(null, meuble, SoundEvents.f_12011_, SoundSource.BLOCKS, 0.5f, 1.4f);
                    if (four.temperature() < 200.0f) {
                        sp.m_5661_(Component.m_237110_("message.morefood_bakery.four.pas_chaud",
                                Math.round(four.temperature())), true);
                    }
                });
            }
            return ItemInteractionResult.sidedSuccess(monde.m_5776_());
        }
        if (tenu.m_150930_(Items.f_42447_)) {
            // Water bucket: server side only. remplir returning false means the tank is full, and
            // the bucket is kept. Outside creative mode it is swapped for an empty bucket.
            if (!monde.m_5776_()) {
                if (four.remplir()) {
                    monde.m_5594_(null, meuble, SoundEvents.f_11778_, SoundSource.BLOCKS, 0.7f, 1f);
                    if (!joueur.m_150110_().f_35937_) {
                        joueur.m_21008_(main, new ItemStack(Items.f_42446_));
                    }
                } else {
                    joueur.m_5661_(Component.m_237115_("message.morefood_bakery.four.eau_pleine"), true);
                }
            }
            return ItemInteractionResult.sidedSuccess(monde.m_5776_());
        }
        // Any item with a positive burn time counts as fuel; the burn time is passed whole to
        // bruler.
        int brule = tenu.getBurnTime(RecipeType.f_44108_);
        if (brule > 0) {
            if (!monde.m_5776_()) {
                four.bruler(brule);
                if (!joueur.m_150110_().f_35937_) {
                    // The remainder is taken before shrinking the stack, since shrinking the last
                    // item would leave an empty stack with nothing to ask. It goes to the
                    // inventory or is dropped.
                    ItemStack reste = tenu.getCraftingRemainingItem();
                    tenu.m_41774_(1);
                    if (!reste.m_41619_() && !joueur.m_150109_().m_36054_(reste)) {
                        joueur.m_36176_(reste, false);
                    }
                }
                monde.m_5594_(null, meuble, SoundEvents.f_11874_, SoundSource.BLOCKS, 0.4f, 1.2f);
            }
            return ItemInteractionResult.sidedSuccess(monde.m_5776_());
        }
        // Items that match none of the branches fall through to the default interaction.
        return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
    }

    @Override
    public InteractionResult travailler(BlockState etat, Level monde, BlockPos meuble, Player joueur, Vec3 point) {
        if (!(monde.m_7702_(meuble) instanceof FourBlockEntity four)) {
            return InteractionResult.PASS;
        }
        // The client answers at once; the server decides by where the block was hit.
        if (monde.m_5776_()) {
            return InteractionResult.SUCCESS;
        }
        // Pupitre : l'interrupteur en bas, la buée au-dessus
        if (point.f_82479_ >= PUPITRE_X && point.f_82480_ < BOUTON_Y) {
            // Switch: toggles the oven, plays a higher-pitched click when it is now on, and shows
            // the new state with the rounded temperature.
            four.basculer();
            monde.m_5594_(null, meuble, SoundEvents.f_12444_, SoundSource.BLOCKS, 0.6f, four.allume() ? 1.0f : 0.7f);
            joueur.m_5661_(Component.m_237110_(four.allume() ? "message.morefood_bakery.four.allume"
                    : "message.morefood_bakery.four.eteint", Math.round(four.temperature())), true);
            return InteractionResult.CONSUME;
        }
        if (point.f_82479_ >= PUPITRE_X) {
            // envoyerLaBuee returning false means no water, which the player is told instead of
            // hearing the hiss.
            if (four.envoyerLaBuee()) {
                monde.m_5594_(null, meuble, SoundEvents.f_11937_, SoundSource.BLOCKS, 0.5f, 0.7f);
            } else {
                joueur.m_5661_(Component.m_237115_("message.morefood_bakery.four.sans_eau"), true);
            }
            return InteractionResult.CONSUME;
        }
        // On the oven body, trays are taken out if there are any; otherwise the click shows
        // temperature and water level.
        if (four.aDesPlaques() && joueur instanceof ServerPlayer sp) {
            Gestes.jouer(monde, four, four::changement, sp, "defourner_plaque", ItemStack.f_41583_, porte(meuble, etat),
                    () -> defournerLesPlaques(four, monde, meuble, sp));
            return InteractionResult.CONSUME;
        }
        joueur.m_5661_(Component.m_237110_("message.morefood_bakery.four.temperature",
                Math.round(four.temperature()), four.eau()), true);
        return InteractionResult.CONSUME;
    }

    private static void defournerLesPlaques(FourBlockEntity four, Level monde, BlockPos meuble, ServerPlayer sp) {
        // Each slot's degree is read before retirerPlaque empties it.
        four.ouvrir();
        boolean chante = false;
        for (int i = 0; i < FourBlockEntity.PLAQUES; i++) {
            if (four.plaque(i) != null) {
                float degre = four.cuissonPlaque(i);
                Piece.Plaque plaque = four.retirerPlaque(i);
                ItemStack vide = new ItemStack(Boulangerie.PLAQUE_OBJET.get());
                // An underdone tray goes back whole, with its pieces still on it. Only a properly
                // baked tray makes the oven sing.
                if (degre < 0.6f) {
                    PlaqueItem.poser(vide, plaque);
                    donner(sp, vide);
                } else {
                    // A baked tray turns each piece into the product of its own Sorte, or into a
                    // burnt batch at BRULEE and above; empty products are skipped and the bare
                    // tray is always returned. A tray at 0.9 sings, one at BRULEE does not.
                    for (Piece p : plaque.pieces()) {
                        ItemStack produit = degre >= FourBlockEntity.BRULEE ? new ItemStack(Boulangerie.FOURNEE_BRULEE.get())
                                : Sortes.get(p.sorte()).produit().apply(p);
                        if (!produit.m_41619_()) {
                            donner(sp, produit);
                        }
                    }
                    donner(sp, vide);
                    chante |= degre < FourBlockEntity.BRULEE;
                }
            }
        }
        monde.m_5594_(null, meuble, SoundEvents.f_12012_, SoundSource.BLOCKS, 0.5f, 1.2f);
        if (chante) {
            four.chanter();
        }
    }

    private static void donner(ServerPlayer sp, ItemStack pile) {
        // Fills the inventory first and drops the rest at the player's feet.
        if (!sp.m_150109_().m_36054_(pile)) {
            sp.m_36176_(pile, false);
        }
    }

    private static void ambiance(Level monde, BlockPos pos, BlockState etat, FourBlockEntity four) {
        RandomSource hasard = monde.m_213780_();
        // Steam puffs on roughly one tick in three while vapeur is positive.
        if (four.vapeur() > 0 && hasard.m_188503_(3) == 0) {
            Vec3 c = pointMonde(pos, etat, 4.0, 35.0, 5.0);
            monde.m_7106_(ParticleTypes.f_123796_, c.f_82479_, c.f_82480_, c.f_82481_,
                    0.0, 0.04, 0.0);
        }
        // Each place whose loaf, or tray in slots below PLAQUES, is past 1.35 has a one-in-six
        // chance per tick of smoke, so several charred items smoke more often. All particles start
        // from the same local point (4, 35, 5).
        for (int i = 0; i < FourBlockEntity.PLACES; i++) {
            boolean brule = (four.pain(i) != null && four.cuisson(i) > 1.35f)
                    || (i < FourBlockEntity.PLAQUES && four.plaque(i) != null && four.cuissonPlaque(i) > 1.35f);
            if (brule && hasard.m_188503_(6) == 0) {
                Vec3 c = pointMonde(pos, etat, 4.0, 35.0, 5.0);
                monde.m_7106_(ParticleTypes.f_123762_, c.f_82479_, c.f_82480_, c.f_82481_,
                        0.0, 0.05, 0.0);
            }
        }
    }

    private static ItemInteractionResult message(Level monde, Player joueur, String cle) {
        // Only the server sends the message; both sides return success so the click is used up
        // either way.
        if (!monde.m_5776_()) {
            joueur.m_5661_(Component.m_237115_("message.morefood_bakery.four." + cle), true);
        }
        return ItemInteractionResult.sidedSuccess(monde.m_5776_());
    }
}
