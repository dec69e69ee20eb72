/*
 * Starts the game as a separate Java process in a fresh temporary folder, with the test's class
 * path, some -D properties and some arguments. It returns the combined output as a log and asserts
 * the process exits with 0, using the log as the failure message. The checks then read the log and
 * the screenshots folder. The last test instead runs in this JVM, posting client tick events while
 * ticking, and checks what the player holds.
 */
package com.dorredor.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dorredor.Boulangerie;
import com.dorredor.BaguetteItem;
import com.dorredor.Jeu;
import com.dorredor.Pate;
import com.morecubic.port1201.ClientTickEvent;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Les scénarios de mise au point, lancés comme le développeur les lance (jobs 14 à 17). */
class ScenariosTest {

    /**
     * JUnit gives each test a new folder; it is both the process's working folder and, through
     * "--gameDir .", its game folder.
     */
    @TempDir
    Path dossier;

    /** Lance le jeu dans le dossier avec ces propriétés et ces arguments ; rend son journal. */
    private String lancer(List<String> proprietes, String... arguments) throws Exception {
        // The same java binary and class path as this test run, so the child sees the test
        // resources.
        List<String> commande = new ArrayList<>(List.of(
                Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path")));
        // Properties go before the main class so they are JVM options; arguments go after it, to
        // the game.
        commande.addAll(proprietes);
        commande.add("net.minecraft.client.main.Main");
        commande.addAll(List.of("--gameDir", "."));
        commande.addAll(List.of(arguments));
        // stderr is merged into stdout, and all of it is read before waitFor so the child cannot
        // block on a full pipe.
        Process p = new ProcessBuilder(commande).directory(dossier.toFile()).redirectErrorStream(true).start();
        String journal = new String(p.getInputStream().readAllBytes());
        assertEquals(0, p.waitFor(), journal);
        return journal;
    }

    private List<String> photos() {
        // list() gives null when the folder does not exist; that counts as no screenshots.
        String[] noms = new File(dossier.toFile(), "screenshots").list();
        return noms == null ? List.of() : List.of(noms);
    }

    @Test
    void lesEssaisSeSuiventEtQuittent() throws Exception {
        // Three scenarios in order: an unknown name is logged, the recipes are printed, and
        // meubles takes 6 screenshots.
        String journal = lancer(List.of("-Dmorefood_bakery.essai=inconnu,recettes,meubles"),
                "--quickPlaySingleplayer", "essai");
        assertTrue(journal.contains("essai inconnu : inconnu"), journal);
        // La recette d'essai (ressources de test) est lue du chemin de classes.
        assertTrue(journal.contains("recette morefood_bakery:essai_cuisson -> 1 baguette"), journal);
        assertEquals(6, photos().stream().filter(n -> n.startsWith("meubles_")).count());
    }

    @Test
    void lEssaiDuCuisinierConstruitSonMondeEtQuitte() throws Exception {
        String journal = lancer(List.of("-Dmorefood_bakery.cuisinier"));
        assertTrue(journal.contains("morefood_bakery:four pose : CONSUME"), journal);
        assertTrue(journal.contains("PAS DE RECETTE DU TABLEAU"), journal);
        assertTrue(new File(dossier.toFile(), "saves/banc_cuisinier").isDirectory());
        assertTrue(photos().contains("cuisinier_00_arrive.png"), photos().toString());
    }

    @Test
    void leLivreSePhotographieParDoublePage() throws Exception {
        // The first run only creates the world "lecture"; the second, with no properties, reads
        // the world name from livre_essai.txt and takes three screenshots.
        lancer(List.of("-Dmorefood_bakery.essai=aucun"), "--quickPlaySingleplayer", "lecture");
        Files.writeString(dossier.resolve("livre_essai.txt"), "lecture\n");
        lancer(List.of());
        assertEquals(List.of("livre_01.png", "livre_02.png", "livre_03.png"),
                photos().stream().filter(n -> n.startsWith("livre_")).sorted().toList());
        // Un monde absent termine la partie sans photo.
        Files.writeString(dossier.resolve("livre_essai.txt"), "absent\n");
        // Sorting in reverse puts children before their folders, so everything is deleted deepest
        // first, the folder included.
        Files.walk(dossier.resolve("screenshots")).map(Path::toFile).sorted((a, b) -> -a.compareTo(b))
                .forEach(File::delete);
        lancer(List.of());
        assertTrue(photos().isEmpty());
    }

    @Test
    void laCaptureMetLObjetEnMainAuQuaranteDeTick() {
        Jeu.zone(660, 0);
        // Cleared in finally so no later test sees the capture property.
        System.setProperty("morefood.capture", "morefood_bakery:baguette");
        try {
            for (int i = 0; i < 40; i++) {
                MinecraftForge.EVENT_BUS.post(new ClientTickEvent.Post());
                Jeu.ticks(1);
                // Slot 0 must stay empty for the first 38 iterations; only the state after all 40
                // is checked for a golden baguette.
                if (i < 38) assertTrue(Jeu.joueur().m_150109_().m_8020_(0).m_41619_());
            }
        } finally {
            System.clearProperty("morefood.capture");
        }
        ItemStack pile = Jeu.joueur().m_150109_().m_8020_(0);
        assertEquals(Boulangerie.BAGUETTE.get(), pile.m_41720_());
        assertEquals(Pate.Cuisson.DOREE, BaguetteItem.cuisson(pile));
    }
}
