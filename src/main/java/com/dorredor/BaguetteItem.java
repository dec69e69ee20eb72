/*
 * Keeps the state of a baguette on its stack: a raw stack reads its dough progress from the PATE
 * component and a baked stack reads its bake from CUISSON, each with a default when the component
 * is absent. The cuite flag, fixed when the item is registered, picks which of the two drives the
 * name and the tooltip lines.
 */
package com.dorredor;

import com.morecubic.port1201.Composants;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * La baguette, en deux visages : crue, elle porte une {@link Pate} (façonnée, puis levée) ;
 * cuite, elle porte une {@link Pate.Cuisson}, dont la nuance donne le nom de l'objet.
 */
public class BaguetteItem extends Item {

    /**
     * False for the raw baguette and true for the baked one; every branch below depends on it.
     */
    private final boolean cuite;

    public BaguetteItem(Properties proprietes, boolean cuite) {
        super(proprietes);
        this.cuite = cuite;
    }

    public static Pate pate(ItemStack pile) {
        // A stack with no PATE component reads as Pate.FACONNEE, so a fresh raw baguette shows as
        // shaped and not risen.
        return Composants.getOrDefault(pile, Boulangerie.PATE.get(), Pate.FACONNEE);
    }

    public static Pate.Cuisson cuisson(ItemStack pile) {
        return Composants.getOrDefault(pile, Boulangerie.CUISSON.get(), Pate.Cuisson.DOREE);
    }

    @Override
    public Component m_7626_(ItemStack pile) {
        if (cuite) {
            // The key ends with the bake's nuance, so each shade needs its own translation entry;
            // raw baguettes keep the inherited result.
            return Component.m_237115_("item.morefood_bakery.baguette." + cuisson(pile).nuance());
        }
        return super.m_7626_(pile);
    }

    public void m_7373_(ItemStack pile, @Nullable Level contexte, List<Component> lignes, TooltipFlag drapeaux) {
        String cle = "tooltip.morefood_bakery.baguette.";
        if (cuite) {
            lignes.add(Component.m_237115_(cle + (cuisson(pile).buee() ? "buee" : "sans_buee"))
                    .m_130940_(ChatFormatting.GRAY));
            // Baked baguettes stop after the steam line and show no dough state.
            return;
        }
        Pate p = pate(pile);
        // For pousse, 0.95 or more gives levee, above 0.05 gives en_pousse, and anything else
        // gives faconnee; 0.5 gives en_pousse, and exactly 0.05 still gives faconnee.
        lignes.add(Component.m_237115_(cle + (p.pousse() >= 0.95f ? "levee" : p.pousse() > 0.05f ? "en_pousse" : "faconnee"))
                .m_130940_(ChatFormatting.GRAY));
        if (p.grignee()) {
            lignes.add(Component.m_237115_(cle + "grignee").m_130940_(ChatFormatting.GRAY));
        }
    }
}
