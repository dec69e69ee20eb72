package com.dorredor.fournee;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/** Le registre des sortes. */
public final class Sortes {

    private Sortes() {}

    private static final Map<ResourceLocation, Sorte> SORTES = new LinkedHashMap<>();

    public static void enregistrer(Sorte sorte) {
        // Registering an id again replaces its entry but keeps the id's first position in
        // toutes().
        SORTES.put(sorte.id(), sorte);
    }

    /**
     * Une sorte enregistrée, ou une sorte neutre à quatre places si l'identifiant est inconnu.
     */
    public static Sorte get(ResourceLocation id) {
        Sorte sorte = SORTES.get(id);
        // The fallback is built anew on each call and is never stored, so toutes() does not
        // include it.
        return sorte != null ? sorte : new Sorte(id, List.of(), 4, 1f, 0f, 0f, p -> ItemStack.f_41583_);
    }

    public static Collection<Sorte> toutes() {
        return SORTES.values();
    }

    /**
     * Teinte (ARGB) d'une garniture.
     */
    public static int couleurGarniture(String garniture) {
        // Une garniture peut porter sa couleur en hexadécimal après un '#'.
        int diese = garniture.lastIndexOf('#');
        if (diese >= 0) {
            try {
                // Alpha is forced opaque: "fraise#FF8800" gives 0xFFFF8800. A bare "#" fails
                // parseInt and falls through to the names.
                return 0xFF000000 | Integer.parseInt(garniture.substring(diese + 1), 16);
            } catch (NumberFormatException ignore) {
                // couleur illisible : teinte crème par défaut
            }
        }
        // The switch sees the whole string, so "fraise#zz" gets crème, not the fraise tint.
        return switch (garniture) {
            case "pistache" -> 0xFF8DB04E;
            case "fraise" -> 0xFFD8323A;
            case "chocolat" -> 0xFF4A2A1A;
            case "noisette" -> 0xFF9A6A3C;
            case "sesame" -> 0xFFF0E2C0;
            default -> 0xFFE8D8B0; // crème
        };
    }
}
