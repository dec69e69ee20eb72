// Stand-in for Forge's net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext (plain, for the stand-in game).
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;

public class FMLJavaModLoadingContext {
    /** Stub: the context of the mod being constructed (set by construire). */
    private static FMLJavaModLoadingContext current;

    private final IEventBus modBus;

    private FMLJavaModLoadingContext(IEventBus modBus) { this.modBus = modBus; }

    public static FMLJavaModLoadingContext get() {
        if (current == null) throw new IllegalStateException("no mod is being constructed");
        return current;
    }

    public IEventBus getModEventBus() { return modBus; }

    /** Stub member for the host: constructs the @Mod class with a new mod bus of its own and answers that bus. */
    public static IEventBus construire(Class<?> modClass) throws ReflectiveOperationException {
        Mod mod = modClass.getAnnotation(Mod.class);
        IEventBus bus = IEventBus.create(mod != null ? mod.value() : modClass.getName());
        current = new FMLJavaModLoadingContext(bus);
        try {
            var ctor = modClass.getDeclaredConstructor();
            ctor.setAccessible(true);
            ctor.newInstance();
        } finally {
            current = null;
        }
        return bus;
    }
}
