// Stand-in for the family mod's com.morefood.repas.api.Gestes (plain, for the stand-in game).
package com.morefood.repas.api;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

/** Gesture animations: none exist here, so none is played and the caller applies the effect itself. */
public final class Gestes {
    private Gestes() {}

    /** Whether the player's hands are busy with a gesture: never here. */
    public static boolean mainsPrises(Player joueur) { return false; }

    /** Plays the gesture aimed at a point; answers whether one was played (never here, effect not run). */
    public static boolean jouer(Player joueur, ResourceLocation geste, ItemStack tenu, Vec3 cible, Runnable effet) {
        return false;
    }

    /** Plays the gesture; answers whether one was played (never here, effect not run). */
    public static boolean jouer(Player joueur, ResourceLocation geste, ItemStack tenu, Runnable effet) {
        return false;
    }
}
