package com.dorredor.client;

import com.dorredor.Boulangerie;
import com.dorredor.EnfourneurItem;
import com.dorredor.Pate;
import com.dorredor.PlaqueItem;
import com.dorredor.couche.CoucheBlockEntity;
import com.dorredor.four.FourBlockEntity;
import com.dorredor.meuble.MeubleBlock;
import com.morecubic.port1201.Capabilities;
import com.morecubic.port1201.Caps;
import com.morecubic.port1201.ClientTickEvent;
import com.morecubic.port1201.Composants;
import com.morecubic.port1201.Recettes;
import com.morefood.cuisine.Cuisine;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.Screenshot;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Pour mettre au point les machines. Actif seulement si la JVM a la propriété
 * {@code morefood_bakery.essai}, soit par exemple :
 *
 * <pre>  -Dmorefood_bakery.essai=recettes</pre>
 *
 * L'essai défile tout seul : le joueur pose les machines, les alimente, y met
 * les ingrédients et clique comme un joueur, et des photos sont prises en route
 * (dans {@code screenshots/} du dossier du jeu). Plusieurs essais séparés d'une
 * virgule se suivent dans le même monde, la zone étant remise à plat avant
 * chacun ; le jeu se ferme à la fin.
 */
public final class Essais {

    private static final String PROPRIETE = "morefood_bakery.essai";

    /** Les étapes restantes, une par tick. Réservé au client, comme tout ceci. */
    private static final List<Runnable> ETAPES = new ArrayList<>();
    /** Les blocs qu'on alimente en énergie pendant l'essai. */
    private static final List<BlockPos> ALIMENTES = new ArrayList<>();

    /**
     * Counts only ticks where an essai can run. See the start at 80.
     */
    private static int tick;
    /**
     * The player's block position at the first preparer. It is null until that server step has
     * run.
     */
    private static BlockPos origine;

    private Essais() {
    }

    @SubscribeEvent
    static void aChaqueTick(ClientTickEvent.Post evenement) {
        String nomEssai = System.getProperty(PROPRIETE);
        Minecraft jeu = Minecraft.m_91087_();

        // Called before the check on the essai property, so the capture works even when no essai
        // is set.
        capture(jeu);

        // Without the essai property, or before a player and level exist, nothing else happens: no
        // tick is counted and no energy is given.
        if (nomEssai == null || jeu.f_91074_ == null || jeu.f_91073_ == null) {
            return;
        }

        // Pas de pause quand la fenêtre perd le focus.
        jeu.f_91066_.f_92126_ = false;
        if (jeu.f_91080_ != null) {
            // Toute fenêtre ouverte est fermée.
            jeu.m_91152_(null);
        }
        tick++;

        // tick only counts ticks where the property is set and a player and level exist, and it
        // never goes back. So the whole run is queued exactly once, at the 80th of those ticks.
        // The first step runs on the next tick, because the check below needs tick > 80.
        if (tick == 80) {
            // Plusieurs noms à la suite, comme "baratte,recettes" : la zone est
            // remise à plat avant chaque essai.
            for (String nom : nomEssai.split(",")) {
                preparer();
                switch (nom) {
                    case "baguette" -> baguette();
                    // Logs the result of every recipe in the morefood_bakery namespace when the
                    // step runs. No machine is placed for this essai.
                    case "recettes" -> serveur(joueur -> Recettes.getRecipes(joueur.m_20194_().m_129894_()).stream()
                            .filter(r -> r.id().m_135827_().equals(Boulangerie.MODID))
                            .forEach(r -> journal("recette " + r.id() + " -> "
                                    + r.value().m_8043_(joueur.m_9236_().m_9598_()))));
                    case "baratte" -> baratte();
                    case "brioche" -> briocheEtBurger();
                    case "meubles" -> meubles();
                    case "charge" -> charge();
                    case "enmain" -> enMain();
                    case "viennoiseries" -> viennoiseries();
                    default -> journal("essai inconnu : " + nom);
                }
            }
            // Queued after every essai's steps, so the game quits only when the queue reaches it.
            ETAPES.add(jeu::m_91395_); // puis on quitte le jeu
        }
        // On avance d'une étape par tick.
        if (tick > 80 && !ETAPES.isEmpty()) {
            // One step per tick. attendre(n) therefore means n ticks, and a sequence lasts as many
            // ticks as it queued steps.
            ETAPES.remove(0).run();
        }

        // Runs every tick, also after the queue is empty, so powered blocks keep receiving energy.
        alimenter(jeu);
    }

    private static int tickCapture;

    /**
     * Avec la propriété {@code morefood.capture}, met l'objet nommé en main au
     * quarantième tick.
     */
    private static void capture(Minecraft jeu) {
        String repas = System.getProperty("morefood.capture");
        if (repas == null || !repas.startsWith("morefood_bakery:") || jeu.f_91074_ == null || jeu.m_91092_() == null) {
            return;
        }
        // Counted only on ticks where the conditions above hold, and pre-incremented. The stack is
        // given once, at the 40th of those ticks, and never again.
        if (++tickCapture != 40) {
            return;
        }
        MinecraftServer serveur = jeu.m_91092_();
        UUID id = jeu.f_91074_.m_20148_();
        Item objet = Objets.objet(repas);
        // Inventory changes go through the server thread with the server player, found by the
        // client player's UUID.
        serveur.execute(() -> {
            ServerPlayer joueur = serveur.m_6846_().m_11259_(id);
            ItemStack pile = new ItemStack(objet);
            // Compared with the registered baguette, so only that item gets the cooking component.
            if (objet == Boulangerie.BAGUETTE.get()) {
                // La baguette est montrée dorée.
                Composants.set(pile, Boulangerie.CUISSON.get(), Pate.Cuisson.DOREE);
            }
            joueur.m_150109_().f_35977_ = 0;
            joueur.m_150109_().m_6836_(0, pile);
        });
        // Set on the client inventory as well as on the server one.
        jeu.f_91074_.m_150109_().f_35977_ = 0;
    }

    /**
     * Les réglages de la pose en main de l'enfourneur chargé, une photo par
     * réglage.
     */
    private static void enMain() {
        float[][] reglages = {
            {-0.38f, 0.28f, -0.20f, -8f, 0f, 0.42f},
            {-0.38f, 0.20f, -0.10f,  0f, 0f, 0.42f},
            {-0.30f, 0.32f, -0.40f, -12f, 0f, 0.45f},
            {-0.45f, 0.15f,  0.05f,  5f,  0f, 0.38f},
            {-0.25f, 0.25f, -0.25f, -5f,  0f, 0.40f},
            {-0.38f, 0.36f, -0.55f,  -15f,0f, 0.50f},
        };
        serveur(joueur -> {
            joueur.m_143403_(GameType.CREATIVE);
            joueur.f_8906_.m_9774_(origine.m_123341_() + 0.5, origine.m_123342_(),
                    origine.m_123343_() + 0.5, 180f, 20f);
            ItemStack e = new ItemStack(Boulangerie.ENFOURNEUR.get());
            // Three pâtons go in, so every photo shows a loaded enfourneur.
            for (int i = 0; i < 3; i++) {
                EnfourneurItem.charger(e, new Pate(1f, true));
            }
            joueur.m_150109_().m_6836_(0, e);
        });
        ETAPES.add(() -> Minecraft.m_91087_().f_91074_.m_150109_().f_35977_ = 0);
        attendre(30);
        for (int k = 0; k < reglages.length; k++) {
            float[] r = reglages[k];
            // Each row of six values is given as it is to EnfourneurRenderer.MAIN and shown for 5
            // ticks before its photo.
            ETAPES.add(() -> EnfourneurRenderer.MAIN = r);
            attendre(5);
            photo("enmain_" + k);
        }
    }

    /**
     * L'enfourneur qu'on charge sur une couche garnie de deux pâtons, et son
     * contenu vu du serveur et du client.
     */
    private static void charge() {
        // A one-element array holds a position that is only known once the server step of poser
        // has run. The lambdas queued now read slot 0 later, when they run.
        BlockPos[] couche = new BlockPos[1];
        poser(couche, 2, Boulangerie.COUCHE.get());
        attendre(5);
        serveur(joueur -> {
            placer(joueur, couche[0], 1.0);
            if (joueur.m_284548_().m_7702_(couche[0]) instanceof CoucheBlockEntity c) {
                // Filled only if the block entity is a couche. Otherwise the click below finds
                // nothing to take.
                c.poser(0, new Pate(1f, true));
                c.poser(1, new Pate(1f, true));
            }
        });
        attendre(5);
        cliquer(couche, Boulangerie.ENFOURNEUR.get(), 1, 60);
        // The server log and the client log, queued one after the other, show the same item's data
        // as each side sees it.
        serveur(joueur -> journal("serveur : " + joueur.m_21205_().m_41783_()));
        ETAPES.add(() ->
                journal("client : " + Minecraft.m_91087_().f_91074_.m_21205_().m_41783_()));
        attendre(10);
        photo("charge_0");
    }

    /**
     * Les viennoiseries, les trois machines à la file : le laminoir, la tour
     * (croissants puis pains au chocolat) et le four.
     */
    private static void viennoiseries() {
        BlockPos[] laminoir = new BlockPos[1];
        BlockPos[] tour = new BlockPos[1];
        BlockPos[] four = new BlockPos[1];
        poser(laminoir, -6, Boulangerie.LAMINOIR.get());
        poser(tour, -3, Boulangerie.TOUR.get());
        poser(four, 1, Boulangerie.FOUR.get());
        attendre(10);

        // Added through a server step because laminoir[0] is filled by the server step of poser,
        // and ALIMENTES is read on the server thread in alimenter.
        serveur(joueur -> ALIMENTES.add(laminoir[0]));
        serveur(joueur -> placer(joueur, laminoir[0], 1));
        attendre(5);

        // La détrempe, puis le beurre.
        cliquer(laminoir, Boulangerie.DETREMPE.get(), 1, 40);
        cliquer(laminoir, Objets.objet("morefood_core:beurre"), 1, 40);
        dessus(laminoir, "vienn_00_beurre");

        cliquer(laminoir, null, 1, 45);
        dessus(laminoir, "vienn_01_enferme");

        // Trois tours, photographiés en route.
        for (int k = 0; k < 3; k++) {
            cliquer(laminoir, null, 1, 0);
            for (int f = 0; f < 5; f++) {
                attendre(15);
                // Every frame of the first tour is kept, but only the last frame of the other two:
                // 5 + 1 + 1 = 7 photos, 15 ticks apart.
                if (k == 0 || f == 4) {
                    photo("vienn_02_tour" + k + "_" + f);
                }
            }
            attendre(15);
        }
        dessus(laminoir, "vienn_03_trois_tours");
        cliquer(laminoir, null, 1, 30);
        serveur(joueur -> journal("apres le laminoir : " + sac(joueur)));

        // La tour : les croissants.
        serveur(joueur -> placer(joueur, tour[0], 1));
        attendre(5);
        cliquer(tour, Boulangerie.PLAQUE_OBJET.get(), 1, 30);
        cliquer(tour, Boulangerie.PATE_FEUILLETEE.get(), 1, 40);
        dessus(tour, "vienn_04_abaisse");
        cliquer(tour, Boulangerie.ROULETTE.get(), 1, 45);
        dessus(tour, "vienn_05_triangles");
        cliquer(tour, Boulangerie.BARRE_DE_CHOCOLAT.get(), 1, 30);
        dessus(tour, "vienn_06_garni");
        for (int k = 0; k < 4; k++) {
            cliquer(tour, null, 1, 45);
        }
        dessus(tour, "vienn_07_croissants");
        cliquer(tour, Items.f_42521_, 1, 45);
        dessus(tour, "vienn_08_dores");
        cliquer(tour, null, 1, 30);

        // Les pains au chocolat : autre coupe, autre garni.
        cliquer(tour, Boulangerie.PLAQUE_OBJET.get(), 1, 30);
        cliquer(tour, Boulangerie.PATE_FEUILLETEE.get(), 1, 40);
        cliquer(tour, Cuisine.COUTEAU_DE_CUISINE.get(), 1, 45);
        for (int k = 0; k < 4; k++) {
            cliquer(tour, Boulangerie.BARRE_DE_CHOCOLAT.get(), 1, 28);
        }
        dessus(tour, "vienn_09_rectangles");
        for (int k = 0; k < 4; k++) {
            cliquer(tour, null, 1, 40);
        }
        cliquer(tour, Items.f_42521_, 1, 45);
        dessus(tour, "vienn_10_pains_au_chocolat");
        cliquer(tour, null, 1, 30);
        serveur(joueur -> journal("apres le tour : " + sac(joueur)));

        // Le four : on le chauffe, puis on enfourne les deux plaques garnies.
        serveur(joueur -> placer(joueur, four[0], 1));
        attendre(5);
        serveur(joueur -> ALIMENTES.add(four[0]));
        cliquerEn(four, () -> ItemStack.f_41583_,
                4.75f, 15.9f, -7.7f, 10);
        // 260 ticks for the oven to heat before the plaques go in.
        attendre(260);
        for (int k = 0; k < 2; k++) {
            serveur(joueur -> {
                ranger(joueur);
                ItemStack trouvee =
                        ItemStack.f_41583_;
                int vues = 0;
                for (ItemStack p
                        : joueur.m_150109_().f_35974_) {
                    // Only the first plaque with pieces counts, because vues goes up only when the
                    // first two tests hold. Its copy goes to slot 0 and the original is set to
                    // zero, so the next pass finds the second plaque. With two plaques, pass one
                    // takes the first and pass two takes the second.
                    if (p.m_150930_(Boulangerie.PLAQUE_OBJET.get())
                            && !PlaqueItem.plaque(p).pieces().isEmpty()
                            && vues++ == 0) {
                        trouvee = p.m_41777_();
                        p.m_41764_(0);
                    }
                }
                joueur.m_150109_().m_6836_(0, trouvee);
            });
            // The same point is used to put in and, with an empty hand, to take out.
            cliquerEn(four, null, -10f, 20f, -7.7f, 45);
        }
        for (int k = 0; k < 4; k++) {
            attendre(130);
            vueSansBouger(four, "vienn_11_cuisson_" + k, 1.0, -0.35, 1.9, 180f, 10f);
        }
        serveur(joueur -> journal("four : " + etatFour(joueur, four[0])));

        // On défourne.
        cliquerEn(four, () -> ItemStack.f_41583_,
                -10f, 20f, -7.7f, 50);
        serveur(joueur -> journal("defourne : " + sac(joueur)));
    }

    /**
     * La brioche et le pain à burger : le pétrin, la tour, puis le four.
     */
    private static void briocheEtBurger() {
        BlockPos[] petrin = new BlockPos[1];
        BlockPos[] tour = new BlockPos[1];
        BlockPos[] four = new BlockPos[1];
        poser(petrin, -5, Objets.bloc("morefood_core:petrin"));
        poser(tour, -3, Boulangerie.TOUR.get());
        poser(four, 1, Boulangerie.FOUR.get());
        attendre(10);

        serveur(joueur -> ALIMENTES.add(petrin[0]));
        serveur(joueur -> placer(joueur, petrin[0], 0.5));
        attendre(5);
        cliquerPile(petrin, () -> new ItemStack(
                Objets.objet("morefood_crops:farine"), 2), 1, 10);
        cliquerPile(petrin, () -> new ItemStack(
                Objets.objet("morefood_crops:levure"), 1), 1, 10);
        cliquerPile(petrin, () -> new ItemStack(
                Items.f_42501_, 1), 1, 10);
        cliquerPile(petrin, () -> new ItemStack(
                Items.f_42521_, 2), 1, 10);
        cliquerPile(petrin, () -> new ItemStack(
                Objets.objet("morefood_core:beurre"), 1), 1, 10);
        cliquerPile(petrin, () -> new ItemStack(
                Items.f_42455_), 1, 10);
        vue(petrin, "brioche_00_petrin", 0.5, -0.5, 1.3, 180f, 32f);

        // Le pétrissage, puis on reprend la pâte.
        cliquer(petrin, null, 1, 420);
        vue(petrin, "brioche_01_pate", 0.5, -0.5, 1.3, 180f, 32f);
        cliquer(petrin, null, 1, 10);
        serveur(joueur -> journal("apres le petrin : " + sac(joueur)));

        // Les brioches sur une plaque, les pains à burger sur une autre.
        serveur(joueur -> placer(joueur, tour[0], 1));
        attendre(5);
        cliquer(tour, Boulangerie.PLAQUE_OBJET.get(), 1, 30);
        cliquer(tour, Boulangerie.PATE_A_BRIOCHE.get(), 1, 40);
        cliquer(tour, Boulangerie.CORNE.get(), 1, 45);
        dessus(tour, "brioche_02_patons");
        for (int k = 0; k < 8; k++) {
            cliquer(tour, null, 1, 40);
            if (k == 3) {
                dessus(tour, "brioche_03_boules");
            }
        }
        cliquer(tour, Items.f_42521_, 1, 45);
        dessus(tour, "brioche_04_dorees");
        cliquer(tour, null, 1, 30);

        cliquer(tour, Boulangerie.PLAQUE_OBJET.get(), 1, 30);
        cliquer(tour, Boulangerie.PATE_A_PAIN_BURGER.get(), 1, 40);
        cliquer(tour, Boulangerie.CORNE.get(), 1, 45);
        for (int k = 0; k < 8; k++) {
            cliquer(tour, null, 1, 40);
        }
        cliquer(tour, Items.f_42521_, 1, 45);
        cliquer(tour, Objets.objet("morefood_crops:graines_de_sesame"), 1, 30);
        dessus(tour, "brioche_05_burgers");
        cliquer(tour, null, 1, 30);
        serveur(joueur -> journal("apres le tour : " + sac(joueur)));

        // Et on glisse les deux plaques dans le four.
        serveur(joueur -> placer(joueur, four[0], 1));
        attendre(5);
        serveur(joueur -> ALIMENTES.add(four[0]));
        cliquerEn(four, () -> ItemStack.f_41583_,
                4.75f, 15.9f, -7.7f, 10);
        attendre(260);
        for (int k = 0; k < 2; k++) {
            serveur(joueur -> {
                ranger(joueur);
                ItemStack trouvee =
                        ItemStack.f_41583_;
                for (ItemStack p
                        : joueur.m_150109_().f_35974_) {
                    // Same choice as in viennoiseries: the first plaque with pieces is copied to
                    // slot 0 and zeroed in the bag, so two passes take the two plaques in bag
                    // order.
                    if (trouvee.m_41619_()
                            && p.m_150930_(Boulangerie.PLAQUE_OBJET.get())
                            && !PlaqueItem.plaque(p).pieces().isEmpty()) {
                        trouvee = p.m_41777_();
                        p.m_41764_(0);
                    }
                }
                joueur.m_150109_().m_6836_(0, trouvee);
            });
            cliquerEn(four, null, -10f, 20f, -7.7f, 45);
        }
        for (int k = 0; k < 3; k++) {
            attendre(150);
            vueSansBouger(four, "brioche_06_cuisson_" + k, 0.6, -0.55, 1.35, 180f, 14f);
        }
        cliquerEn(four, () -> ItemStack.f_41583_,
                -10f, 20f, -7.7f, 50);
        serveur(joueur -> journal("defourne : " + sac(joueur)));
    }

    /**
     * Les meubles posés ensemble, photographiés sous plusieurs angles.
     */
    private static void meubles() {
        BlockPos[] tour = new BlockPos[1];
        BlockPos[] couche = new BlockPos[1];
        BlockPos[] four = new BlockPos[1];
        BlockPos[] petrin = new BlockPos[1];
        poser(petrin, -4, Objets.bloc("morefood_core:petrin"));
        poser(tour, -1, Boulangerie.TOUR.get());
        poser(couche, 2, Boulangerie.COUCHE.get());
        poser(four, 5, Boulangerie.FOUR.get());
        attendre(10);
        vue(tour, "meubles_0_ensemble", 1.0, 2.6, 6.5, 180f, 18f);
        vue(four, "meubles_1_four", 1.0, 1.2, 3.2, 180f, 8f);
        vue(four, "meubles_2_four_3q", 3.4, 1.4, 3.0, 140f, 14f);
        vue(couche, "meubles_3_couche", 1.0, 1.0, 2.2, 180f, 34f);
        vue(tour, "meubles_4_tour", 1.0, 1.0, 2.2, 180f, 34f);
        vue(petrin, "meubles_5_petrin", 0.5, 1.0, 1.9, 180f, 30f);
    }

    private static void baratte() {
        BlockPos[] b = new BlockPos[1];
        poser(b, 0, Objets.bloc("morefood_core:baratte"));
        attendre(5);
        serveur(joueur -> placer(joueur, b[0], 0.5));
        attendre(5);
        cliquer(b, Items.f_42455_, 2, 10);
        vue(b, "baratte_0_lait", 0.5, -0.6, 1.2, 180f, 22f);
        for (int k = 0; k < 10; k++) {
            cliquer(b, null, 1, 30);
            // A photo after the 3rd, 6th, 8th and 10th turn, named after the turn count: k = 2
            // gives "baratte_3_tours".
            if (k == 2 || k == 5 || k == 7 || k == 9) {
                vueSansBouger(b, "baratte_" + (k + 1) + "_tours", 0.5, -0.6, 1.2, 180f, 22f);
            }
        }
        cliquer(b, null, 1, 10);
        serveur(joueur -> journal("apres la baratte : " + sac(joueur)));
    }

    /**
     * La baguette de bout en bout : pétrin, tour, couche, lame, enfourneur et
     * four, avec une photo à chaque étape.
     */
    private static void baguette() {
        BlockPos[] petrin = new BlockPos[1];
        BlockPos[] tour = new BlockPos[1];
        BlockPos[] couche = new BlockPos[1];
        BlockPos[] four = new BlockPos[1];
        poser(petrin, -4, Objets.bloc("morefood_core:petrin"));
        poser(tour, -1, Boulangerie.TOUR.get());
        poser(couche, 2, Boulangerie.COUCHE.get());
        poser(four, 5, Boulangerie.FOUR.get());
        attendre(10);

        // Le pétrin : farine, levure et eau.
        serveur(joueur -> placer(joueur, petrin[0], 0.5));
        attendre(5);
        Item farine = Objets.objet("morefood_crops:farine");
        Item levure = Objets.objet("morefood_crops:levure");
        cliquerPile(petrin, () -> new ItemStack(farine, 4), 1, 12);
        cliquerPile(petrin, () -> new ItemStack(levure, 2), 1, 12);
        cliquerPile(petrin,
                () -> new ItemStack(
                        Items.f_42447_), 1, 12);
        vue(petrin, "baguette_00_petrin_verse", 0.5, -0.5, 1.3, 180f, 32f);
        serveur(joueur -> ALIMENTES.add(petrin[0]));

        // Le pétrissage, photographié en route.
        cliquer(petrin, null, 1, 10);
        for (int k = 0; k < 6; k++) {
            attendre(55);
            vueSansBouger(petrin, "baguette_01_petrin_" + k, 0.5, -0.5, 1.3, 180f, 32f);
        }
        attendre(120);
        vue(petrin, "baguette_02_petrin_pret", 0.5, -0.5, 1.3, 180f, 32f);
        cliquer(petrin, null, 2, 8);
        serveur(joueur -> journal("apres le petrin : " + sac(joueur)));

        // La tour : la masse, fleurée, divisée à la corne puis façonnée.
        serveur(joueur -> placer(joueur, tour[0], 1));
        attendre(5);
        cliquer(tour, Boulangerie.PATE_A_PAIN.get(), 1, 40);
        dessus(tour, "baguette_03_masse");
        cliquerPile(tour, () -> new ItemStack(farine, 1), 1, 40);
        dessus(tour, "baguette_04_fleure");
        cliquer(tour, Boulangerie.CORNE.get(), 1, 50);
        dessus(tour, "baguette_05_patons");
        for (int k = 0; k < 9; k++) {
            cliquer(tour, null, 1, 52);
            if (k == 0 || k == 2 || k == 4 || k == 5 || k == 8) {
                dessus(tour, "baguette_06_faconnage_" + k);
            }
        }
        cliquer(tour, null, 3, 36);
        serveur(joueur -> journal("apres le tour : " + sac(joueur)));

        // Les baguettes crues sur la couche.
        serveur(joueur -> placer(joueur, couche[0], 1));
        attendre(5);
        cliquerPile(couche, () -> crue(3), 3, 40);
        dessus(couche, "baguette_07_couchees");
        // Pour ne pas attendre la pousse : chaque pâton posé est remplacé par
        // un pâton levé.
        serveur(joueur -> {
            if (joueur.m_284548_().m_7702_(couche[0]) instanceof CoucheBlockEntity c) {
                // The four slots of the couche. Only occupied slots are replaced, so an empty slot
                // stays empty.
                for (int i = 0; i < CoucheBlockEntity.PLACES; i++) {
                    if (c.pain(i) != null) {
                        c.poser(i, new Pate(1f, false));
                    }
                }
            }
        });
        attendre(10);
        dessus(couche, "baguette_08_levees");

        // La lame, filmée pendant le grignage, puis l'enfourneur.
        cliquer(couche, Boulangerie.LAME.get(), 1, 10);
        for (int f = 0; f < 6; f++) {
            attendre(6);
            photo("baguette_09_grigne_" + f);
        }
        cliquer(couche, Boulangerie.LAME.get(), 2, 50);
        dessus(couche, "baguette_10_grignees");
        cliquer(couche, Boulangerie.ENFOURNEUR.get(), 1, 10);
        for (int f = 0; f < 4; f++) {
            attendre(8);
            photo("baguette_11_charger_" + f);
        }
        serveur(joueur -> journal("enfourneur : "
                + joueur.m_150109_().m_8020_(0).m_41783_()));
        attendre(30);
        photo("baguette_11_enfourneur_en_main");

        // Le four : de l'eau, on l'allume, puis on attend qu'il chauffe.
        serveur(joueur -> placer(joueur, four[0], 1));
        attendre(5);
        serveur(joueur -> ALIMENTES.add(four[0]));
        cliquerEn(four, () -> new ItemStack(
                Items.f_42447_), 0f, 6f, -7f, 10);
        cliquerEn(four, () -> ItemStack.f_41583_,
                4.75f, 15.9f, -7.7f, 10);
        attendre(260);
        {
            serveur(joueur -> journal("four : " + etatFour(joueur, four[0])));
            vue(four, "baguette_12_four_chaud", 1.0, -0.35, 2.4, 180f, 8f);
            // L'enfourneur chargé repasse en main.
            serveur(joueur -> {
                ranger(joueur);
                joueur.m_150109_().m_6836_(0, enfourneur(joueur));
            });
            // entre is 0 here, so the frames of the loading follow the click at once, every 5
            // ticks.
            cliquerEn(four, null, -10f, 20f, -7.7f, 0);
            for (int f = 0; f < 8; f++) {
                attendre(5);
                photo("baguette_13_enfourner_" + f);
            }
            attendre(10);
            cliquerEn(four, () -> ItemStack.f_41583_,
                    4.75f, 19.9f, -7.7f, 4);
            for (int f = 0; f < 4; f++) {
                attendre(8);
                vueSansBouger(four, "baguette_14_buee_" + f, 1.0, -0.35, 1.9, 180f, 10f);
            }
        }
        {
            // La cuisson : la sole et la vitre, et l'état du four, à intervalles.
            for (int k = 0; k < 5; k++) {
                attendre(100);
                vueSansBouger(four, "baguette_15_sole_" + k, 0.6, -0.55, 1.35, 180f, 14f);
                vueSansBouger(four, "baguette_15_cuisson_" + k, 1.0, -0.35, 1.9, 180f, 10f);
                serveur(joueur -> journal("four : " + etatFour(joueur, four[0])));
            }
        }
        // Défournement avec un enfourneur vide.
        serveur(joueur -> placer(joueur, four[0], 1));
        attendre(5);
        serveur(joueur -> {
            ranger(joueur);
            joueur.m_150109_().m_6836_(0, new ItemStack(
                    Boulangerie.ENFOURNEUR.get()));
        });
        cliquerEn(four, null, -10f, 20f, -7.7f, 60);
        serveur(joueur -> journal("defourne : " + sac(joueur)));
        vue(four, "baguette_16_defourne", 1.0, -0.35, 2.4, 180f, 8f);

    }

    /** Des baguettes crues, façonnées. */
    private static ItemStack crue(int n) {
        // n is the stack size. In baguette, each of the three clicks gets a fresh stack of 3.
        ItemStack p = new ItemStack(
                Boulangerie.BAGUETTE_CRUE.get(), n);
        Composants.set(p, Boulangerie.PATE.get(), Pate.FACONNEE);
        return p;
    }

    /** Une copie du premier enfourneur du sac, ou un enfourneur neuf. */
    private static ItemStack enfourneur(ServerPlayer joueur) {
        // The copy leaves the original in the bag. The first enfourneur in inventory order is the
        // one copied.
        for (ItemStack p : joueur.m_150109_().f_35974_) {
            if (p.m_150930_(Boulangerie.ENFOURNEUR.get())) {
                return p.m_41777_();
            }
        }
        return new ItemStack(Boulangerie.ENFOURNEUR.get());
    }

    /** Où en est le four : température, eau, allumage, cuisson de chaque pain. */
    private static String etatFour(ServerPlayer joueur, BlockPos ou) {
        if (!(joueur.m_284548_().m_7702_(ou) instanceof FourBlockEntity f)) {
            return "pas de four";
        }
        // String.format uses the default locale, so under a French locale a cooking of 0.5 prints
        // as "0,50". Only the slots 0 to 3 that hold bread are listed.
        StringBuilder s = new StringBuilder(Math.round(f.temperature()) + " C, eau " + f.eau()
                + ", allume " + f.allume());
        for (int i = 0; i < FourBlockEntity.PLACES; i++) {
            if (f.pain(i) != null) {
                s.append(" | ").append(i).append(": ")
                        .append(String.format("%.2f", f.cuisson(i)))
                        .append(f.buee(i) ? " buee" : "");
            }
        }
        return s.toString();
    }

    // ---------------------------------------------------------------- machines

    private static void poser(BlockPos[] ou, int dx, Block bloc) {
        serveur(joueur -> {
            // origine is read here, on the server, not when the step is queued, because it stays
            // null until the first step of preparer has run. Every machine stands two blocks
            // toward negative z from the origin and dx blocks along x. In baguette, dx values of
            // -4, -1, 2 and 5 put the machines three blocks apart.
            ou[0] = origine.m_7918_(dx, 0, -2);
            BlockState etat = bloc.m_49966_();
            // Face au sud, vers la caméra. Meubles et autres blocs n'ont pas
            // la même propriété d'orientation.
            if (etat.m_61138_(MeubleBlock.FACING)) {
                etat = etat.m_61124_(MeubleBlock.FACING, Direction.SOUTH);
            } else if (etat.m_61138_(BlockStateProperties.f_61374_)) {
                etat = etat.m_61124_(BlockStateProperties.f_61374_,
                        Direction.SOUTH);
            }
            joueur.m_284548_().m_7731_(ou[0], etat, 3);
            if (etat.m_60734_() instanceof MeubleBlock m) {
                // poser les autres parties du meuble
                m.poserLesParties(joueur.m_284548_(), ou[0], etat);
            }
        });
    }

    /** En créatif, devant le bloc, décalé de {@code dx} sur le côté. */
    private static void placer(ServerPlayer joueur, BlockPos bloc, double dx) {
        joueur.m_143403_(GameType.CREATIVE);
        // 1.75 blocks toward positive z from the block and dx along x, at yaw 180 and pitch 52,
        // the same angles vueSansBouger restores.
        joueur.f_8906_.m_9774_(bloc.m_123341_() + dx, bloc.m_123342_(), bloc.m_123343_() + 1.75, 180f, 52f);
    }

    /** Vue plongeante sur le dessus du meuble. */
    private static void dessus(BlockPos[] ou, String nom) {
        vueSansBouger(ou, nom, 1.0, 0.55, 1.15, 180f, 56f);
    }

    /** Prend une photo depuis ce point de vue. */
    private static void vue(BlockPos[] ou, String nom, double dx, double dy, double dz, float yaw, float pitch) {
        vueSansBouger(ou, nom, dx, dy, dz, yaw, pitch);
    }

    private static void vueSansBouger(BlockPos[] ou, String nom, double dx, double dy, double dz, float yaw, float pitch) {
        // Costs 19 ticks: 1 to move, 12 of waiting, 1 for the photo, 1 to come back and 4 more.
        // The former position is read on the server and restored later. The angles are always set
        // back to yaw 180 and pitch 52, the ones placer uses, whatever they were before.
        Vec3[] avant = new Vec3[1];
        serveur(joueur -> {
            avant[0] = joueur.m_20182_();
            // En spectateur le temps de la photo, puis retour où l'on était.
            joueur.m_143403_(GameType.SPECTATOR);
            joueur.f_8906_.m_9774_(ou[0].m_123341_() + dx, ou[0].m_123342_() + dy,
                    ou[0].m_123343_() + dz, yaw, pitch);
        });
        attendre(12);
        photo(nom);
        serveur(joueur -> {
            joueur.m_143403_(GameType.CREATIVE);
            joueur.f_8906_.m_9774_(avant[0].f_82479_, avant[0].f_82480_, avant[0].f_82481_, 180f, 52f);
        });
        attendre(4);
    }

    /** Comme {@link #cliquerPile}, avec un objet : {@code null} clique main vide. */
    private static void cliquer(BlockPos[] ou, Item objet, int fois, int entre) {
        cliquerPile(ou, () -> objet == null
                ? ItemStack.f_41583_
                : new ItemStack(objet), fois, entre);
    }

    /**
     * Un clic droit sur le dessus du bloc, {@code fois} fois, avec la pile en
     * main principale (case 0, ce qu'elle tenait étant rangé dans le sac), puis
     * {@code entre} ticks d'attente après chaque clic.
     */
    private static void cliquerPile(BlockPos[] ou, Supplier<ItemStack> pile, int fois, int entre) {
        // Each click costs entre + 5 ticks: the server step, the slot choice, 2 ticks of waiting
        // and the click itself. cliquer(ou, objet, 1, 40) thus takes 45 ticks. The supplier gives
        // a fresh stack for every click, so a stack used up or changed by the previous click is
        // never reused.
        for (int i = 0; i < fois; i++) {
            serveur(joueur -> {
                ranger(joueur);
                joueur.m_150109_().m_6836_(0, pile.get());
            });
            // Slot 0 is also chosen on the client, where the click is made. The 2 ticks that
            // follow let the stack put in slot 0 on the server reach the client before the click.
            ETAPES.add(() -> Minecraft.m_91087_().f_91074_.m_150109_().f_35977_ = 0);
            attendre(2);
            ETAPES.add(() -> {
                Minecraft jeu = Minecraft.m_91087_();
                BlockPos cible = ou[0];
                // The click goes through the client as a player's would, on the upper face, 0.3
                // above the point that Vec3.m_82512_ gives for the block.
                jeu.f_91072_.m_233732_(jeu.f_91074_, InteractionHand.MAIN_HAND,
                        new BlockHitResult(Vec3.m_82512_(cible).m_82520_(0, 0.3, 0),
                                Direction.UP, cible, false));
            });
            attendre(entre);
        }
    }

    /**
     * Clic droit en un point du meuble, donné dans son repère et converti par
     * {@code MeubleBlock.pointMonde}. Sans pile, la main reste telle quelle.
     */
    private static void cliquerEn(BlockPos[] ou, Supplier<ItemStack> pile, float x, float y, float z, int entre) {
        // Without a stack nothing is put away. The item left in slot 0 by an earlier step, such as
        // the loaded enfourneur, is the one used.
        if (pile != null) {
            serveur(joueur -> {
                ranger(joueur);
                joueur.m_150109_().m_6836_(0, pile.get());
            });
        }
        ETAPES.add(() -> Minecraft.m_91087_().f_91074_.m_150109_().f_35977_ = 0);
        attendre(2);
        ETAPES.add(() -> {
            Minecraft jeu = Minecraft.m_91087_();
            BlockState etat = jeu.f_91073_.m_8055_(ou[0]);
            // x, y and z are in the furniture's own frame. The hit face is the state's
            // MeubleBlock.FACING, so only blocks with that property can be clicked this way. The
            // target is the block that contains the converted point, which may be another part of
            // the furniture than ou[0].
            Vec3 p = MeubleBlock.pointMonde(ou[0], etat, x, y, z);
            BlockPos cible =
                    BlockPos.m_274446_(p);
            jeu.f_91072_.m_233732_(jeu.f_91074_, InteractionHand.MAIN_HAND,
                    new BlockHitResult(p, etat.m_61143_(MeubleBlock.FACING), cible, false));
        });
        attendre(entre);
    }

    /**
     * Retire ce qui est en case 0 et le range dans le sac (cases 9 à 35), dans
     * une case vide ou sur une pile semblable qui a la place.
     */
    private static void ranger(ServerPlayer joueur) {
        // Slots 1 to 8 are never used. A stack is merged only into a similar one whose total stays
        // within its maximum: 10 onto 60 with a maximum of 64 gives 70, so that slot is skipped
        // for the next. If no slot from 9 to 35 takes the stack, the removed stack is lost.
        ItemStack recu = joueur.m_150109_().m_8016_(0);
        for (int c = 9; c < 36 && !recu.m_41619_(); c++) {
            ItemStack la = joueur.m_150109_().m_8020_(c);
            if (la.m_41619_()) {
                joueur.m_150109_().m_6836_(c, recu);
                recu = ItemStack.f_41583_;
            } else if (ItemStack.m_150942_(la, recu)
                    && la.m_41613_() + recu.m_41613_() <= la.m_41741_()) {
                la.m_41769_(recu.m_41613_());
                recu = ItemStack.f_41583_;
            }
        }
    }

    private static String sac(ServerPlayer joueur) {
        List<String> tout = new ArrayList<>();
        for (ItemStack p : joueur.m_150109_().f_35974_) {
            if (!p.m_41619_()) {
                tout.add(p.m_41613_() + " "
                        + BuiltInRegistries.f_257033_
                        .m_7981_(p.m_41720_()).m_135815_()
                        + (p.m_41783_() == null || p.m_41783_().m_128456_() ? "" : " " + p.m_41783_()));
            }
        }
        return String.join(", ", tout);
    }

    /**
     * Avant chaque essai : le joueur revient à l'origine, le jour et le beau
     * temps sont fixés, la zone est vidée et couverte d'un sol plat, les
     * entités alentour et l'inventaire sont effacés.
     */
    private static void preparer() {
        serveur(joueur -> {
            // The origin is taken once, at the first essai, and kept for the following ones. The
            // player is brought back to it each time, so every essai builds on the same spot.
            if (origine == null) {
                origine = joueur.m_20183_();
            }
            joueur.m_143403_(GameType.SPECTATOR);
            joueur.f_8906_.m_9774_(origine.m_123341_() + 0.5, origine.m_123342_(),
                    origine.m_123343_() + 0.5, 180f, 52f);
        });
        attendre(5);
        serveur(joueur -> {
            MinecraftServer serveur = joueur.m_20194_();
            serveur.m_129827_(Difficulty.PEACEFUL, true);
            serveur.m_129783_().m_8615_(6000L);
            serveur.m_129783_().m_8606_(6000, 0, false, false);
            serveur.m_129900_().m_46170_(GameRules.f_46140_)
                    .m_46246_(false, serveur);
            // From (-8,0,-7) to (9,6,7) around the origin: 18 × 7 × 15 = 1890 blocks are emptied.
            // The 18 × 15 layer just below is then laid as the floor.
            for (BlockPos p : BlockPos.m_121940_(
                    origine.m_7918_(-8, 0, -7), origine.m_7918_(9, 6, 7))) {
                joueur.m_284548_().m_7731_(p, Blocks.f_50016_.m_49966_(), 3);
            }
            for (BlockPos p : BlockPos.m_121940_(
                    origine.m_7918_(-8, -1, -7), origine.m_7918_(9, -1, 7))) {
                joueur.m_284548_().m_7731_(p, Blocks.f_50470_.m_49966_(), 3);
            }
            // Every entity within 14 blocks of the origin is removed except server players, so the
            // local player stays.
            for (Entity e : joueur.m_284548_().m_6443_(
                    Entity.class,
                    new AABB(origine).m_82400_(14),
                    e -> !(e instanceof ServerPlayer))) {
                e.m_146870_();
            }
            joueur.m_150109_().m_6211_();
            joueur.m_143403_(GameType.SPECTATOR);
        });
        attendre(10);
    }

    private static void alimenter(Minecraft jeu) {
        MinecraftServer serveur = jeu.m_91092_();
        if (ALIMENTES.isEmpty() || serveur == null) {
            return;
        }
        // De l'énergie à chaque tick pour les blocs alimentés.
        serveur.execute(() -> {
            for (BlockPos p : ALIMENTES) {
                IEnergyStorage energie = Caps.get(serveur.m_129783_(),
                        Capabilities.EnergyStorage.BLOCK, p, null);
                if (energie != null) {
                    energie.receiveEnergy(1000, false);
                }
            }
        });
    }

    private static void attendre(int ticks) {
        for (int i = 0; i < ticks; i++) {
            ETAPES.add(() -> {
            });
        }
    }

    private static void photo(String nom) {
        ETAPES.add(() -> {
            Minecraft jeu = Minecraft.m_91087_();
            // Le message de confirmation est ignoré.
            Screenshot.m_92295_(jeu.f_91069_, nom + ".png", jeu.m_91385_(),
                    message -> {
                    });
        });
    }

    private static void journal(String texte) {
        System.out.println("[essai] " + texte);
    }

    /** Exécute l'action sur le serveur intégré, avec le joueur local. */
    private static void serveur(Consumer<ServerPlayer> action) {
        // The action does not run when this step runs. The step hands it to the server thread, so
        // whatever it writes (the one-element position arrays, origine, ALIMENTES) is only there
        // for steps queued after it. The server player is looked up again each time by the client
        // player's UUID and is never kept.
        ETAPES.add(() -> {
            Minecraft jeu = Minecraft.m_91087_();
            MinecraftServer serveur = jeu.m_91092_();
            UUID id = jeu.f_91074_.m_20148_();
            serveur.execute(() -> action.accept(serveur.m_6846_().m_11259_(id)));
        });
    }

    static final class Objets {
        /**
         * The id must be a valid resource location, or the ResourceLocation constructor throws.
         */
        static Item objet(String id) {
            return BuiltInRegistries.f_257033_
                    .m_7745_(new ResourceLocation(id));
        }

        static Block bloc(String id) {
            return BuiltInRegistries.f_256975_
                    .m_7745_(new ResourceLocation(id));
        }
    }
}
