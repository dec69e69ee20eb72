/*
 * Shows a mod's guide book as two-page spreads built from the translation keys livre.<mod>.1, .2
 * and onward, collected once in the constructor. montrer clamps the requested spread and refreshes
 * the arrow buttons. The overridden setup method creates those buttons, and their click handlers
 * call montrer with the current spread minus or plus one. Rendering draws the panel, the title, up
 * to two pages and their numbers, and then the buttons through the parent call.
 */
package com.dorredor.livre;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.network.chat.Component;

/**
 * L'écran du livre guide : les pages {@code livre.<mod>.<n>} de la traduction, deux par double page.
 */
public class LivreEcran extends Screen {

    private static final int LARGEUR_PAGE = 116;

    private final String mod;
    private final List<String> pages = new ArrayList<>();
    private int affichee;
    private Button precedent;
    private Button suivant;

    public LivreEcran(String mod) {
        super(Component.m_237115_("item." + mod + ".livre"));
        this.mod = mod;
        // Pages are numbered from 1 and end at the first missing key.
        for (int n = 1; I18n.m_118936_("livre." + mod + "." + n); n++) {
            pages.add("livre." + mod + "." + n);
        }
    }

    /** Ouvre le livre du mod à l'écran du client. */
    public static void ouvrir(String mod) {
        Minecraft.m_91087_().m_91152_(new LivreEcran(mod));
    }

    /** Le nombre de doubles pages. */
    public int doubles() {
        // Rounds up: 5 pages give 3 spreads, and 0 pages give 0.
        return (pages.size() + 1) / 2;
    }

    /** Montre la double page donnée (de 0 à doubles() - 1). */
    public void montrer(int numero) {
        // Clamps into 0..doubles()-1; with no pages the upper bound is -1, and the max brings the
        // result back to 0.
        affichee = Math.max(0, Math.min(numero, doubles() - 1));
        boutons();
    }

    @Override
    protected void m_7856_() {
        // The buttons sit 5 pixels below the panel, whose bottom is at half height plus 75; their
        // x positions line up with the outer edges of the two pages.
        int bas = f_96544_ / 2 + 80;
        precedent = m_142416_(Button.m_253074_(Component.m_237113_("<"), b -> montrer(affichee - 1))
                .m_252987_(f_96543_ / 2 - 120, bas, 20, 20).m_253136_());
        suivant = m_142416_(Button.m_253074_(Component.m_237113_(">"), b -> montrer(affichee + 1))
                .m_252987_(f_96543_ / 2 + 100, bas, 20, 20).m_253136_());
        boutons();
    }

    private void boutons() {
        // montrer can run before setup has built the buttons, so the flags are only set once the
        // buttons exist; with zero pages both end up disabled.
        if (precedent != null) {
            precedent.f_93623_ = affichee > 0;
            suivant.f_93623_ = affichee < doubles() - 1;
        }
    }

    @Override
    public void m_88315_(GuiGraphics graphismes, int x, int y, float partiel) {
        m_280273_(graphismes);
        int milieu = f_96543_ / 2;
        graphismes.m_280509_(milieu - 125, f_96544_ / 2 - 90, milieu + 125, f_96544_ / 2 + 75, 0xFFF3E9D2);
        graphismes.m_280653_(f_96547_, Component.m_237115_("item." + mod + ".livre"), milieu, f_96544_ / 2 - 100, 0xFFFFFF);
        for (int cote = 0; cote < 2; cote++) {
            // Spread 2 covers zero-based pages 4 and 5; with 5 pages, index 5 fails the size check
            // and the right side is left blank.
            int page = affichee * 2 + cote;
            if (page < pages.size()) {
                // The left page spans milieu-120 to milieu-4 and the right page milieu+4 to
                // milieu+120, each LARGEUR_PAGE wide, inside the panel's ±125.
                int gauche = cote == 0 ? milieu - 120 : milieu + 4;
                graphismes.m_280554_(f_96547_, Component.m_237115_(pages.get(page)), gauche,
                        f_96544_ / 2 - 84, LARGEUR_PAGE, 0x3F2A14);
                graphismes.m_280614_(f_96547_, Component.m_237113_(String.valueOf(page + 1)),
                        gauche + LARGEUR_PAGE / 2, f_96544_ / 2 + 64, 0x7F6A54, false);
            }
        }
        // Called last so that the buttons are drawn over the panel.
        super.m_88315_(graphismes, x, y, partiel);
    }
}
