// Stand-in for the family mod's com.morefood.repas.api.EtatTenu (plain, for the stand-in game).
package com.morefood.repas.api;

/** The bite state of the held food being eaten. */
public final class EtatTenu {
    private EtatTenu() {}

    /** The current bite state name, or null when no bite is under way (always, here). */
    public static String courant() { return null; }
}
