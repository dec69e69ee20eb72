/*
 * Opens the guide book by using it from the client player, then draws the screen into a recording
 * buffer and joins the drawn strings to find which pages are shown. The buttons and montrer turn
 * the double pages, while montre checks that exactly the two pages of a given double page appear
 * among the six. The screen is closed in finally.
 */
package com.dorredor.livre;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dorredor.Boulangerie;
import com.dorredor.Jeu;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

/** Le livre guide (job 13) : ouvert par l'objet côté client, ses doubles pages tournées. */
class LivreTest {

    /** Le texte dessiné, les lignes remises bout à bout. */
    private static String texte(LivreEcran livre) {
        // Drawing into a recording buffer; g.texts collects each string drawn.
        GuiGraphics g = new GuiGraphics(Minecraft.m_91087_(), new MultiBufferSource.Recording());
        livre.m_88315_(g, 0, 0, 0f);
        return String.join(" ", g.texts);
    }

    /** Seules les deux pages de la double page d sont dessinées. */
    private static void montre(LivreEcran livre, int d) {
        String t = texte(livre);
        for (int p = 1; p <= 6; p++) {
            // Page p belongs to double page (p + 1) / 2 - 1: pages 1 and 2 to 0, 3 and 4 to 1, 5
            // and 6 to 2.
            assertEquals((p + 1) / 2 == d + 1, t.contains(I18n.m_118938_("livre.morefood_bakery." + p)), "page " + p);
        }
    }

    private static void cliquer(Button b) {
        // One pixel inside the top-left corner, with mouse button 0.
        b.mouseClicked(b.getX() + 1, b.getY() + 1, 0);
    }

    @Test
    void leLivreOuvreSesDoublesPagesEtLesTourne() {
        Minecraft jeu = Jeu.jeu();
        Jeu.zone(600, 0);
        // The book is set in slot 0, and slot 0 is selected on both the server and the client
        // players; one tick follows before use.
        Jeu.joueur().m_150109_().m_6836_(0, new ItemStack(Boulangerie.LIVRE.get()));
        Jeu.joueur().m_150109_().f_35977_ = 0;
        jeu.f_91074_.m_150109_().f_35977_ = 0;
        Jeu.ticks(1);
        jeu.f_91072_.useItem(jeu.f_91074_, InteractionHand.MAIN_HAND);
        LivreEcran livre = assertInstanceOf(LivreEcran.class, jeu.f_91080_);
        try {
            assertEquals(3, livre.doubles());
            List<Button> b = livre.m_6702_().stream().map(Button.class::cast).toList();
            Button precedent = b.get(0), suivant = b.get(1);
            montre(livre, 0);
            // On the first double page "previous" is inactive, so the click that follows leaves
            // page 0 shown.
            assertFalse(precedent.f_93623_);
            cliquer(precedent);
            montre(livre, 0);
            cliquer(suivant);
            montre(livre, 1);
            assertTrue(precedent.f_93623_ && suivant.f_93623_);
            // Out-of-range values are clamped: 9 gives the last double page (2), -1 gives the
            // first.
            livre.montrer(9);
            montre(livre, 2);
            assertFalse(suivant.f_93623_);
            cliquer(precedent);
            montre(livre, 1);
            livre.montrer(-1);
            montre(livre, 0);
        } finally {
            // Closes the screen so no later test starts with the book open.
            jeu.m_91152_(null);
        }
    }
}
