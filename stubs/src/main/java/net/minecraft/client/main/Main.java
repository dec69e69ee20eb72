// Stand-in for Minecraft's client entry point net.minecraft.client.main.Main: the host's part for a mod, and no more.
package net.minecraft.client.main;

import com.morecubic.port1201.ClientTickEvent;
import com.morecubic.port1201.Port;
import com.morecubic.port1201.RegisterClientExtensionsEvent;
import com.mojang.blaze3d.vertex.PoseStack;

import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Loads the mods beside META-INF/mods.toml, then runs the client loop until the game stops. */
public final class Main {
    private static final Logger LOGGER = LoggerFactory.getLogger("Main");
    private static List<Class<?>> mods;

    private Main() {}

    public static void main(String[] args) throws Exception {
        String gameDir = ".", world = null;
        // Only --gameDir and --quickPlaySingleplayer are read, each needing a following value, and
        // every other argument is ignored, unlike Minecraft's Main, which parses its whole option
        // set.
        for (int i = 0; i + 1 < args.length; i++) {
            if (args[i].equals("--gameDir")) gameDir = args[++i];
            else if (args[i].equals("--quickPlaySingleplayer")) world = args[++i];
        }
        File dir = new File(gameDir);
        dir.mkdirs();
        Minecraft jeu = new Minecraft(dir.getAbsoluteFile());
        charger();
        jeu.m_91152_(null);
        if (world != null) {
            jeu.openWorld(world, null);
        }
        long frames = 0;
        // Each pass is one tick plus, if a world stayed open through it, one frame at a fixed
        // partial tick of 0.5, where Minecraft takes that value from its timer.
        while (jeu.running) {
            boolean dansUnMonde = jeu.f_91073_ != null;
            jeu.tick();
            MinecraftForge.EVENT_BUS.post(new ClientTickEvent.Post());
            if (dansUnMonde && jeu.f_91073_ != null) {
                frames++;
                int sommets = dessiner(jeu, 0.5f);
                if (frames % 200 == 1) LOGGER.debug("frame {}: {} vertices", frames, sommets);
            }
        }
        LOGGER.info("Game stopped after {} frames", frames);
        if (jeu.m_91092_() != null) jeu.m_91092_().sauver();
        System.exit(0);
    }

    /**
     * Stub member: the loading, once: the family's items, each @Mod class constructed with its own mod bus, the
     * registry events, the capabilities, then the client's mod-bus events (renderers, models, item extensions).
     */
    public static synchronized List<Class<?>> charger() throws Exception {
        if (mods != null) return mods;
        mods = new ArrayList<>();
        com.morefood.Famille.inscrire();
        Minecraft jeu = Minecraft.m_91087_();
        for (Class<?> mod : trouverLesMods()) {
            LOGGER.info("Loading mod {}", mod.getAnnotation(Mod.class).value());
            IEventBus bus = FMLJavaModLoadingContext.construire(mod);
            RegisterEvent.posterTout(bus);
            Port.capacites(bus);
            Port.client(bus);
            mods.add(mod);
        }
        EntityRenderersEvent.RegisterRenderers.RENDUS.forEach((type, fournisseur) ->
                jeu.m_167982_().register(type, (net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider) fournisseur));
        for (CreativeModeTab onglet : BuiltInRegistries.byKey(Registries.f_279569_)) onglet.buildContents();
        return mods;
    }

    /** The @Mod classes of every classpath root that holds a META-INF/mods.toml. */
    private static List<Class<?>> trouverLesMods() throws Exception {
        List<Class<?>> trouvees = new ArrayList<>();
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        Enumeration<URL> tomls = cl.getResources("META-INF/mods.toml");
        while (tomls.hasMoreElements()) {
            URL url = tomls.nextElement();
            List<String> classes = new ArrayList<>();
            if (url.getProtocol().equals("jar")) {
                ((JarURLConnection) url.openConnection()).getJarFile().stream()
                        .filter(e -> e.getName().endsWith(".class")).forEach(e -> classes.add(e.getName()));
            } else {
                Path racine = Path.of(url.toURI()).getParent().getParent();
                try (Stream<Path> s = Files.walk(racine)) {
                    s.filter(p -> p.toString().endsWith(".class"))
                            .forEach(p -> classes.add(racine.relativize(p).toString().replace(File.separatorChar, '/')));
                }
            }
            for (String c : classes) {
                // Skips names such as module-info and package-info, which are not loadable
                // classes; forName below does not initialize, so only the @Mod classes later run
                // any code.
                if (c.contains("-")) continue;
                Class<?> k = Class.forName(c.substring(0, c.length() - 6).replace('/', '.'), false, cl);
                if (k.isAnnotationPresent(Mod.class)) trouvees.add(k);
            }
        }
        return trouvees;
    }

    /** Stub member: one frame: each client block entity through its renderer, each player's held item through its own. */
    public static int dessiner(Minecraft jeu, float partiel) {
        // Counts vertices only from block entity renderers and the held item's custom renderer; no
        // terrain, entities or ordinary items are drawn.
        MultiBufferSource.Recording tampon = new MultiBufferSource.Recording();
        for (BlockEntity be : jeu.f_91073_.blockEntities()) {
            PoseStack pose = new PoseStack();
            pose.m_252880_(be.m_58899_().m_123341_(), be.m_58899_().m_123342_(), be.m_58899_().m_123343_());
            jeu.m_167982_().render(be, partiel, pose, tampon, 0xF000F0, OverlayTexture.f_118083_);
        }
        if (jeu.f_91074_ != null) {
            ItemStack tenu = jeu.f_91074_.m_21120_(InteractionHand.MAIN_HAND);
            var extensions = tenu.m_41619_() ? null : RegisterClientExtensionsEvent.of(tenu.m_41720_());
            BlockEntityWithoutLevelRenderer rendu = extensions == null ? null : extensions.getCustomRenderer();
            if (rendu != null) {
                rendu.m_108829_(tenu, ItemDisplayContext.FIRST_PERSON_RIGHT_HAND, new PoseStack(), tampon,
                        0xF000F0, OverlayTexture.f_118083_);
            }
        }
        return tampon.total();
    }
}
