/*
 * Client-side registration handlers for the bread mod. They register renderers for four block
 * entities, the extra models those renderers draw, and custom renderers for held items. The model
 * handler must register every model the renderers fetch by location. This includes the baguette
 * bite tables built in BaguetteRenderer's static block and each layer model of every sort in
 * Sortes, so sorts must already be registered when that event fires. Each item renderer is built
 * on the first request and then reused.
 */
package com.dorredor.client;

import com.dorredor.Boulangerie;
import com.dorredor.fournee.Sorte;
import com.dorredor.fournee.Sortes;
import com.morecubic.port1201.RegisterClientExtensionsEvent;

import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.ModelEvent;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/** Enregistrements client du mod du pain. */
public final class BoulangerieClient {

    private BoulangerieClient() {
    }

    @SubscribeEvent
    static void rendus(EntityRenderersEvent.RegisterRenderers event) {
        // Each block-entity type is paired with its renderer's constructor, which takes the
        // provider context.
        event.registerBlockEntityRenderer(Boulangerie.TOUR_BE.get(), TourRenderer::new);
        event.registerBlockEntityRenderer(Boulangerie.COUCHE_BE.get(), CoucheRenderer::new);
        event.registerBlockEntityRenderer(Boulangerie.FOUR_BE.get(), FourRenderer::new);
        event.registerBlockEntityRenderer(Boulangerie.LAMINOIR_BE.get(), LaminoirRenderer::new);
    }

    @SubscribeEvent
    static void modeles(ModelEvent.RegisterAdditional event) {
        for (ResourceLocation m : RenduPain.TOUS) event.register(m);
        event.register(FourRenderer.PORTE);
        event.register(FourRenderer.VITRE);
        event.register(EnfourneurRenderer.ENFOURNEUR);
        // Tous les modèles de pièces trouvés dans les ressources, sous
        // models/block/piece, enregistrés sans le préfixe ni l'extension.
        Map<ResourceLocation, Resource> trouves = Minecraft.m_91087_()
                .m_91098_().m_214159_("models/block/piece",
                        cheminFichier -> cheminFichier.m_135815_().endsWith(".json"));
        // Each key is a full file path such as ns:models/block/piece/x.json. Cutting "models/"
        // from the front and ".json" from the end gives ns:block/piece/x.
        for (ResourceLocation fichier : trouves.keySet()) {
            String chemin = fichier.m_135815_();
            event.register(new ResourceLocation(fichier.m_135827_(),
                    chemin.substring("models/".length(), chemin.length() - ".json".length())));
        }
        // Every layer of every sort is registered through RenduPiece.modele. A sort added to
        // Sortes after this event has no layer models registered.
        for (Sorte sorte : Sortes.toutes()) {
            for (Sorte.Couche couche : sorte.couches()) {
                event.register(RenduPiece.modele(couche.modele()));
            }
        }
        event.register(RenduPiece.PLAQUE);
        event.register(LaminoirRenderer.ROULEAU);
        event.register(LaminoirRenderer.BEURRE);
        for (ResourceLocation f : LaminoirRenderer.FEUILLES) event.register(f);
        // Les modèles de baguette entamée : corps, mie et grignes par bouchée.
        for (int b = 1; b < 4; b++) {
            event.register(BaguetteRenderer.CORPS[b]);
            event.register(BaguetteRenderer.MIE[b]);
            for (int g = 0; g < 3; g++) event.register(BaguetteRenderer.GRIGNES[g][b]);
        }
    }

    @SubscribeEvent
    static void extensions(RegisterClientExtensionsEvent event) {
        // Construction waits for the first getCustomRenderer call, and the same instance is
        // returned afterwards. The field is per extension, so each registration keeps its own
        // renderer.
        event.registerItem(new IClientItemExtensions() {
            private EnfourneurRenderer rendu;

            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                if (rendu == null) rendu = new EnfourneurRenderer();
                return rendu;
            }
        }, Boulangerie.ENFOURNEUR.get());

        // Baguette cuite et crue partagent le même rendu.
        event.registerItem(new IClientItemExtensions() {
            // One instance serves both items. BaguetteRenderer tells them apart by checking for
            // the baked item.
            private BaguetteRenderer rendu;

            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                if (rendu == null) rendu = new BaguetteRenderer();
                return rendu;
            }
        }, Boulangerie.BAGUETTE.get(), Boulangerie.BAGUETTE_CRUE.get());

        // The plate item uses the same lazily built, single-instance pattern.
        event.registerItem(new IClientItemExtensions() {
            private PlaqueRenderer rendu;

            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                if (rendu == null) rendu = new PlaqueRenderer();
                return rendu;
            }
        }, Boulangerie.PLAQUE_OBJET.get());

        // Toutes les viennoiseries tenues, un seul rendu.
        event.registerItem(new IClientItemExtensions() {
            private ViennoiserieRenderer rendu;

            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                if (rendu == null) rendu = new ViennoiserieRenderer();
                return rendu;
            }
        }, Boulangerie.CROISSANT.get(), Boulangerie.CROISSANT_CHOCOLAT.get(),
                Boulangerie.CROISSANT_PISTACHE.get(), Boulangerie.CROISSANT_NOISETTE.get(),
                Boulangerie.PAIN_AU_CHOCOLAT.get(), Boulangerie.BRIOCHE.get(),
                Boulangerie.PAIN_BURGER.get(), Boulangerie.PAIN_BURGER_SESAME.get());
    }
}
