// Stand-in for Forge's net.minecraftforge.fml.event.IModBusEvent (plain, for the stand-in game).
package net.minecraftforge.fml.event;

/** Marks the events posted on a mod's own bus. */
public interface IModBusEvent {
}
