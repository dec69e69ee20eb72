// Stand-in for Forge's net.minecraftforge.registries.DeferredRegister (plain, for the stand-in game).
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

/** Entries made, in declaration order, when the registry event of its registry is posted on the bus. */
public class DeferredRegister<T> {
    private final ResourceKey<? extends Registry<T>> registryKey;
    private final String modid;
    private final Map<RegistryObject<? extends T>, Supplier<? extends T>> entries = new LinkedHashMap<>();
    private boolean filled;

    private DeferredRegister(ResourceKey<? extends Registry<T>> registryKey, String modid) {
        this.registryKey = registryKey;
        this.modid = modid;
    }

    public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> registryKey, String modid) {
        return new DeferredRegister<>(registryKey, modid);
    }

    /**
     * A name given twice is accepted here, unlike Forge's DeferredRegister, which throws on a
     * duplicate.
     */
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> sup) {
        if (filled) throw new IllegalStateException("register " + registryKey + " already filled");
        RegistryObject<I> ro = new RegistryObject<>(new ResourceLocation(modid, name));
        entries.put(ro, sup);
        return ro;
    }

    @SuppressWarnings("unchecked")
    public void register(IEventBus bus) {
        RegisterEvent.noter(registryKey);
        bus.addListener(RegisterEvent.class, e -> {
            if (filled || !e.getRegistryKey().equals(registryKey)) return;
            filled = true;
            Registry<T> registry = BuiltInRegistries.byKey(registryKey);
            entries.forEach((ro, sup) -> ((RegistryObject<T>) ro).value = registry.register(ro.getId(), sup.get()));
        });
    }
}
