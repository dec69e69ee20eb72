/*
 * Drives a scripted kitchen test from the client tick, and only when the system property is set.
 * It first wipes and creates a creative test world. From the hundredth tick with a player loaded,
 * it plays back a queue of steps, one per tick. scenario() builds that queue up front: waits are
 * padding made of empty Runnables, server actions are wrapped to run on the integrated server
 * thread against the current player, and each photo is a camera move followed later by a
 * screenshot. All block positions are offsets from origine, which construire sets, so every later
 * step depends on that first build step having run.
 */
package com.dorredor.client;

import com.dorredor.Boulangerie;
import com.mojang.logging.LogUtils;
import com.morecubic.port1201.Capabilities;
import com.morecubic.port1201.Caps;
import com.morecubic.port1201.ClientTickEvent;
import com.morecubic.port1201.CraftingInput;
import com.morecubic.port1201.Recettes;
import com.morecubic.port1201.RecipeHolder;
import com.morefood.cuisine.petrin.PetrinBlockEntity;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.Screenshot;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.LevelSettings;
import net.minecraft.world.level.WorldDataConfiguration;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.levelgen.WorldOptions;
import net.minecraft.world.level.levelgen.presets.WorldPresets;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemHandlerHelper;

import org.slf4j.Logger;

/**
 * Scénario de dev du cuisinier : quand la propriété système
 * `morefood_bakery.cuisinier` est posée, crée un monde d'essai, y construit
 * une cuisine, garnit le frigo, accroche le tableau, puis photographie le
 * travail à intervalles réguliers avant de quitter le jeu.
 *
 * Volontairement très bavard : journal `[essai cuisinier]` et photos
 * `cuisinier_*.png`.
 */
public final class EssaiCuisinierDev {

    /**
     * The test runs only while this system property exists; its value is never read.
     */
    private static final String PROPRIETE = "morefood_bakery.cuisinier";
    private static final String NOM = "banc_cuisinier";
    private static final Logger JOURNAL = LogUtils.getLogger();

    /**
     * Queue of pending steps; aChaqueTick removes and runs the head once per tick, so an entry's
     * index is its tick offset from the start of the scenario, and a wait of n ticks is n no-op
     * entries.
     */
    private static final List<Runnable> ETAPES = new ArrayList<>();
    /**
     * Set once creation is requested and never reset, so creerMonde is called at most once per
     * session.
     */
    private static boolean monde;
    /**
     * Incremented only on ticks where the three earlier checks hold, because of short-circuit
     * evaluation; creation fires when it passes 40.
     */
    private static int attente;
    /**
     * Ticks elapsed with a player and level loaded; reaching 100 builds the scenario.
     */
    private static int tick;

    /**
     * Corner from which every offset is measured; null until construire runs on the server thread.
     */
    private static BlockPos origine;

    private EssaiCuisinierDev() {}

    @SubscribeEvent
    static void aChaqueTick(ClientTickEvent.Post evenement) {
        // Without the property the handler returns before touching any state.
        if (System.getProperty(PROPRIETE) == null) {
            return;
        }
        Minecraft jeu = Minecraft.m_91087_();

        // On the 41st qualifying tick creation starts; monde is set first so a slow load cannot
        // trigger it again.
        if (!monde && jeu.f_91073_ == null && jeu.m_91265_() == null && jeu.f_91080_ != null && ++attente > 40) {
            monde = true;
            creerMonde(jeu);
        }
        // Everything below needs a loaded player and level; before that, only world creation can
        // happen.
        if (jeu.f_91074_ == null || jeu.f_91073_ == null) {
            return;
        }

        jeu.f_91066_.f_92126_ = false;
        jeu.m_91300_().m_94919_();
        // Any open screen is dismissed each tick.
        if (jeu.f_91080_ != null) {
            jeu.m_91152_(null);
        }

        tick++;
        // Equality makes scenario run exactly once, since tick only grows.
        if (tick == 100) {
            scenario();
        }
        // Le pétrin et le four reçoivent du courant à chaque tick.
        if (tick > 100 && origine != null) {
            // Runs directly rather than through the queue, so energy keeps flowing during queued
            // waits; a block without an energy capability is skipped.
            maintenant(joueur -> {
                for (int[] m : new int[][] {PETRIN, FOUR}) {
                    // The energy capability is looked up on the top face of each machine at its
                    // offset from origine.
                    IEnergyStorage fournisseur = Caps.get(joueur.m_9236_(), Capabilities.EnergyStorage.BLOCK, position(m), Direction.UP);
                    if (fournisseur != null) {
                        fournisseur.receiveEnergy(200, false);
                    }
                }
            });
        }
        // Only one step runs per tick; the head is removed before it runs.
        if (tick > 100 && !ETAPES.isEmpty()) {
            ETAPES.remove(0).run();
        }
    }

    /**
     * Queues, in order: build, a 40-tick wait, fridge stocking, painting, six arrival checks, then
     * 36 timed work cycles and a final quit step. The total length is roughly the sum of all waits
     * plus one tick per step.
     */
    private static void scenario() {
        surLeServeur(EssaiCuisinierDev::construire);
        attendre(40);
        surLeServeur(EssaiCuisinierDev::garnir);
        surLeServeur(EssaiCuisinierDev::accrocher);

        attendre(20);
        surLeServeur(joueur -> etat(joueur, "tableau accroche"));
        // Six waits of 200 ticks, about 1200 ticks in all, each followed by a status log.
        for (int i = 0; i < 6; i++) {
            attendre(200);
            surLeServeur(joueur -> etat(joueur, "arrivee"));
        }

        vue("cuisinier_00_arrive", 3.5, 3.4, 5.4, 3.5, 0.6, 0.4);
        // 36 cycles de 300 ticks, avec un état et une photo par cycle.
        for (int i = 1; i <= 36; i++) {
            attendre(300);
            // Copies the loop index into an effectively final local so the lambdas can capture it.
            final int iter = i;
            surLeServeur(joueur -> etat(joueur, "travail " + iter));
            // The two-digit padding keeps the files in order; cycle 7 gives cuisinier_07.
            vue(String.format("cuisinier_%02d", iter), 3.5, 3.4, 5.4, 3.5, 0.6, 0.4);
            // Vue rapprochée du plan de travail, un cycle sur quatre.
            if (iter % 4 == 0) {
                // Runs on cycles 4, 8, …, 36, giving nine close-ups.
                vue(String.format("cuisinier_%02d_plan", iter), 2.6, 2.2, 2.6, 2.6, 0.9, 0.5);
            }
            // Gros plan du four, un cycle sur deux.
            if (iter % 2 == 1) {
                // Odd cycles 1, 3, …, 35 give eighteen oven shots.
                vue(String.format("cuisinier_%02d_four", iter), 4.4, 2.0, 3.0, 6.0, 1.0, 3.0);
            }
        }
        ETAPES.add(() -> Minecraft.m_91087_().m_91395_()); // fin : on quitte le jeu
    }

    /**
     * Offsets are {x, y, z} relative to origine; the kneader sits on origine itself.
     */
    private static final int[] PETRIN = {0, 0, 0};
    private static final int[] TOUR = {1, 0, 0};
    private static final int[] COUCHE = {3, 0, 0};
    /**
     * Both overloads read origine, so calling either before construire throws
     * NullPointerException.
     */
    private static BlockPos position(int[] decalage) {
        return origine.m_7918_(decalage[0], decalage[1], decalage[2]);
    }

    private static BlockPos position(int x, int y, int z) {
        return origine.m_7918_(x, y, z);
    }

    private static final int[] EVIER = {6, 0, 0};
    private static final int[] FOUR = {6, 0, 2};
    private static final int[] FRIGO = {0, 0, 3};
    private static final int[] CONGELATEUR = {0, 0, 5};
    /**
     * One block above the floor, against the south wall, which lies at z 6.
     */
    private static final int[] TABLEAU = {5, 1, 5};

    private static final boolean COURANT = true;

    private static void surLeServeur(Consumer<ServerPlayer> action) {
        // Defers the action: it becomes one queue step that, when reached, hands the action to the
        // server thread.
        ETAPES.add(() -> maintenant(action));
    }

    /**
     * The player UUID is read on the client thread, and the server player is looked up again
     * inside the task; if none matches, the action is silently dropped. Because execute is called
     * from the client thread, the task is queued and runs on a later server pass.
     */
    private static void maintenant(Consumer<ServerPlayer> action) {
        Minecraft jeu = Minecraft.m_91087_();
        IntegratedServer serveur = jeu.m_91092_();
        UUID id = jeu.f_91074_.m_20148_();
        serveur.execute(() -> {
            ServerPlayer joueur = serveur.m_6846_().m_11259_(id);
            if (joueur != null) {
                action.accept(joueur);
            }
        });
    }

    // Recrée de zéro le monde d'essai « banc_cuisinier ».
    private static void creerMonde(Minecraft jeu) {
        // Save folder under the game directory, named after the world.
        Path dossier = jeu.f_91069_.toPath().resolve("saves").resolve(NOM);
        try {
            if (Files.exists(dossier)) {
                // Reverse path order visits children before their parent, so files are deleted
                // before the directories that hold them.
                try (Stream<Path> chemins = Files.walk(dossier)) {
                    chemins.sorted(Comparator.reverseOrder()).forEach(chemin -> chemin.toFile().delete());
                }
            }
        } catch (IOException e) {
            // If the old save cannot be walked, creation aborts with an unchecked exception thrown
            // out of the tick handler.
            throw new UncheckedIOException(e);
        }
        GameRules regles = new GameRules();
        regles.m_46170_(GameRules.f_46134_).m_46246_(false, null);
        // Monde créatif et paisible.
        LevelSettings reglages = new LevelSettings(NOM, GameType.CREATIVE, false, Difficulty.PEACEFUL,
                true, regles, WorldDataConfiguration.f_244649_);
        // The fixed seed 420 gives the same terrain on every run; the preset is looked up from the
        // registry access passed in.
        jeu.m_231466_().m_233157_(NOM, reglages, new WorldOptions(420L, false, false),
                registres -> registres.m_175515_(Registries.f_256729_)
                        .m_246971_(WorldPresets.f_226438_)
                        .m_203334_()
                        .m_247748_());
    }

    // Vide les alentours, construit la pièce et y pose les meubles.
    private static void construire(ServerPlayer joueur) {
        // Runs on the server thread. origine is the player's block position shifted by -3 on x and
        // z, which puts the player at offset (3, 0, 3), inside the room.
        ServerLevel monde = joueur.m_284548_();
        monde.m_7654_().m_129827_(Difficulty.PEACEFUL, true);
        monde.m_46469_().m_46170_(GameRules.f_46140_).m_46246_(false, monde.m_7654_());
        monde.m_46469_().m_46170_(GameRules.f_46134_).m_46246_(false, monde.m_7654_());
        monde.m_8615_(1500L);

        origine = joueur.m_20183_().m_7918_(-3, 0, -3);
        // Clears a 31 by 31 area eight blocks high (x and z from -12 to 18, y from -1 to 6). The y
        // -1 layer gets one block type and everything above gets another. Flag 2 sends the change
        // to clients without neighbour updates.
        for (BlockPos pos : BlockPos.m_121940_(position(-12, -1, -12), position(18, 6, 18))) {
            monde.m_7731_(pos, pos.m_123342_() == origine.m_123342_() - 1
                    ? Blocks.f_50470_.m_49966_() : Blocks.f_50016_.m_49966_(), 2);
        }
        // Murs de la pièce.
        for (int y = 0; y <= 3; y++) {
            // Walls span x -1..7 and z -1..6, four blocks high, enclosing the interior x 0..6, z
            // 0..5 that holds every furniture offset.
            for (int x = -1; x <= 7; x++) {
                monde.m_7731_(position(x, y, -1), Blocks.f_50287_.m_49966_(), 2);
                monde.m_7731_(position(x, y, 6), Blocks.f_50287_.m_49966_(), 2);
            }
            for (int z = -1; z <= 6; z++) {
                monde.m_7731_(position(-1, y, z), Blocks.f_50287_.m_49966_(), 2);
                monde.m_7731_(position(7, y, z), Blocks.f_50287_.m_49966_(), 2);
            }
        }
        // Plafond et plancher.
        for (int x = -1; x <= 7; x++) {
            for (int z = -1; z <= 6; z++) {
                // y 4 caps the walls, and y -1 replaces the cleared floor layer inside the room.
                monde.m_7731_(position(x, 4, z), Blocks.f_50058_.m_49966_(), 2);
                monde.m_7731_(position(x, -1, z), Blocks.f_50741_.m_49966_(), 2);
            }
        }

        // Porte dans le mur sud (+z).
        BlockState porte = Blocks.f_50484_.m_49966_()
                .m_61124_(DoorBlock.f_52726_, Direction.NORTH);
        // Both halves are written separately, because setting a block state directly places only
        // that one block.
        monde.m_7731_(position(1, 0, 6),
                porte.m_61124_(DoorBlock.f_52730_,
                        DoubleBlockHalf.LOWER), 2);
        monde.m_7731_(position(1, 1, 6),
                porte.m_61124_(DoorBlock.f_52730_,
                        DoubleBlockHalf.UPPER), 2);

        // Each piece is placed as an item use, so a missing item is only logged and the rest of
        // the room still builds.
        poser(monde, "morefood_core:petrin", PETRIN, Direction.NORTH);
        poser(monde, "morefood_bakery:tour", TOUR, Direction.NORTH);
        poser(monde, "morefood_bakery:couche", COUCHE, Direction.NORTH);
        poser(monde, "morefood_core:evier_blanc", EVIER, Direction.EAST);
        poser(monde, "morefood_bakery:four", FOUR, Direction.EAST);
        poser(monde, "morefood_core:frigo", FRIGO, Direction.WEST);
        poser(monde, "morefood_extract:freezer", CONGELATEUR, Direction.EAST);
        // Moves the camera player to the first viewpoint at 3.5, 3.4, 5.4 from origine.
        Essai.place(joueur, 3.5, 3.4, 5.4);
    }

    private static void poser(ServerLevel monde, String id, int[] ou, Direction regard) {
        // An unknown id resolves to the registry's default item, which the next check uses to
        // detect a missing mod.
        var objet = BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation(id));
        if (objet == Items.f_41852_) {
            JOURNAL.info("[essai cuisinier] {} absent", id);
            return;
        }
        FakePlayer main =
                FakePlayerFactory.getMinecraft(monde);
        // The click targets the top of the block under the offset, so the item lands at the offset
        // itself.
        BlockPos sol = position(ou).m_7495_();
        // Le joueur factice se tient en retrait, tourné vers `regard`,
        // pour que le bloc posé en prenne l'orientation.
        main.m_7678_(sol.m_123341_() + 0.5 - regard.m_122429_() * 1.5, sol.m_123342_() + 1,
                sol.m_123343_() + 0.5 - regard.m_122431_() * 1.5, regard.m_122435_(), 40f);
        main.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(objet));
        var resultat = main.m_21205_().m_41661_(new UseOnContext(
                main, InteractionHand.MAIN_HAND,
                new BlockHitResult(
                        Vec3.m_82512_(sol).m_82520_(0, 0.5, 0),
                        Direction.UP, sol, false)));
        // The shared fake player's hand is emptied so no stack is left in it for the next use.
        main.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        // Logs the use result and the state now at the target, which shows whether the placement
        // took.
        JOURNAL.info("[essai cuisinier] {} pose : {} -> {}", id, resultat, monde.m_8055_(position(ou)));
    }

    // Stock de départ rangé dans le frigo.
    private static void garnir(ServerPlayer joueur) {
        ServerLevel monde = joueur.m_284548_();
        ranger(monde, FRIGO,
                "morefood_crops:farine", 32,
                "morefood_crops:levure", 16,
                "minecraft:bucket", 1,
                "morefood_bakery:enfourneur", 1
        );
    }

    /**
     * quoi alternates an id String with an int count; any other layout fails at the cast or the
     * index.
     */
    private static void ranger(ServerLevel monde, int[] ou, Object... quoi) {
        IItemHandler stock = Caps.get(monde, Capabilities.ItemHandler.BLOCK, position(ou), null);
        if (stock == null) {
            JOURNAL.info("[essai cuisinier] RANGEMENT SANS CAPACITE D'OBJETS : {}", monde.m_8055_(position(ou)));
            return;
        }
        for (int i = 0; i < quoi.length; i += 2) {
            var objet = BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation((String) quoi[i]));
            // insertItemStacked tops up matching stacks before empty slots and returns what did
            // not fit.
            ItemStack reste = ItemHandlerHelper.insertItemStacked(stock, new ItemStack(objet, (int) quoi[i + 1]), false);
            // Unknown ids are reported too: they yield an empty stack, which would otherwise pass
            // as fully inserted.
            if (!reste.m_41619_() || objet == Items.f_41852_) {
                JOURNAL.info("[essai cuisinier] {} : {} ne rentre pas", monde.m_8055_(position(ou)).m_60734_(), quoi[i]);
            }
        }
    }

    // Fabrique le tableau par sa recette d'établi, puis l'accroche au mur
    // d'un clic de joueur factice.
    private static void accrocher(ServerPlayer joueur) {
        ServerLevel monde = joueur.m_284548_();
        // A two-by-one grid: the first item, then a baguette.
        CraftingInput entree = CraftingInput.of(
                2, 1, List.of(new ItemStack(Items.f_42487_),
                        new ItemStack(Boulangerie.BAGUETTE.get())));
        Optional<RecipeHolder<CraftingRecipe>> recette = Recettes.getRecipeFor(monde.m_7465_(), RecipeType.f_44107_,
                entree, monde);
        if (recette.isEmpty()) {
            JOURNAL.info("[essai cuisinier] PAS DE RECETTE DU TABLEAU : Townsfolk est-il la ?");
            return;
        }
        // Builds the output by assembling the matched recipe with the same input.
        ItemStack tableau = recette.get().value().m_5874_(entree, monde.m_9598_());
        FakePlayer main =
                FakePlayerFactory.getMinecraft(monde);
        // The wall block is one step south of the painting offset; the click hits its north face,
        // 0.5 in from its centre.
        BlockPos mur = position(TABLEAU).m_121945_(Direction.SOUTH);
        // The fake player stands one block lower and one block north of the painting, with yaw 0
        // and pitch 0.
        main.m_7678_(position(TABLEAU).m_123341_() + 0.5, position(TABLEAU).m_123342_() - 1,
                position(TABLEAU).m_123343_() - 1.0, 0f, 0f);
        main.m_21008_(InteractionHand.MAIN_HAND, tableau);
        var resultat = main.m_21205_().m_41661_(new UseOnContext(
                main, InteractionHand.MAIN_HAND,
                new BlockHitResult(
                        Vec3.m_82512_(mur).m_82520_(0, 0, -0.5),
                        Direction.NORTH, mur, false)));
        main.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        JOURNAL.info("[essai cuisinier] tableau {} accroche : {} -> {}",
                tableau.m_41786_().getString(), resultat, monde.m_8055_(position(TABLEAU)));

        // Raccourci : si le bloc du tableau expose `presser`, on l'appelle
        // pour avancer la venue du cuisinier.
        var be = monde.m_7702_(position(TABLEAU));
        try {
            // Found by name at run time. A missing method, a null block entity
            // (NullPointerException) and an error thrown by the call are all caught and logged.
            be.getClass().getMethod("presser", int.class).invoke(be, 20);
        } catch (ReflectiveOperationException | RuntimeException e) {
            JOURNAL.info("[essai cuisinier] pas de raccourci ({}), on attend sa venue", e.toString());
        }
    }

    /**
     * Status snapshot written to the log after each wait in scenario.
     */
    private static void etat(ServerPlayer joueur, String quand) {
        ServerLevel monde = joueur.m_284548_();
        // Lance `townsfolk etat` depuis le centre de la pièce, puis journalise
        // l'état du four, du pétrin, du frigo et du congélateur.
        monde.m_7654_().m_129892_().m_230957_(
                monde.m_7654_().m_129893_().m_81329_(joueur)
                        .m_81348_(Vec3.m_82512_(position(3, 0, 3))), "townsfolk etat");
        // Reads the kneader only when its block entity has the expected type; otherwise it reports
        // ?.
        String petrin = monde.m_7702_(position(PETRIN)) instanceof PetrinBlockEntity pb
                ? "lot " + pb.aUnLot() + ", tourne " + pb.tourne() + ", phase " + pb.phase()
                        + ", pret " + pb.pret() + ", contenu " + pb.contenu() + ", " + pb.quantite()
                        + " mB, FE " + pb.courant().getEnergyStored()
                : "?";
        JOURNAL.info("[essai cuisinier] {} : {} (cuisson {}) ; petrin {} ; frigo {} ; congelateur {}",
                quand, monde.m_8055_(position(FOUR)),
                monde.m_8055_(position(FOUR)).m_60674_(monde, position(FOUR)),
                petrin,
                contenu(monde, FRIGO), contenu(monde, CONGELATEUR));
    }

    /**
     * Sums counts per item path across all slots, dropping the namespace; the TreeMap sorts names,
     * so two slots of 16 farine print as {farine=32}.
     */
    private static String contenu(ServerLevel monde, int[] ou) {
        IItemHandler stock = Caps.get(monde, Capabilities.ItemHandler.BLOCK, position(ou), null);
        if (stock == null) {
            return "?";
        }
        TreeMap<String, Integer> resultat = new TreeMap<>();
        for (int i = 0; i < stock.getSlots(); i++) {
            ItemStack pile = stock.getStackInSlot(i);
            if (!pile.m_41619_()) {
                resultat.merge(BuiltInRegistries.f_257033_.m_7981_(pile.m_41720_()).m_135815_(), pile.m_41613_(), Integer::sum);
            }
        }
        return resultat.toString();
    }

    // Place l'œil en (ex, ey, ez), vise (tx, ty, tz), relatifs à l'origine,
    // puis prend une photo nommée `nom`.
    private static void vue(String nom, double ex, double ey, double ez, double tx, double ty, double tz) {
        // The camera move is a server step, and origine is read when the step runs, not when it is
        // queued.
        surLeServeur(joueur -> Essai.viser(joueur, Vec3.m_82528_(origine).m_82520_(tx, ty, tz),
                Vec3.m_82528_(origine).m_82520_(ex, ey, ez)));
        // The shot is taken 21 queue ticks after the move step.
        attendre(20);
        ETAPES.add(() -> {
            Minecraft jeu = Minecraft.m_91087_();
            // Saved in the game directory under nom.png; the result message is discarded.
            Screenshot.m_92295_(jeu.f_91069_, nom + ".png", jeu.m_91385_(), message -> {});
            JOURNAL.info("[essai cuisinier] photo {}", nom);
        });
    }

    private static void attendre(int ticks) {
        // A count of zero or less queues nothing.
        for (int i = 0; i < ticks; i++) {
            ETAPES.add(() -> {});
        }
    }

    /**
     * Placement et visée du joueur-caméra, en spectateur.
     */
    private static final class Essai {
        static void place(ServerPlayer joueur, double x, double y, double z) {
            joueur.m_143403_(GameType.SPECTATOR);
            // The given point is the eye, so 1.62 is subtracted to get the entity position below
            // it.
            joueur.m_6021_(origine.m_123341_() + x, origine.m_123342_() + y - 1.62, origine.m_123343_() + z);
        }

        static void viser(ServerPlayer joueur, Vec3 cible, Vec3 oeil) {
            joueur.m_143403_(GameType.SPECTATOR);
            Vec3 delta = cible.m_82546_(oeil);
            // Yaw is atan2(dz, dx) in degrees minus 90. A target straight along +z gives atan2(1,
            // 0) = 90°, so yaw 0.
            float lacet = (float) (Mth.m_14136_(delta.f_82481_, delta.f_82479_) * 57.2957763671875) - 90F;
            // Pitch is minus the elevation angle, so looking up is negative: a target 1 up and 1
            // across gives -45.
            float tangage = (float) (-Mth.m_14136_(delta.f_82480_,
                    Math.sqrt(delta.f_82479_ * delta.f_82479_ + delta.f_82481_ * delta.f_82481_)) * 57.2957763671875);
            // Teleports within the same level to the eye point lowered by 1.62, applying the
            // computed angles.
            joueur.m_8999_(joueur.m_284548_(), oeil.f_82479_, oeil.f_82480_ - 1.62, oeil.f_82481_, lacet, tangage);
        }
    }
}
