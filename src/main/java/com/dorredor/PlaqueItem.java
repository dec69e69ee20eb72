/*
 * Keeps the pieces on a plate item's stack in a component, and lists them in the tooltip. plaque
 * reads the component. poser writes it or clears it. The tooltip method reads back through plaque.
 */
package com.dorredor;

import com.dorredor.fournee.Piece;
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
 * Une plaque portant des pièces, gardées dans un composant de la pile.
 */
public class PlaqueItem extends Item {

    public PlaqueItem(Item.Properties proprietes) {
        super(proprietes);
    }

    /** La plaque de la pile, ou la plaque vide si la pile n'en porte pas. */
    public static Piece.Plaque plaque(ItemStack pile) {
        return Composants.getOrDefault(pile, Boulangerie.PLAQUE.get(),
                Piece.Plaque.VIDE);
    }

    public static void poser(ItemStack pile, Piece.Plaque plaque) {
        // An empty plate removes the component instead of storing an empty list. A cleared stack
        // then carries no component, and plaque reads it back as VIDE through its default.
        if (plaque.pieces().isEmpty()) {
            Composants.remove(pile, Boulangerie.PLAQUE.get());
        } else {
            Composants.set(pile, Boulangerie.PLAQUE.get(), plaque);
        }
    }

    @Override
    public void m_7373_(ItemStack pile, @Nullable Level contexte, List<Component> lignes, TooltipFlag drapeaux) {
        List<Piece> pieces = plaque(pile).pieces();
        // Returning here for an empty plate keeps pieces.get(0) below from failing.
        if (pieces.isEmpty()) return;
        // The line gives the count and the first piece's kind. The key is piece.<namespace>.<path>
        // of that kind, so a kind ns:croissant gives piece.ns.croissant.
        lignes.add(Component.m_237110_("tooltip.morefood_bakery.plaque", pieces.size(),
                Component.m_237115_("piece." + pieces.get(0).sorte().m_135827_() + "."
                        + pieces.get(0).sorte().m_135815_()))
                .m_130940_(ChatFormatting.GRAY));
        // Only the first piece's dorure decides the gilded line.
        if (pieces.get(0).dorure()) {
            lignes.add(Component.m_237115_("tooltip.morefood_bakery.plaque.doree")
                    .m_130940_(ChatFormatting.GRAY));
        }
    }
}
