package com.dorredor.four;

import com.morecubic.port1201.Composants;
import com.morecubic.port1201.DataComponents;
import com.morecubic.port1201.ItemContainerContents;

import java.util.List;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/**
 * Pièces crues d'autres mods que le four sait cuire, portées dans un
 * enfourneur.
 *
 * Tout ce qui n'est pas dans la table ressort tel quel.
 * */
public final class PiecesDAilleurs {

    private PiecesDAilleurs() {}

    /**
     * Raw item id to cooked item id. Map.of is immutable, so new entries have to go here.
     */
    private static final Map<ResourceLocation, ResourceLocation> CUITES = Map.of(
            new ResourceLocation("morefood_kebab", "paton_leve"),
            new ResourceLocation("morefood_kebab", "pain_kebab"));

    /** Si cette pile est une pièce crue connue. */
    public static boolean connue(ItemStack pile) {
        // An empty stack is rejected before its id is looked up.
        return !pile.m_41619_() && CUITES.containsKey(id(pile));
    }

    /** La pile portée par l'enfourneur, si c'est une pièce connue. */
    public static ItemStack portees(ItemStack enfourneur) {
        // Anything carried that is not a known raw piece reads as an empty stack.
        ItemStack pile = Composants.getOrDefault(enfourneur, DataComponents.CONTAINER,
                ItemContainerContents.EMPTY).copyOne();
        return connue(pile) ? pile : ItemStack.f_41583_;
    }

    public static void porter(ItemStack enfourneur, ItemStack pile) {
        // An empty stack removes the component rather than storing an empty container.
        if (pile.m_41619_()) {
            Composants.remove(enfourneur, DataComponents.CONTAINER);
        } else {
            // Stores a copy, so later changes to pile do not reach the carrier.
            Composants.set(enfourneur, DataComponents.CONTAINER,
                    ItemContainerContents.fromItems(List.of(pile.m_41777_())));
        }
    }

    /** L'id d'une pile. */
    public static ResourceLocation id(ItemStack pile) {
        return BuiltInRegistries.f_257033_.m_7981_(pile.m_41720_());
    }

    /** Ce que sort le four pour cette pièce : sa forme cuite si demandé et
     * connue, sinon elle-même. */
    public static ItemStack sortie(ResourceLocation cru, boolean cuite) {
        // An id missing from the table comes back unchanged even when cuite is true.
        ResourceLocation id = cuite ? CUITES.getOrDefault(cru, cru) : cru;
        // An id with no registered item gives an empty stack.
        return BuiltInRegistries.f_257033_.m_6612_(id)
                .map(ItemStack::new)
                .orElse(ItemStack.f_41583_);
    }
}
