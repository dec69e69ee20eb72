// Stand-in for Forge's net.minecraftforge.registries.RegisterEvent (plain, for the stand-in game).
package net.minecraftforge.registries;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.IModBusEvent;

public class RegisterEvent extends Event implements IModBusEvent {
    /** Stub: every registry a deferred register was attached for, blocks and items first. */
    private static final Set<ResourceKey<? extends Registry<?>>> CLES =
            new LinkedHashSet<>(java.util.List.of(Registries.BLOCK, Registries.f_256913_));

    private final ResourceKey<? extends Registry<?>> registryKey;

    public RegisterEvent(ResourceKey<? extends Registry<?>> registryKey) { this.registryKey = registryKey; }

    public ResourceKey<? extends Registry<?>> getRegistryKey() { return registryKey; }

    /** Stub member: deferred registers (Forge's and the port's) note their registry when attached. */
    public static void noter(ResourceKey<? extends Registry<?>> key) { CLES.add(key); }

    /** Stub member for the host: one RegisterEvent per known registry on the mod bus, blocks, items, then the rest. */
    public static void posterTout(IEventBus modBus) {
        for (ResourceKey<? extends Registry<?>> k : java.util.List.copyOf(CLES)) modBus.post(new RegisterEvent(k));
    }
}
