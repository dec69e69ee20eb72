// Stand-in for the port library's com.morecubic.port1201.RegisterCapabilitiesEvent (plain, for the stand-in game).
package com.morecubic.port1201;

import java.util.function.BiFunction;

import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.IModBusEvent;

/** Posted on the mod bus once registries are filled (Port.capacites); providers go to Caps. */
public class RegisterCapabilitiesEvent extends Event implements IModBusEvent {
    public <T, C, BE extends BlockEntity> void registerBlockEntity(BlockCapability<T, C> capability,
            BlockEntityType<BE> type, BiFunction<? super BE, C, ? extends T> provider) {
        Caps.enregistrer(capability, type, provider);
    }
}
