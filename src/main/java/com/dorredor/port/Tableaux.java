package com.dorredor.port;

import com.dorredor.Boulangerie;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.decoration.PaintingVariant;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;

/** Les peintures de la boulangerie. */
public final class Tableaux {

    private static final DeferredRegister<PaintingVariant> TABLEAUX =
            DeferredRegister.create(Registries.f_256836_, Boulangerie.MODID);

    private Tableaux() {}

    /** Inscrit la peinture du menu de la boulangerie sur le bus. */
    public static void inscrire(IEventBus bus) {
        TABLEAUX.register("menu_boulangerie", () -> new PaintingVariant(32, 48));
        // The entry is declared before the register is attached to the bus, so the painting is
        // included when the registry is filled.
        TABLEAUX.register(bus);
    }
}
