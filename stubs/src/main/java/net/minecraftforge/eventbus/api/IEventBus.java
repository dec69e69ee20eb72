// Stand-in for Forge's net.minecraftforge.eventbus.api.IEventBus (plain, for the stand-in game).
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** The event type is found from the consumer's own type (typetools), as Forge does. */
    <T extends Event> void addListener(Consumer<T> consumer);

    /** Stub member: a listener for the given event type. */
    <T extends Event> void addListener(Class<T> type, Consumer<T> consumer);

    /** A Class registers its static @SubscribeEvent methods, an object its instance ones. */
    void register(Object target);

    /** Hands the event to each listener of its type. */
    void post(Event event);

    /** Stub member: a new bus. */
    static IEventBus create(String name) { return new net.minecraftforge.eventbus.EventBus(name); }
}
