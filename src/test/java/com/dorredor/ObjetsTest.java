/*
 * Checks item names and tooltip lines as the game asks for them, on stacks whose components are
 * set directly: cooking on baguettes, dough state on raw baguettes, loaves on the peel and pieces
 * on the tray. The second test pins the thresholds and what each item shows with no component at
 * all.
 */
package com.dorredor;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dorredor.fournee.Piece;
import com.morecubic.port1201.Composants;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import org.junit.jupiter.api.Test;

/** Les noms et les infobulles des objets, tels que le jeu les demande (job 8). */
class ObjetsTest {

    private static ItemStack cuite(float degre) {
        ItemStack p = new ItemStack(Boulangerie.BAGUETTE.get());
        // The false flag means baked without steam, as the tooltip check below shows.
        Composants.set(p, Boulangerie.CUISSON.get(), new Pate.Cuisson(degre, false));
        return p;
    }

    private static ItemStack crue(float pousse, boolean grignee) {
        ItemStack p = new ItemStack(Boulangerie.BAGUETTE_CRUE.get());
        Composants.set(p, Boulangerie.PATE.get(), new Pate(pousse, grignee));
        return p;
    }

    /** Les lignes de l'infobulle, traduites par en_us.json. */
    private static List<String> bulle(ItemStack p) {
        List<Component> lignes = new ArrayList<>();
        // Collects the tooltip lines with the normal flag and turns them into English strings.
        p.m_41720_().m_7373_(p, Jeu.monde(), lignes, TooltipFlag.NORMAL);
        return lignes.stream().map(Component::getString).toList();
    }

    @Test
    void lesNomsEtInfobullesSuiventLesComposants() {
        Jeu.jeu();
        assertEquals("Well-Done Baguette", cuite(1.4f).m_41786_().getString());
        assertEquals("Raw Baguette", crue(0.5f, true).m_41786_().getString());
        assertEquals(List.of("Rising", "Scored"), bulle(crue(0.5f, true)));
        assertEquals(List.of("Baked without steam"), bulle(cuite(1f)));

        ItemStack pelle = new ItemStack(Boulangerie.ENFOURNEUR.get());
        EnfourneurItem.charger(pelle, Pate.FACONNEE);
        EnfourneurItem.charger(pelle, Pate.FACONNEE);
        // Two loaves on the peel read against a capacity of 4.
        assertEquals(List.of("Loaves: 2/4"), bulle(pelle));

        ItemStack plaque = new ItemStack(Boulangerie.PLAQUE_OBJET.get());
        Piece croissant = new Piece(Viennoiseries.CROISSANT, "");
        PlaqueItem.poser(plaque, new Piece.Plaque(List.of(croissant.doree(), croissant, croissant)));
        // One glazed piece among three is enough for the Egg-glazed line, while the count covers
        // all three pieces.
        assertEquals(List.of("3 × croissant", "Egg-glazed"), bulle(plaque));
    }

    @Test
    void lesBornesDeNuanceEtDePousse() {
        Jeu.jeu();
        // The name changes from Pale to Golden at 0.9, and 1.25 already reads Well-Done.
        assertEquals("Pale Baguette", cuite(0.89f).m_41786_().getString());
        assertEquals("Golden Baguette", cuite(0.9f).m_41786_().getString());
        assertEquals("Well-Done Baguette", cuite(1.25f).m_41786_().getString());
        // Sans composant : dorée, façonnée, pelle vide, plaque muette.
        assertEquals("Golden Baguette", new ItemStack(Boulangerie.BAGUETTE.get()).m_41786_().getString());
        assertEquals(List.of("Baked with steam"), bulle(new ItemStack(Boulangerie.BAGUETTE.get())));
        assertEquals(List.of("Shaped"), bulle(new ItemStack(Boulangerie.BAGUETTE_CRUE.get())));
        assertEquals(List.of("Loaves: 0/4"), bulle(new ItemStack(Boulangerie.ENFOURNEUR.get())));
        assertEquals(List.of(), bulle(new ItemStack(Boulangerie.PLAQUE_OBJET.get())));

        // 0.05 still reads Shaped and 0.051 reads Rising, so the boundary lies between them; 0.95
        // reads Risen.
        assertEquals(List.of("Shaped"), bulle(crue(0.05f, false)));
        assertEquals(List.of("Rising"), bulle(crue(0.051f, false)));
        assertEquals(List.of("Risen"), bulle(crue(0.95f, false)));
    }
}
