// Stand-in for the port library's com.morecubic.port1201.Port (plain, for the stand-in game).
package com.morecubic.port1201;

import java.lang.reflect.Method;

import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.ModelEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.IModBusEvent;

/** The port's start: registers a mod's side classes on the right buses. */
public final class Port {
    private Port() {}

    /**
     * Each {class name, side} of this side (every run here is a client run; "COMMON" too) gets its
     * static @SubscribeEvent methods registered: on the mod bus for mod-bus events, else on the game bus.
     */
    public static void init(IEventBus modBus, String[][] classes) {
        for (String[] c : classes) {
            if (c.length > 1 && !c[1].equals("CLIENT") && !c[1].equals("COMMON")) continue;
            Class<?> cls;
            try {
                cls = Class.forName(c[0], true, Port.class.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("port: class " + c[0] + " not found", e);
            }
            boolean mod = false, jeu = false;
            for (Method m : cls.getDeclaredMethods()) {
                if (!m.isAnnotationPresent(SubscribeEvent.class) || m.getParameterCount() != 1) continue;
                if (IModBusEvent.class.isAssignableFrom(m.getParameterTypes()[0])) mod = true;
                else jeu = true;
            }
            if (mod) modBus.register(cls);
            if (jeu) MinecraftForge.EVENT_BUS.register(cls);
        }
    }

    /** Stub member for the host: posts the capabilities event on the mod bus (after the registries). */
    public static void capacites(IEventBus modBus) { modBus.post(new RegisterCapabilitiesEvent()); }

    /** Stub member for the host: the client mod-bus events (renderers, additional models, item extensions). */
    public static void client(IEventBus modBus) {
        modBus.post(new EntityRenderersEvent.RegisterRenderers());
        modBus.post(new ModelEvent.RegisterAdditional());
        modBus.post(new RegisterClientExtensionsEvent());
    }
}
