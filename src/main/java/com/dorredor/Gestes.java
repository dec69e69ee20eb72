package com.dorredor;

import java.util.function.LongSupplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.Vec3;

/**
 * Les gestes du joueur, en un seul endroit. Si aucun geste n'est joué, l'effet s'applique
 * tout de suite ; si le joueur a déjà les mains prises, rien ne se passe.
 */
public final class Gestes {

    private Gestes() {}

    public static ResourceLocation geste(String nom) {
        // For example, geste("petrir") gives morefood_bakery:gestes/petrir.
        return new ResourceLocation(Boulangerie.MODID, "gestes/" + nom);
    }

    /**
     * Le geste sur un bloc : l'effet n'est appliqué que si le bloc est toujours là et n'a pas
     * changé entre-temps.
     */
    public static void jouer(Level monde, BlockEntity bloc, LongSupplier changement, ServerPlayer joueur,
            String geste, ItemStack tenu, Vec3 cible, Runnable effet) {
        if (com.morefood.repas.api.Gestes.mainsPrises(joueur)) return;
        // The change counter is read before the gesture starts and compared again when the effect
        // fires.
        long avant = changement.getAsLong();
        Runnable action = () -> {
            // The effect may fire after the gesture ends. It is dropped if the block entity was
            // replaced, removed or changed in the meantime.
            if (monde.m_7702_(bloc.m_58899_()) != bloc) return;
            if (changement.getAsLong() != avant) return;
            effet.run();
        };
        // A false result means no gesture was played, so the checked action runs at once.
        if (!com.morefood.repas.api.Gestes.jouer(joueur, geste(geste), tenu, cible, action)) {
            action.run();
        }
    }

    /** Le geste sans bloc visé. */
    public static void jouer(ServerPlayer joueur, String geste, ItemStack tenu, Runnable effet) {
        if (com.morefood.repas.api.Gestes.mainsPrises(joueur)) return;
        // This variant runs the effect with no check on any block.
        if (!com.morefood.repas.api.Gestes.jouer(joueur, geste(geste), tenu, effet)) {
            effet.run();
        }
    }
}
