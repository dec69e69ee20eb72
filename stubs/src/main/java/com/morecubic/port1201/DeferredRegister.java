// Stand-in for the port library's com.morecubic.port1201.DeferredRegister (plain, for the stand-in game).
package com.morecubic.port1201;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.function.UnaryOperator;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.RegisterEvent;

/** 1.21-style deferred register on Forge's registry event: entries made in declaration order. */
public class DeferredRegister<T> {
    public static final ResourceKey<Registry<DataComponentType<?>>> DATA_COMPONENT_TYPE =
            ResourceKey.createRegistryKey(new ResourceLocation("minecraft", "data_component_type"));

    private final ResourceKey<? extends Registry<T>> registryKey;
    private final String namespace;
    private final Map<DeferredHolder<T, ? extends T>, Supplier<? extends T>> entries = new LinkedHashMap<>();
    private boolean filled;

    protected DeferredRegister(ResourceKey<? extends Registry<T>> registryKey, String namespace) {
        this.registryKey = registryKey;
        this.namespace = namespace;
    }

    public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> registryKey, String namespace) {
        return new DeferredRegister<>(registryKey, namespace);
    }

    public static Blocks createBlocks(String modid) { return new Blocks(modid); }

    public static Items createItems(String modid) { return new Items(modid); }

    public static DataComponents createDataComponents(ResourceKey<Registry<DataComponentType<?>>> key, String modid) {
        return new DataComponents(key, modid);
    }

    public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> sup) {
        return add(new DeferredHolder<>(id(name)), sup);
    }

    protected ResourceLocation id(String name) { return new ResourceLocation(namespace, name); }

    protected <I extends T, H extends DeferredHolder<T, I>> H add(H holder, Supplier<? extends I> sup) {
        if (filled) throw new IllegalStateException("register " + registryKey + " already filled");
        entries.put(holder, sup);
        return holder;
    }

    /**
     * Calling this twice adds a second listener rather than throwing, as NeoForge's
     * DeferredRegister does for a second event bus. The second listener does no harm, because
     * remplir returns early once filled.
     */
    public void register(IEventBus bus) {
        RegisterEvent.noter(registryKey);
        bus.addListener(RegisterEvent.class, e -> {
            if (e.getRegistryKey().equals(registryKey)) remplir();
        });
    }

    /** Stub member: makes every entry now and puts it in its registry (what the registry event does). */
    @SuppressWarnings("unchecked")
    public void remplir() {
        if (filled) return;
        filled = true;
        Registry<T> registry = BuiltInRegistries.byKey(registryKey);
        // Each entry goes straight into the registry that BuiltInRegistries.byKey finds, in
        // declaration order, and its holder keeps the built object. NeoForge instead registers
        // through the RegisterEvent's helper and binds its holders to the registry.
        entries.forEach((h, sup) -> ((DeferredHolder<T, T>) h).value = registry.register(h.getId(), sup.get()));
    }

    public static class Blocks extends DeferredRegister<Block> {
        protected Blocks(String modid) { super(Registries.BLOCK, modid); }

        public <B extends Block> DeferredBlock<B> registerBlock(String name,
                Function<BlockBehaviour.Properties, ? extends B> fn, BlockBehaviour.Properties props) {
            return add(new DeferredBlock<>(id(name)), () -> fn.apply(props));
        }
    }

    public static class Items extends DeferredRegister<Item> {
        protected Items(String modid) { super(Registries.f_256913_, modid); }

        public <I extends Item> DeferredItem<I> registerItem(String name, Function<Item.Properties, ? extends I> fn,
                Item.Properties props) {
            return add(new DeferredItem<>(id(name)), () -> fn.apply(props));
        }

        public <I extends Item> DeferredItem<I> registerItem(String name, Function<Item.Properties, ? extends I> fn) {
            return registerItem(name, fn, new Item.Properties());
        }

        public DeferredItem<Item> registerSimpleItem(String name, Item.Properties props) {
            return registerItem(name, Item::new, props);
        }

        public DeferredItem<Item> registerSimpleItem(String name) { return registerSimpleItem(name, new Item.Properties()); }

        public DeferredItem<BlockItem> registerSimpleBlockItem(DeferredHolder<Block, ? extends Block> block) {
            return add(new DeferredItem<>(block.getId()), () -> new BlockItem(block.get(), new Item.Properties()));
        }
    }

    public static class DataComponents extends DeferredRegister<DataComponentType<?>> {
        protected DataComponents(ResourceKey<Registry<DataComponentType<?>>> key, String modid) { super(key, modid); }

        public <D> DeferredHolder<DataComponentType<?>, DataComponentType<D>> registerComponentType(String name,
                UnaryOperator<DataComponentType.Builder<D>> builder) {
            return register(name, () -> builder.apply(DataComponentType.builder()).build());
        }
    }
}
