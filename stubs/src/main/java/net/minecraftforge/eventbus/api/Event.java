// Stand-in for Forge's net.minecraftforge.eventbus.api.Event (plain, for the stand-in game).
package net.minecraftforge.eventbus.api;

public class Event {
}
