/*
 * Runs a client-side test sequence from the tick handler, and only when a file named
 * livre_essai.txt exists in the working directory. While f_91074_ is null, it asks the game to
 * load the world named in the file from the title screen. On any other screen it presses one
 * confirmation button every 40 ticks. Once f_91074_ is set, it counts ticks, opens the book at
 * tick 60, and every 10 ticks saves a screenshot and shows the next double page, calling m_91395_
 * after the last page or past 6000 ticks. All progress lives in static fields that persist from
 * tick to tick.
 */
package com.dorredor.livre;

import com.dorredor.Boulangerie;
import com.morecubic.port1201.ClientTickEvent;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;

import net.minecraft.client.Minecraft;
import net.minecraft.client.Screenshot;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Outil d'essai du livre. Si le fichier {@code livre_essai.txt} est présent
 * (il contient le nom d'un monde), charge ce monde puis ouvre le livre et
 * l'avance automatiquement, une capture d'écran par double page.
 */
public final class LivreEssai {

    private static final Path FICHIER = Path.of("livre_essai.txt");

    /**
     * Boxed so that null means the file has not been checked yet; the check runs on the first tick
     * and the result is kept, so creating the file later changes nothing.
     */
    private static Boolean actif;
    /**
     * Set before the load attempt, so the load is requested once even if the title screen appears
     * again.
     */
    private static boolean ouvert;
    private static int tick;
    private static int attente;
    private static int numero;

    private LivreEssai() {
    }

    @SubscribeEvent
    static void aChaqueTick(ClientTickEvent.Post evenement) {
        if (actif == null) {
            actif = Files.exists(FICHIER);
        }
        if (!actif) {
            return;
        }
        Minecraft jeu = Minecraft.m_91087_();
        jeu.f_91066_.f_92126_ = false;
        if (jeu.f_91074_ == null) {
            if (jeu.f_91080_ instanceof TitleScreen && !ouvert) {
                // Marked before the call so that a failure, which goes to the catch and m_91395_,
                // is not retried on the next tick.
                ouvert = true;
                try {
                    // The trim keeps a trailing newline in the file out of the world name.
                    jeu.m_231466_().m_233133_(jeu.f_91080_, Files.readString(FICHIER).trim());
                } catch (Exception e) {
                    jeu.m_91395_();
                }
            } else if (jeu.f_91080_ != null && ++attente % 40 == 0) {
                // Valide les écrans de confirmation du chargement, sans sauvegarde ni annulation.
                for (GuiEventListener e : jeu.f_91080_.m_6702_()) {
                    if (e instanceof Button b) {
                        // Labels are compared in lower case with Locale.ROOT; "load" must match
                        // exactly, the other words as substrings, and any label containing backup
                        // or cancel is skipped even if it also contains yes. The return presses at
                        // most one button per 40 ticks.
                        String t = b.m_6035_().getString().toLowerCase(Locale.ROOT);
                        if ((t.contains("proceed") || t.contains("continue") || t.contains("yes")
                                || t.equals("load")) && !t.contains("backup") && !t.contains("cancel")) {
                            b.m_5691_();
                            return;
                        }
                    }
                }
            }
            // Returning here means tick only starts counting once f_91074_ is non-null.
            return;
        }
        tick++;

        if (tick == 60) {
            LivreEcran.ouvrir(Boulangerie.MODID);
        }
        // Fires at ticks 70, 80, 90 and so on, but only while the book is the current screen;
        // otherwise those ticks pass with no effect.
        if (tick > 60 && (tick - 60) % 10 == 0 && jeu.f_91080_ instanceof LivreEcran livre) {
            if (numero > 0) {
                // The capture comes before the page turn, so it shows the page set 10 ticks
                // earlier: at tick 70 numero is 0, nothing is saved and page 0 is shown; at tick
                // 80 livre_01.png holds page 0 and page 1 is shown.
                Screenshot.m_92295_(jeu.f_91069_, String.format("livre_%02d.png", numero), jeu.m_91385_(), m -> {});
            }
            // With doubles() = 3, pages 0, 1 and 2 appear at ticks 70, 80 and 90; at tick 100
            // livre_03.png is saved and numero 3 ends the run, giving three captures.
            if (numero >= livre.doubles()) {
                jeu.m_91395_();
                return;
            }
            livre.montrer(numero++);
        }
        // Upper bound that ends the run even if the book never opens or is closed.
        if (tick > 6000) {
            jeu.m_91395_();
        }
    }
}
