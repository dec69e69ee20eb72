// Stand-in for Forge's net.minecraftforge.client.event.ModelEvent (plain, for the stand-in game).
package net.minecraftforge.client.event;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.IModBusEvent;

public abstract class ModelEvent extends Event implements IModBusEvent {
    public static class RegisterAdditional extends ModelEvent {
        /** Stub for the host: every additional model registered, in order. */
        public static final Set<ResourceLocation> MODELES = new LinkedHashSet<>();

        public void register(ResourceLocation model) { MODELES.add(model); }
    }
}
