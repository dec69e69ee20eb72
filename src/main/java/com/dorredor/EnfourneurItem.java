package com.dorredor;

import com.morecubic.port1201.Composants;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * Le moule à baguettes. Il tient jusqu'à quatre pâtons, dans la composante
 * {@link Boulangerie#FOURNEE}.
 */
public class EnfourneurItem extends Item {

    public EnfourneurItem(Properties proprietes) {
        super(proprietes);
    }

    /**
     * A mould without the component reads as VIDE's list, which is empty.
     */
    public static List<Pate> pains(ItemStack pile) {
        return Composants.getOrDefault(pile, Boulangerie.FOURNEE.get(), Pate.Fournee.VIDE).pains();
    }

    /** Range les pains dans la composante, ou la retire si la liste est vide. */
    public static void poser(ItemStack pile, List<Pate> pains) {
        // An empty list removes the component instead of storing it, so an emptied mould looks
        // like an untouched one.
        if (pains.isEmpty()) {
            Composants.remove(pile, Boulangerie.FOURNEE.get());
        } else {
            // copyOf snapshots the list, so later edits to the caller's list never reach the
            // stack. It also rejects null elements.
            Composants.set(pile, Boulangerie.FOURNEE.get(), new Pate.Fournee(List.copyOf(pains)));
        }
    }

    /** Un pâton de plus dans le moule, ou {@code false} s'il est déjà plein. */
    public static boolean charger(ItemStack pile, Pate pain) {
        // The list is copied before adding, so the stored list is never edited in place.
        List<Pate> pains = new ArrayList<>(pains(pile));
        // Capacity is 4: a mould holding 3 takes a fourth, and a full mould returns false with the
        // stack unchanged.
        if (pains.size() >= Pate.Fournee.PLACES) return false;
        pains.add(pain);
        poser(pile, pains);
        return true;
    }

    public void m_7373_(ItemStack pile, @Nullable Level contexte, List<Component> lignes, TooltipFlag drapeaux) {
        int n = pains(pile).size();
        // The capacity, Pate.Fournee.PLACES, is passed as the second argument (two loaves give 2
        // and 4).
        lignes.add(Component.m_237110_("tooltip.morefood_bakery.enfourneur", n, Pate.Fournee.PLACES)
                .m_130940_(ChatFormatting.GRAY));
    }
}
