// Stand-in for the port library's com.morecubic.port1201.DataComponents (plain, for the stand-in game).
package com.morecubic.port1201;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

/** The vanilla 1.21 data components the port provides, registered under minecraft:. */
public final class DataComponents {
    private DataComponents() {}

    public static final DataComponentType<ItemContainerContents> CONTAINER = BuiltInRegistries
            .byKey(DeferredRegister.DATA_COMPONENT_TYPE).register(new ResourceLocation("minecraft", "container"),
                    DataComponentType.<ItemContainerContents>builder().persistent(ItemContainerContents.CODEC).build());
}
