// Stand-in for the port library's com.morecubic.port1201.Registres (plain, for the stand-in game).
package com.morecubic.port1201;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;

/**
 * 1.21 hands block entities a registry look-up when they load and save; on 1.20.1 the port gets it
 * here: the built-in registries are the only ones, so this makes sure the port's registry of data
 * component types (with minecraft:container) is in place and answers it.
 */
public final class Registres {
    private Registres() {}

    public static Registry<DataComponentType<?>> acces() {
        return DataComponents.CONTAINER != null ? BuiltInRegistries.byKey(DeferredRegister.DATA_COMPONENT_TYPE) : null;
    }
}
