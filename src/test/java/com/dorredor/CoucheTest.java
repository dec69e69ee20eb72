/*
 * Drives the proofing couche with clicks at (0, 12, 0) of its frame while holding raw baguettes,
 * the blade, a bare hand or the peel. Loaves are read back by slot with pain(i), and the last
 * filled slot with derniere(). The first test follows loaves through placing, rising, scoring,
 * taking back and loading onto the peel. The second checks the refusal messages, the capacity of
 * four, the half-rise threshold and a peel that already holds a loaf.
 */
package com.dorredor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dorredor.couche.CoucheBlockEntity;
import com.morecubic.port1201.Composants;

import java.util.List;

import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

/** La couche : poser, lever, grigner, reprendre, charger l'enfourneur (job 5). */
class CoucheTest {

    private static CoucheBlockEntity couche(int x) {
        return Jeu.meuble(x, Boulangerie.COUCHE_OBJET.get());
    }

    /**
     * The same ItemStack object is shrunk click after click, which is how a two-loaf stack ends up
     * empty.
     */
    private static void clic(CoucheBlockEntity c, ItemStack pile) {
        Jeu.cliquer(c.m_58899_(), pile, 0, 12, 0);
    }

    private static ItemStack crues(int n, Pate pate) {
        ItemStack p = new ItemStack(Boulangerie.BAGUETTE_CRUE.get(), n);
        Composants.set(p, Boulangerie.PATE.get(), pate);
        return p;
    }

    private static String message() {
        // Reads the translation key rather than the rendered text, so these assertions do not
        // depend on the language file.
        return ((MutableComponent) Jeu.joueur().lastMessage).getKey();
    }

    @Test
    void laCoucheFaitLeverGrignerEtCharger() {
        CoucheBlockEntity c = couche(300);
        ItemStack crues = crues(2, new Pate(0.3f, false));
        // Two clicks with a stack of two fill slots 0 and 1, each with the stack's Pate.
        clic(c, crues);
        clic(c, crues);
        assertTrue(crues.m_41619_());
        assertEquals(new Pate(0.3f, false), c.pain(0));
        Jeu.ticks(300);
        assertTrue(c.pain(0).pousse() > 0.5f && c.pain(1).pousse() < 1f);
        // One blade click scores slot 0 and leaves slot 1 unscored.
        clic(c, new ItemStack(Boulangerie.LAME.get()));
        assertTrue(c.pain(0).grignee());
        assertFalse(c.pain(1).grignee());
        // La main nue reprend le dernier pain, avec sa pâte.
        clic(c, ItemStack.f_41583_);
        assertNull(c.pain(1));
        assertEquals(c.pain(0).pousse(), BaguetteItem.pate(Jeu.enMain()).pousse());
        Pate grigne = c.pain(0);
        clic(c, new ItemStack(Boulangerie.ENFOURNEUR.get()));
        assertEquals(List.of(grigne), EnfourneurItem.pains(Jeu.enMain()));
        // -1 marks the couche as empty once the peel has taken the remaining loaf.
        assertEquals(-1, c.derniere());
    }

    @Test
    void laCoucheRefuseEtPlafonne() {
        CoucheBlockEntity c = couche(310);
        clic(c, new ItemStack(Boulangerie.LAME.get()));
        assertEquals("message.morefood_bakery.couche.rien_a_grigner", message());
        clic(c, ItemStack.f_41583_);
        assertEquals("message.morefood_bakery.couche.vide", message());
        ItemStack crues = crues(5, Pate.FACONNEE);
        // Five clicks with five loaves place only four; the fifth is refused as full and stays in
        // the stack.
        for (int i = 0; i < 5; i++) clic(c, crues);
        assertEquals("message.morefood_bakery.couche.pleine", message());
        assertEquals(1, crues.m_41613_());
        // Pas de grigne avant la mi-pousse (600 ticks).
        Jeu.ticks(590);
        clic(c, new ItemStack(Boulangerie.LAME.get()));
        assertEquals("message.morefood_bakery.couche.pas_levee", message());
        assertFalse(c.pain(0).grignee());
        // 590 plus 620 ticks, 1210 in all, bring the loaf in slot 3 to full rise, 1.
        Jeu.ticks(620);
        assertEquals(1f, c.pain(3).pousse());
        // Un enfourneur qui porte un pain n'en prend plus que trois ; plein, il est refusé.
        ItemStack enfourneur = new ItemStack(Boulangerie.ENFOURNEUR.get());
        EnfourneurItem.poser(enfourneur, List.of(Pate.FACONNEE));
        clic(c, enfourneur);
        assertEquals(4, EnfourneurItem.pains(enfourneur).size());
        // Taking three loaves empties slot 2 while derniere() stays at 3.
        assertEquals(3, c.derniere());
        assertNull(c.pain(2));
        clic(c, enfourneur);
        assertEquals("message.morefood_bakery.couche.enfourneur_plein", message());
        assertEquals(3, c.derniere());
    }
}
