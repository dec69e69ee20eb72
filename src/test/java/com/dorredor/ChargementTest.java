/*
 * Loads the game once through Jeu and checks what the mod registered: block, item, block-entity,
 * data-component and menu entries, the four sorts, the exact order of the creative tab, the energy
 * capabilities of the oven and the sheeter, and the client-side extra models and custom item
 * renderers. Each check reads the game's built-in registries under the mod's namespace.
 */
package com.dorredor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dorredor.client.FourRenderer;
import com.dorredor.client.RenduPiece;
import com.dorredor.four.FourBlockEntity;
import com.dorredor.fournee.Sortes;
import com.dorredor.laminoir.LaminoirBlockEntity;
import com.morecubic.port1201.Capabilities;
import com.morecubic.port1201.Caps;
import com.morecubic.port1201.DeferredRegister;
import com.morecubic.port1201.RegisterClientExtensionsEvent;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.ModelEvent;
import net.minecraftforge.energy.IEnergyStorage;
import org.junit.jupiter.api.Test;

/** Ce que le lanceur enregistre en chargeant le mod (jobs 1 et 12). */
class ChargementTest {

    /**
     * Builds a key in the mod's namespace, so id("four") names the oven in every registry checked
     * below.
     */
    private static ResourceLocation id(String nom) {
        return new ResourceLocation(Boulangerie.MODID, nom);
    }

    @Test
    void leChargementRemplitLesRegistres() {
        Jeu.jeu();
        for (String bloc : List.of("partie", "tour", "couche", "four", "laminoir")) {
            assertTrue(BuiltInRegistries.f_256975_.keySet().contains(id(bloc)), bloc);
        }
        // Each entry must be the very object held by the mod's registration holder, not just a key
        // that exists.
        assertEquals(Boulangerie.FOUR.get(), BuiltInRegistries.f_256975_.m_7745_(id("four")));
        assertEquals(Boulangerie.BAGUETTE.get(), BuiltInRegistries.f_257033_.m_7745_(id("baguette")));
        assertEquals(Boulangerie.FOUR_BE.get(), BuiltInRegistries.byKey(Registries.f_256922_).m_7745_(id("four")));
        assertEquals(Boulangerie.PATE.get(),
                BuiltInRegistries.byKey(DeferredRegister.DATA_COMPONENT_TYPE).m_7745_(id("pate")));
        assertTrue(BuiltInRegistries.byKey(Registries.f_256836_).keySet().contains(id("menu_boulangerie")));
        assertEquals(4, Sortes.toutes().size());

        // Each creative-tab stack is reduced to its item's registry path. Comparing whole Lists
        // makes the display order part of the check, so adding an item or reordering the tab means
        // updating the list below.
        List<String> onglet = Boulangerie.ONGLET.get().buildContents().stream()
                .map(p -> BuiltInRegistries.f_257033_.m_7981_(p.m_41720_()).m_135815_()).toList();
        assertEquals(List.of("livre", "tour", "couche", "four", "corne", "lame", "enfourneur", "pate_a_pain",
                "baguette_crue", "baguette", "baguette_brulee", "laminoir", "plaque", "roulette", "barre_de_chocolat",
                "detrempe", "pate_feuilletee", "pate_a_brioche", "pate_a_pain_burger", "croissant",
                "croissant_chocolat", "croissant_pistache", "croissant_noisette", "pain_au_chocolat", "brioche",
                "pain_burger", "pain_burger_sesame", "fournee_brulee"), onglet);
    }

    @Test
    void leFourEtLeLaminoirOffrentLeurEnergie() {
        // Jeu.zone loads the game itself through Jeu.monde, which is why this test makes no
        // explicit Jeu.jeu() call; the sheeter goes three blocks along z from the oven.
        BlockPos o = Jeu.zone(40, 0);
        Jeu.poser(o, new ItemStack(Boulangerie.FOUR_OBJET.get()), Direction.NORTH);
        Jeu.poser(o.m_7918_(0, 0, 3), new ItemStack(Boulangerie.LAMINOIR_OBJET.get()), Direction.NORTH);
        // The oven is queried from its top face and the sheeter with no side. assertSame then
        // requires each capability to be the machine's own storage object returned by courant().
        IEnergyStorage four = Caps.get(Jeu.monde(), Capabilities.EnergyStorage.BLOCK, o, Direction.UP);
        IEnergyStorage laminoir = Caps.get(Jeu.monde(), Capabilities.EnergyStorage.BLOCK, o.m_7918_(0, 0, 3), null);
        assertSame(((FourBlockEntity) Jeu.monde().m_7702_(o)).courant(), four);
        assertSame(((LaminoirBlockEntity) Jeu.monde().m_7702_(o.m_7918_(0, 0, 3))).courant(), laminoir);
    }

    @Test
    void leClientEnregistreModelesEtExtensions() {
        Jeu.jeu();
        assertTrue(ModelEvent.RegisterAdditional.MODELES.contains(FourRenderer.PORTE));
        assertTrue(ModelEvent.RegisterAdditional.MODELES.contains(RenduPiece.PLAQUE));
        assertTrue(ModelEvent.RegisterAdditional.MODELES.contains(id("block/piece/croissant")));
        // Counts the items in the mod's namespace whose client extension exists and has a custom
        // renderer; exactly 12 must have one, and the baguette's must be a BaguetteRenderer.
        long avecRendu = BuiltInRegistries.f_257033_.keySet().stream()
                .filter(i -> i.m_135827_().equals(Boulangerie.MODID))
                .map(i -> RegisterClientExtensionsEvent.of(BuiltInRegistries.f_257033_.m_7745_(i)))
                .filter(e -> e != null && e.getCustomRenderer() != null).count();
        assertEquals(12, avecRendu);
        assertInstanceOf(com.dorredor.client.BaguetteRenderer.class,
                RegisterClientExtensionsEvent.of(Boulangerie.BAGUETTE.get()).getCustomRenderer());
    }
}
