// Stand-in for Minecraft's net.minecraft.client.Minecraft (plain, for the stand-in game).
package net.minecraft.client;

import com.mojang.blaze3d.pipeline.RenderTarget;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.toasts.ToastComponent;
import net.minecraft.client.gui.screens.Overlay;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.gui.screens.worldselection.WorldOpenFlows;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.Difficulty;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.LevelSettings;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** The client: its settings, the open screen, and, in a world, the client level, the player and the integrated server. */
public class Minecraft {
    private static final Logger LOGGER = LoggerFactory.getLogger("Minecraft");
    /** Stub members: the size screens are laid out for, and the player's name. */
    public static final int GUI_WIDTH = 427, GUI_HEIGHT = 240;
    public static final String PLAYER_NAME = "Dev";
    private static Minecraft instance;

    public final Options f_91066_ = new Options();
    public final File f_91069_;
    public MultiPlayerGameMode f_91072_;
    public ClientLevel f_91073_;
    public LocalPlayer f_91074_;
    public Screen f_91080_;
    /** Stub members: the integrated server of the open world, whether the game goes on. */
    public IntegratedServer server;
    public volatile boolean running = true;
    public final Font font = new Font();

    private final ToastComponent toasts = new ToastComponent();
    private final ModelManager modelManager = new ModelManager();
    private final EntityModelSet entityModels = new EntityModelSet();
    private final BlockEntityRenderDispatcher blockEntityRenderDispatcher = new BlockEntityRenderDispatcher(font, entityModels);
    private final ResourceManager resourceManager = new ResourceManager.Classpath("assets");
    private final RenderTarget mainRenderTarget = new RenderTarget(854, 480);
    private final Map<ResourceLocation, Map<ResourceLocation, TextureAtlasSprite>> atlases = new HashMap<>();

    public Minecraft(File gameDirectory) {
        this.f_91069_ = gameDirectory;
        instance = this;
    }

    /** The client; made on first ask, in the working directory, if the host made none. */
    public static synchronized Minecraft m_91087_() {
        if (instance == null) new Minecraft(new File("."));
        return instance;
    }

    /** Shows a screen (laid out at the GUI size); null closes it, and shows the title screen outside a world. */
    public void m_91152_(Screen screen) {
        if (screen == null && f_91073_ == null) screen = new TitleScreen();
        f_91080_ = screen;
        if (screen != null) screen.init(this, GUI_WIDTH, GUI_HEIGHT);
    }

    /** Ends the game: the host's loop stops. */
    public void m_91395_() {
        LOGGER.info("The game ends");
        running = false;
    }

    public IntegratedServer m_91092_() {
        return server;
    }

    public ResourceManager m_91098_() {
        return resourceManager;
    }

    /** The sprites of an atlas, by name; each a blank placeholder. */
    public Function<ResourceLocation, TextureAtlasSprite> m_91258_(ResourceLocation atlas) {
        Map<ResourceLocation, TextureAtlasSprite> sprites = atlases.computeIfAbsent(atlas, a -> new HashMap<>());
        return id -> sprites.computeIfAbsent(id, i -> new TextureAtlasSprite(atlas, i));
    }

    /** No loading overlay is ever shown here. */
    public Overlay m_91265_() {
        return null;
    }

    public ToastComponent m_91300_() {
        return toasts;
    }

    public ModelManager m_91304_() {
        return modelManager;
    }

    public RenderTarget m_91385_() {
        return mainRenderTarget;
    }

    public EntityModelSet m_167973_() {
        return entityModels;
    }

    public BlockEntityRenderDispatcher m_167982_() {
        return blockEntityRenderDispatcher;
    }

    public WorldOpenFlows m_231466_() {
        return new WorldOpenFlows(this);
    }

    /**
     * Stub member: opens world NAME (its folder under saves/ made if missing): the integrated server with its
     * overworld, the client's copy as its partner, the player on both sides, what the world's save holds, then no screen.
     */
    public void openWorld(String name, LevelSettings settings) {
        File dir = new File(new File(f_91069_, "saves"), name);
        dir.mkdirs();
        File dat = new File(dir, "level.dat");
        GameType type = settings != null ? settings.gameType() : GameType.SURVIVAL;
        Difficulty difficulty = settings != null ? settings.difficulty() : Difficulty.NORMAL;
        try {
            CompoundTag tag = dat.isFile() ? NbtIo.readCompressed(dat) : new CompoundTag();
            if (settings == null && tag.m_128441_("GameType")) type = GameType.valueOf(tag.m_128461_("GameType"));
            if (settings == null && tag.m_128441_("Difficulty")) difficulty = Difficulty.valueOf(tag.m_128461_("Difficulty"));
            tag.m_128359_("LevelName", name);
            tag.m_128359_("GameType", type.name());
            tag.m_128359_("Difficulty", difficulty.name());
            NbtIo.writeCompressed(tag, dat);
        } catch (Exception e) {
            LOGGER.warn("Could not use {}: {}", dat, e.toString());
        }
        IntegratedServer srv = new IntegratedServer(this, name, dir,
                settings != null && settings.gameRules() != null ? settings.gameRules() : new GameRules());
        srv.m_129827_(difficulty, true);
        ServerLevel overworld = srv.m_129783_();
        ClientLevel clientLevel = new ClientLevel();
        overworld.partner = clientLevel;
        clientLevel.partner = overworld;
        UUID id = UUID.nameUUIDFromBytes(("OfflinePlayer:" + PLAYER_NAME).getBytes(StandardCharsets.UTF_8));
        ServerPlayer sp = new ServerPlayer(srv, overworld, id, PLAYER_NAME);
        BlockPos spawn = overworld.spawn();
        sp.m_143403_(type);
        sp.m_7678_(spawn.m_123341_() + 0.5, spawn.m_123342_(), spawn.m_123343_() + 0.5, 0f, 0f);
        srv.m_6846_().add(sp);
        overworld.addFreshEntity(sp);
        srv.charger(sp);
        server = srv;
        f_91073_ = clientLevel;
        f_91074_ = new LocalPlayer(clientLevel, id, PLAYER_NAME);
        f_91072_ = new MultiPlayerGameMode(this);
        syncFromServer();
        LOGGER.info("World {} opened in {}", name, dir);
        m_91152_(null);
    }

    /** Stub member: one client tick: the integrated server's tick, the client level's, then the player copied from the server. */
    public void tick() {
        if (server != null) server.tick();
        if (f_91073_ != null) f_91073_.tick();
        syncFromServer();
        if (f_91080_ != null) f_91080_.tick();
    }

    /** Stub member: the client's player takes the server player's inventory, position and game mode. */
    public void syncFromServer() {
        if (server == null || f_91074_ == null) return;
        ServerPlayer sp = server.m_6846_().m_11259_(f_91074_.m_20148_());
        if (sp == null) return;
        var from = sp.m_150109_().f_35974_;
        var to = f_91074_.m_150109_().f_35974_;
        for (int i = 0; i < from.size() && i < to.size(); i++) to.set(i, from.get(i).m_41777_());
        f_91074_.m_7678_(sp.getX(), sp.getY(), sp.getZ(), sp.yRot, sp.xRot);
        if (f_91074_.getGameType() != sp.getGameType()) f_91074_.setGameType(sp.getGameType());
    }
}
