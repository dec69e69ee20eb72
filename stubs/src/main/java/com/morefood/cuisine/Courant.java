// Stand-in for the family mod's com.morefood.cuisine.Courant (plain, for the stand-in game).
package com.morefood.cuisine;

import net.minecraftforge.energy.IEnergyStorage;

/** A machine's energy store: receives and gives energy, tells its owner on each change. */
public class Courant implements IEnergyStorage {
    private final int capacite;
    private final Runnable changement;
    private int stocke;

    public Courant(int capacite, Runnable changement) {
        this.capacite = capacite;
        this.changement = changement;
    }

    /** Whether at least n is stored. */
    public boolean suffit(int n) { return stocke >= n; }

    /** Takes n if that much is stored; answers whether it was. */
    public boolean consommer(int n) {
        if (n < 0 || stocke < n) return false;
        return extractEnergy(n, false) == n;
    }

    /** Sets the stored amount (as when loading), within 0..capacity; no change is told. */
    public void poser(int n) { stocke = Math.max(0, Math.min(capacite, n)); }

    private int changer(int n, boolean simuler) {
        if (!simuler && n != 0) {
            stocke += n;
            changement.run();
        }
        return Math.abs(n);
    }

    @Override
    public int receiveEnergy(int max, boolean simuler) { return changer(Math.max(0, Math.min(max, capacite - stocke)), simuler); }

    public int extractEnergy(int max, boolean simuler) { return changer(-Math.max(0, Math.min(max, stocke)), simuler); }

    @Override
    public int getEnergyStored() { return stocke; }
}
