// Stand-in for Forge's net.minecraftforge.energy.IEnergyStorage (plain, for the stand-in game).
package net.minecraftforge.energy;

public interface IEnergyStorage {
    /** Answers the amount accepted (or that would be, when simulating). */
    int receiveEnergy(int maxReceive, boolean simulate);

    int getEnergyStored();
}
