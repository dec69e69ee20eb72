/*
 * Runs a baker's work surface where held items and empty-hand clicks move dough through the steps
 * of a bake: lay down a mass, divide or cut it, fill the pieces, shape them onto a tray, glaze the
 * tray and take it back, or shape baguettes one dough piece at a time. All bake state lives in the
 * TourBlockEntity. This class only reads that state to choose a branch, and it sends the player a
 * translated message when a step is refused. For a ServerPlayer, each accepted step starts
 * Gestes.jouer with a callback that changes the block entity, plays a sound and spawns flour dust.
 * The helpers place, surPlaque and morceau give model-space x/z offsets that cible and farine turn
 * into world points through pointMonde.
 */
package com.dorredor.tour;

import com.dorredor.Boulangerie;
import com.dorredor.Etiquettes;
import com.dorredor.Gestes;
import com.dorredor.Pate;
import com.dorredor.PlaqueItem;
import com.dorredor.Viennoiseries;
import com.dorredor.fournee.Piece;
import com.dorredor.meuble.MeubleBlock;
import com.dorredor.meuble.PartieBlock;
import com.morecubic.port1201.Composants;
import com.morecubic.port1201.ItemInteractionResult;
import com.morefood.cuisine.Cuisine;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

/**
 * Le tour du boulanger : on y pose la pâte, on la divise, la taille, la garnit et la façonne,
 * puis on range les pièces sur une plaque.
 */
public class TourBlock extends MeubleBlock {

    /** Hauteur du plan de travail, et des objets qui s'y posent. */
    public static final float Y = 14.5f;
    /** Ancrage de la plaque dans le repère du modèle. */
    public static final float PLAQUE_X = -16f, PLAQUE_Y = 14.8f;

    public TourBlock(BlockBehaviour.Properties props, Supplier<? extends PartieBlock> partie) {
        // The same box is passed as both shapes. It spans the full width, stops at height 14.5 to
        // match Y, and is inset half a pixel at front and back.
        super(props, partie,
                Block.m_49796_(0, 0, 0.5, 16, 14.5, 15.5),
                Block.m_49796_(0, 0, 0.5, 16, 14.5, 15.5));
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState etat) {
        return new TourBlockEntity(pos, etat);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(
            Level monde, BlockState etat, BlockEntityType<T> type) {
        // No ticker is returned on the client or for any other block entity type, so only the
        // server ticks this block.
        if (monde.m_5776_() || type != Boulangerie.TOUR_BE.get()) return null;
        // The cast holds because the type was matched against TOUR_BE on the line above.
        return (m, p, e, be) -> TourBlockEntity.tick(m, p, e, (TourBlockEntity) be);
    }

    /** Écart entre les pâtons posés côte à côte, avant l'allongement. */
    private static final float ECART_COTE_A_COTE = 8f;
    /** Écart entre les pâtons allongés. */
    private static final float ECART_ALLONGES = 4.4f;

    /** Où se trouve le pâton i sur le plan de travail, selon son étape. */
    public static float[] place(int i, TourBlockEntity.Etape etape) {
        // Pieces sit in a row along x until ALLONGE, then in a column along z at x = -8. For
        // example, i = 0 is at (-16, 0) before the stretch and at (-8, -4.4) after it, and i = 2
        // moves from (0, 0) to (-8, 4.4).
        return etape.ordinal() >= TourBlockEntity.Etape.ALLONGE.ordinal()
                ? new float[] {-8f, (i - 1) * ECART_ALLONGES}
                : new float[] {-8f + (i - 1) * ECART_COTE_A_COTE, 0f};
    }

    /** Où se pose la pièce j sur la plaque, selon le nombre de places. */
    public static float[] surPlaque(int j, int places) {
        // With several places the four spots form a 2×2 grid around PLAQUE_X: j = 0 → (-19.2,
        // -3.2), j = 1 → (-12.8, -3.2), j = 2 → (-19.2, 3.2), j = 3 → (-12.8, 3.2). Indexes above
        // 3 land on these same rows.
        return places == 1
                ? new float[] {PLAQUE_X, 0f}
                : new float[] {PLAQUE_X + (j % 2 == 0 ? -3.2f : 3.2f), j < 2 ? -3.2f : 3.2f};
    }

    /** Où se trouve le morceau i sur le plan de travail. */
    public static float[] morceau(int i) {
        // Even indexes go left and odd ones right, and the first two sit at the back: i = 0 →
        // (-3.6, -3), i = 3 → (3.6, 3).
        return new float[] {i % 2 == 0 ? -3.6f : 3.6f, i < 2 ? -3.0f : 3.0f};
    }

    /** La pâte qui correspond à l'ouvrage. */
    private static Item pateDe(TourBlockEntity.Ouvrage o) {
        return switch (o) {
            case PAIN -> Boulangerie.PATE_A_PAIN.get();
            case BRIOCHE -> Boulangerie.PATE_A_BRIOCHE.get();
            case BURGER -> Boulangerie.PATE_A_PAIN_BURGER.get();
            case FEUILLETEE -> Boulangerie.PATE_FEUILLETEE.get();
            // AUCUN and any other value map to the air item, so callers must not treat the result
            // as a real dough.
            default -> Items.f_41852_;
        };
    }

    /** L'ouvrage que désigne la pâte tenue en main. */
    private static TourBlockEntity.Ouvrage ouvrageDe(ItemStack tenu) {
        // Values are tried in declaration order and the first match wins. AUCUN is skipped because
        // it has no dough item.
        for (var o : TourBlockEntity.Ouvrage.values())
            if (o != TourBlockEntity.Ouvrage.AUCUN && tenu.m_150930_(pateDe(o))) return o;
        return TourBlockEntity.Ouvrage.AUCUN;
    }

    /** La garniture tenue en main, reconnue par son étiquette ; vide sinon. */
    private static String fourrage(ItemStack tenu) {
        // Tags are checked in the order of Viennoiseries.FOURRES, and the first match gives the
        // filling name.
        for (String g : Viennoiseries.FOURRES)
            if (tenu.m_204117_(Etiquettes.garniture(g))) return g;
        // The empty string means "no filling", and the caller tests it with isEmpty.
        return "";
    }

    @Override
    public ItemInteractionResult travaillerAvec(ItemStack tenu, BlockState etat, Level monde,
            BlockPos meuble, Player joueur, InteractionHand main, Vec3 point) {
        // Without the expected block entity, the click is handed to the default block interaction.
        if (!(monde.m_7702_(meuble) instanceof TourBlockEntity tour))
            return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        // sp is null on the client. Branches still return the same sided result there, but only a
        // ServerPlayer starts a gesture.
        ServerPlayer sp = joueur instanceof ServerPlayer s ? s : null;

        // ── la pâte ──
        var pate = ouvrageDe(tenu);
        if (pate != TourBlockEntity.Ouvrage.AUCUN) {
            // Le plan doit être libre, et la pâte à pain ne se pose pas à côté d'une plaque.
            if (!tour.planLibre()
                    || (pate == TourBlockEntity.Ouvrage.PAIN && tour.plaque() != null))
                return message(monde, joueur, tour.planLibre() ? "plaque_genante" : "occupe");
            // Bread dough sits at x = -8, the middle of the baguette row from place, and the other
            // doughs sit at the centre of the surface.
            float x = pate == TourBlockEntity.Ouvrage.PAIN ? -8f : 0f;
            // The gesture gets a one-item copy of the held stack to show. The callback re-checks
            // the hand because the real stack may have changed by the time it runs.
            if (sp != null) Gestes.jouer(monde, tour, tour::changement, sp, "poser_masse",
                    tenu.m_255036_(1), cible(meuble, etat, x, 0f), () -> {
                        // L'objet tenu a pu changer pendant le geste.
                        if (!sp.m_21205_().m_150930_(tenu.m_41720_())) return;
                        // The block entity is only changed inside the callback, after the hand
                        // check, so a dough is laid only if the player still holds that item.
                        tour.poserMasse(pate);
                        consommer(sp);
                        monde.m_5594_(null, meuble, SoundEvents.f_12392_,
                                SoundSource.BLOCKS, .7f, .8f);
                        // Six dust particles are spawned where the mass was laid.
                        farine(monde, meuble, etat, x, 0f, 6);
                    });
            return ok(monde);
        }

        // ── la corne ──
        if (tenu.m_150930_(Boulangerie.CORNE.get())) {
            // The horn divides any laid mass except puff pastry, which must be cut with the wheel
            // or the knife.
            if (tour.masse() && tour.ouvrage() != TourBlockEntity.Ouvrage.FEUILLETEE) {
                float x = tour.ouvrage() == TourBlockEntity.Ouvrage.PAIN ? -8f : 0f;
                if (sp != null) Gestes.jouer(monde, tour, tour::changement, sp,
                        "diviser", tenu, cible(meuble, etat, x, 0f), () -> {
                            tour.diviser();
                            monde.m_5594_(null, meuble, SoundEvents.f_12470_,
                                    SoundSource.BLOCKS, .7f, .9f);
                            farine(monde, meuble, etat, x, 0f, 8);
                        });
            } else {
                // A mass is present here only when it is puff pastry, so that case gets a hint to
                // cut it. With no mass, the player is told there is nothing to divide.
                return message(monde, joueur, tour.masse()
                        ? "feuilletee_a_tailler" : "rien_a_diviser");
            }
            return ok(monde);
        }

        // ── la roulette ou le couteau : taille la feuilletée ──
        boolean roulette = tenu.m_150930_(Boulangerie.ROULETTE.get());
        if (roulette || tenu.m_150930_(Cuisine.COUTEAU_DE_CUISINE.get())) {
            if (tour.masse() && tour.ouvrage() == TourBlockEntity.Ouvrage.FEUILLETEE) {
                if (sp != null) Gestes.jouer(monde, tour, tour::changement, sp, "tailler",
                        tenu, cible(meuble, etat, 0f, 0f), () -> {
                            // The wheel cuts triangles, which become croissants, and the knife
                            // cuts rectangles, which become pains au chocolat (see the switch in
                            // travailler).
                            tour.tailler(roulette
                                    ? TourBlockEntity.Morceau.TRIANGLE
                                    : TourBlockEntity.Morceau.RECTANGLE);
                            monde.m_5594_(null, meuble, SoundEvents.f_12344_,
                                    SoundSource.BLOCKS, .5f, 1.3f);
                        });
                return ok(monde);
            }
            // The wheel always answers with a message, while the knife defers to the default
            // interaction.
            if (roulette) return message(monde, joueur, "rien_a_tailler");
            // Sans feuilletée à tailler, le couteau laisse faire l'interaction par défaut.
            return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        }

        // ── la barre de chocolat, sur un rectangle ──
        if (tenu.m_150930_(Boulangerie.BARRE_DE_CHOCOLAT.get())
                && tour.aGarnir(TourBlockEntity.Morceau.RECTANGLE) >= 0)
            return garnir(tour, monde, meuble, etat, sp, tenu,
                    tour.aGarnir(TourBlockEntity.Morceau.RECTANGLE), "chocolat");
        // A chocolate bar with no rectangle waiting falls through to this check and the ones after
        // it.
        String f = fourrage(tenu);
        if (!f.isEmpty()) { // ── le fourrage, sur un triangle ──
            // aGarnir gives the index of a triangle still waiting for filling, or a negative value
            // when there is none.
            int i = tour.aGarnir(TourBlockEntity.Morceau.TRIANGLE);
            if (i < 0) return message(monde, joueur, "rien_a_garnir");
            return garnir(tour, monde, meuble, etat, sp, tenu, i, f);
        }

        // ── la plaque ──
        if (tenu.m_150930_(Boulangerie.PLAQUE_OBJET.get())) {
            // A second tray is refused, and so is any tray while baguettes are in progress.
            // Likewise, bread dough is refused while a tray is present, so the two never share the
            // surface.
            if (tour.plaque() != null || tour.ouvrage() == TourBlockEntity.Ouvrage.PAIN)
                return message(monde, joueur, tour.plaque() != null
                        ? "deja_une_plaque" : "baguettes_en_cours");
            if (sp != null) {
                // Le contenu de la plaque est lu avant le geste.
                var contenu = PlaqueItem.plaque(tenu);
                // The real held stack is shown rather than a copy. The contents read just above
                // travel into the callback and are checked again there.
                Gestes.jouer(monde, tour, tour::changement, sp, "poser_plaque",
                        tenu, cible(meuble, etat, PLAQUE_X, 0f), () -> {
                            // The plaque is put down only if the tray held at the end still
                            // carries the contents read before the gesture.
                            if (!sp.m_21205_().m_150930_(Boulangerie.PLAQUE_OBJET.get())
                                    || !PlaqueItem.plaque(sp.m_21205_()).equals(contenu))
                                return;
                            // The tray's contents go to the block entity, and one tray item leaves
                            // the hand.
                            tour.poserPlaque(contenu);
                            sp.m_21205_().m_41774_(1);
                            monde.m_5594_(null, meuble,
                                    SoundEvents.f_12011_, SoundSource.BLOCKS, .4f, 1.6f);
                        });
            }
            return ok(monde);
        }

        // ── l'œuf dore les pièces, le sésame se sème sur les pains burger ──
        boolean oeuf = tenu.m_150930_(Items.f_42521_);
        // Sesame is recognised by tag, while the egg is matched as a single item.
        boolean sesame = tenu.m_204117_(Etiquettes.SESAME);
        if (oeuf || sesame) {
            Piece.Plaque p = tour.plaque();
            // An egg is useful if any piece on the tray is not yet glazed. Sesame is useful if any
            // burger bun does not already carry the "sesame" topping. An empty or missing tray is
            // never useful.
            boolean utile = p != null && !p.pieces().isEmpty()
                    && p.pieces().stream().anyMatch(x -> oeuf ? !x.dorure()
                    : x.sorte().equals(Viennoiseries.PAIN_BURGER)
                            && !"sesame".equals(x.garniture()));
            if (!utile)
                return message(monde, joueur, oeuf ? "rien_a_dorer" : "rien_a_semer");
            if (sp != null) Gestes.jouer(monde, tour, tour::changement, sp,
                    oeuf ? "dorer" : "fleurer",
                    tenu.m_255036_(1), cible(meuble, etat, PLAQUE_X, 0f), () -> {
                        if (!sp.m_21205_().m_150930_(tenu.m_41720_()))
                            return;
                        // The same dorer call covers both actions, and the flag tells the block
                        // entity whether to sow sesame or glaze with egg.
                        tour.dorer(sesame);
                        consommer(sp);
                        // The egg and sesame play different sounds, at the same volume and pitch.
                        monde.m_5594_(null, meuble,
                                oeuf ? SoundEvents.f_11968_ : SoundEvents.f_12334_,
                                SoundSource.BLOCKS, .5f, 1.4f);
                    });
            return ok(monde);
        }

        // ── la farine ──
        if (tenu.m_204117_(Etiquettes.FARINE)) {
            // Flour has no precondition on the surface state and is accepted whenever it matches
            // the tag.
            if (sp != null) Gestes.jouer(monde, tour, tour::changement, sp, "fleurer",
                    tenu.m_255036_(1), cible(meuble, etat, -8f, 0f), () -> {
                        if (!sp.m_21205_().m_150930_(tenu.m_41720_())) return;
                        tour.fleurer();
                        consommer(sp);
                        monde.m_5594_(null, meuble, SoundEvents.f_12334_,
                                SoundSource.BLOCKS, .6f, 1.4f);
                        // Flouring throws 30 particles, far more than the 4 to 8 of the other
                        // gestures.
                        farine(monde, meuble, etat, -8f, 0f, 30);
                    });
            return ok(monde);
        }
        return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
    }

    /** Geste d'un garnissage — chocolat sur le rectangle, fourrage sur le triangle. */
    private ItemInteractionResult garnir(TourBlockEntity tour, Level monde, BlockPos meuble,
            BlockState etat, ServerPlayer sp, ItemStack tenu, int i, String gar) {
        if (sp != null) {
            // The filling gesture aims at the piece's own spot on the surface, using morceau.
            float[] p = morceau(i);
            Gestes.jouer(monde, tour, tour::changement, sp, "garnir",
                    tenu.m_255036_(1), cible(meuble, etat, p[0], p[1]), () -> {
                if (!sp.m_21205_().m_150930_(tenu.m_41720_())) return;
                tour.garnir(i, gar);
                // Ce que laisse l'objet une fois utilisé revient au joueur.
                var reste = sp.m_21205_().getCraftingRemainingItem();
                consommer(sp);
                // The remainder is only handed back when an item was actually used up, matching
                // consommer, which leaves the stack alone for creative players.
                if (!reste.m_41619_() && !sp.m_150110_().f_35937_) donner(sp, reste);
                monde.m_5594_(null, meuble, SoundEvents.f_11967_,
                        SoundSource.BLOCKS, .5f, 1.2f);
            });
        }
        return ok(monde);
    }

    @Override
    public InteractionResult travailler(BlockState etat, Level monde, BlockPos meuble,
            Player joueur, Vec3 point) {
        // Without the expected block entity, the click passes.
        if (!(monde.m_7702_(meuble) instanceof TourBlockEntity tour))
            return InteractionResult.PASS;
        ServerPlayer sp = joueur instanceof ServerPlayer s ? s : null;

        // Accroupi : reprendre la masse posée sur le plan.
        if (joueur.m_6144_()) {
            // Sneaking takes the laid mass back. The dough item is rebuilt from the bake type, and
            // nothing is given when the surface holds none.
            if (!monde.m_5776_()) {
                var o = tour.reprendreMasse();
                if (o != TourBlockEntity.Ouvrage.AUCUN) donner(joueur, new ItemStack(pateDe(o)));
            }
            return InteractionResult.m_19078_(monde.m_5776_());
        }

        // ── les baguettes ──
        if (tour.ouvrage() == TourBlockEntity.Ouvrage.PAIN)
            return pain(tour, etat, monde, meuble, sp);

        // ── les autres ouvrages, morceau par morceau ──
        int i = tour.morceauSuivant();
        // A negative index means no piece is left to work, so control moves on to taking the tray
        // back.
        if (i >= 0) {
            var m = tour.morceau(i);
            float[] p = morceau(i);
            // A raw dough piece is first rounded in place. It can go onto the tray only on a later
            // click.
            if (m == TourBlockEntity.Morceau.PATON) {
                if (sp != null) Gestes.jouer(monde, tour, tour::changement, sp, "bouler",
                        ItemStack.f_41583_, cible(meuble, etat, p[0], p[1]), () -> {
                            tour.bouler(i);
                            monde.m_5594_(null, meuble, SoundEvents.f_12470_,
                                    SoundSource.BLOCKS, .5f, 1.1f);
                            farine(monde, meuble, etat, p[0], p[1], 4);
                        });
                return InteractionResult.m_19078_(monde.m_5776_());
            }
            // Triangles become croissants and rectangles pains au chocolat. Any other shape
            // becomes a brioche or a burger bun, depending on the bake type.
            var sorte = switch (m) {
                case TRIANGLE -> Viennoiseries.CROISSANT;
                case RECTANGLE -> Viennoiseries.PAIN_AU_CHOCOLAT;
                default -> tour.ouvrage() == TourBlockEntity.Ouvrage.BRIOCHE
                        ? Viennoiseries.BRIOCHE : Viennoiseries.PAIN_BURGER;
            };
            // A rectangle without chocolate is refused, so a pain au chocolat is never placed
            // without its filling.
            if (m == TourBlockEntity.Morceau.RECTANGLE && tour.garniture(i).isEmpty()) {
                message(monde, joueur, "chocolat_d_abord");
                return InteractionResult.m_19078_(monde.m_5776_());
            }
            // The tray must be present and must accept this kind of pastry. Otherwise the message
            // tells whether the tray is missing or full.
            if (tour.plaque() != null && tour.plaque().accepte(sorte)) {
                String geste = switch (m) {
                    case TRIANGLE -> "rouler";
                    case RECTANGLE -> "plier";
                    default -> tour.ouvrage() == TourBlockEntity.Ouvrage.BRIOCHE
                            ? "bouler" : "aplatir";
                };
                if (sp != null) {
                    // The filling is read before the gesture, and the callback builds the new
                    // piece with that captured value.
                    String gar = tour.garniture(i);
                    Gestes.jouer(monde, tour, tour::changement, sp, geste,
                            ItemStack.f_41583_, cible(meuble, etat, p[0], p[1]), () -> {
                                tour.surLaPlaque(i, Viennoiseries.neuve(sorte, gar));
                                monde.m_5594_(null, meuble,
                                        SoundEvents.f_12470_, SoundSource.BLOCKS, .5f, 1.3f);
                            });
                }
            } else {
                message(monde, joueur, tour.plaque() == null ? "pas_de_plaque" : "plaque_pleine");
                return InteractionResult.m_19078_(monde.m_5776_());
            }
            return InteractionResult.m_19078_(monde.m_5776_());
        }
        // ── la plaque revient au joueur avec ce qu'elle porte ──
        if (tour.plaque() != null) {
            // Once no piece is left, a click hands back a new tray item that carries what
            // prendrePlaque removes from the surface.
            if (sp != null) Gestes.jouer(monde, tour, tour::changement, sp, "prendre_plaque",
                    ItemStack.f_41583_, cible(meuble, etat, PLAQUE_X, 0f), () -> {
                        var plaque = new ItemStack(Boulangerie.PLAQUE_OBJET.get());
                        PlaqueItem.poser(plaque, tour.prendrePlaque());
                        donner(sp, plaque);
                        monde.m_5594_(null, meuble, SoundEvents.f_12012_,
                                SoundSource.BLOCKS, .4f, 1.6f);
                    });
            return InteractionResult.m_19078_(monde.m_5776_());
        }
        // Nothing is on the surface, so only a message is sent.
        message(monde, joueur, "vide");
        return InteractionResult.m_19078_(monde.m_5776_());
    }

    /** Façonnage des baguettes : chaque geste fait avancer un pâton ; une baguette prête
     *  revient au joueur. */
    private InteractionResult pain(TourBlockEntity tour, BlockState etat, Level monde,
            BlockPos meuble, ServerPlayer sp) {
        // prochain gives the next dough piece that still has a step to go, or a negative value
        // once none is left.
        int i = tour.prochain();
        if (i >= 0) {
            var etape = tour.paton(i);
            // A dough piece is rounded, then preshaped from a ball, and any later stage is
            // stretched.
            String geste = switch (etape) {
                case PATON -> "bouler";
                case BOULE -> "preformer";
                default -> "allonger";
            };
            if (sp != null) {
                // The gesture aims at the piece's position before it advances.
                float[] p = place(i, etape);
                Gestes.jouer(monde, tour, tour::changement, sp, geste, ItemStack.f_41583_,
                        cible(meuble, etat, p[0], p[1]), () -> {
                            tour.avancer(i);
                            monde.m_5594_(null, meuble, SoundEvents.f_12470_,
                                    SoundSource.BLOCKS, .5f, 1.0f + .15f * etape.ordinal());
                            // The position is recomputed after avancer because a step into ALLONGE
                            // moves the piece from the row to the column. For i = 0 the dust then
                            // falls at (-8, -4.4) instead of (-16, 0).
                            float[] q = place(i, tour.paton(i));
                            farine(monde, meuble, etat, q[0], q[1], 4);
                        });
            }
            return InteractionResult.m_19078_(monde.m_5776_());
        }
        // When no piece has a step left, a finished baguette, if there is one, can be taken.
        int prete = tour.baguettePrete();
        if (prete >= 0 && sp != null) {
            float[] p = place(prete, TourBlockEntity.Etape.BAGUETTE);
            Gestes.jouer(monde, tour, tour::changement, sp, "prendre_baguette",
                    ItemStack.f_41583_, cible(meuble, etat, p[0], p[1]), () -> {
                        tour.prendre(prete);
                        var crue = new ItemStack(Boulangerie.BAGUETTE_CRUE.get());
                        // The raw baguette is marked as shaped dough before it is handed over.
                        Composants.set(crue, Boulangerie.PATE.get(), Pate.FACONNEE);
                        donner(sp, crue);
                        monde.m_5594_(null, meuble, SoundEvents.f_12642_,
                                SoundSource.BLOCKS, .5f, 1.2f);
                    });
        }
        return InteractionResult.m_19078_(monde.m_5776_());
    }

    /** Point du monde visé par le geste, au-dessus du plan de travail. */
    static Vec3 cible(BlockPos meuble, BlockState etat, float x, float z) {
        // The gesture aims at height 16, the top of the block, just above the 14.5 surface.
        return pointMonde(meuble, etat, x, 16.0, z);
    }

    private static ItemInteractionResult ok(Level monde) {
        // The same result is returned on both sides, and its flag comes from whether this is the
        // client.
        return ItemInteractionResult.sidedSuccess(monde.m_5776_());
    }

    private static ItemInteractionResult message(Level monde, Player joueur, String cle) {
        // The message is shown only from the server, as a translated key under the bench's prefix,
        // and the true flag sends it to the action bar.
        if (!monde.m_5776_())
            joueur.m_5661_(Component.m_237115_(
                    "message.morefood_bakery.tour." + cle), true);
        // A refusal still counts as a handled click, so no other interaction follows it.
        return ItemInteractionResult.sidedSuccess(monde.m_5776_());
    }

    private static void consommer(ServerPlayer sp) {
        // Creative players keep the item. Everyone else loses one from the main hand.
        if (!sp.m_150110_().f_35937_) sp.m_21205_().m_41774_(1);
    }

    /** Rend un objet au joueur ; au sol s'il n'y a plus la place. */
    static void donner(Player joueur, ItemStack pile) {
        // When the inventory cannot take the stack, it is dropped into the world instead.
        if (!joueur.m_150109_().m_36054_(pile)) joueur.m_36176_(pile, false);
    }

    /** La farine qui s'envole du plan de travail après le geste. */
    static void farine(Level monde, BlockPos meuble, BlockState etat, float x, float z, int nombre) {
        if (monde instanceof ServerLevel serveur) {
            // The dust starts at height 15.5, one pixel above the surface.
            Vec3 p = pointMonde(meuble, etat, x, 15.5, z);
            // The dust is off-white at size 0.6. It spreads 0.2 sideways and 0.05 upward, with a
            // speed of 0.01, in the number of particles the caller asks for.
            serveur.m_8767_(new DustParticleOptions(
                    new Vector3f(.97f, .95f, .9f), .6f),
                    p.f_82479_, p.f_82480_, p.f_82481_, nombre, .2, .05, .2, .01);
        }
    }
}
