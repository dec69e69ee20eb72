// Stand-in for Minecraft's net.minecraft.client.server.IntegratedServer (plain, for the stand-in game).
package net.minecraft.client.server;

import java.io.File;
import java.util.Optional;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** The server inside the client, for a single-player world. */
public class IntegratedServer extends MinecraftServer {
    private static final Logger LOGGER = LoggerFactory.getLogger("IntegratedServer");
    /** Stub members: the world's name and its folder under saves/. */
    public final String levelName;
    public final File worldDirectory;

    /**
     * Keeps only the name, folder and game rules and ignores minecraft, while Minecraft's
     * constructor takes the level storage, pack repository, world stem and services.
     */
    public IntegratedServer(Minecraft minecraft, String levelName, File worldDirectory, GameRules gameRules) {
        super(gameRules);
        this.levelName = levelName;
        this.worldDirectory = worldDirectory;
    }

    /**
     * Stub member: saves the world in world.dat: game time, each non-air block (id, property values) with its block
     * entity's save tag, and the first player's inventory (its stacks with their tags).
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void sauver() {
        // Minecraft saves chunks to region files and level data to level.dat; this writes
        // everything to one compressed world.dat and logs a failure instead of throwing.
        ServerLevel level = m_129783_();
        CompoundTag root = new CompoundTag();
        root.m_128356_("Time", level.m_46467_());
        ListTag blocks = new ListTag();
        level.blockStates().forEach((pos, state) -> {
            CompoundTag b = new CompoundTag(), props = new CompoundTag();
            b.m_128385_("Pos", new int[] {pos.m_123341_(), pos.m_123342_(), pos.m_123343_()});
            b.m_128359_("Name", BuiltInRegistries.f_256975_.m_7981_(state.m_60734_()).toString());
            state.getValues().forEach((p, v) -> props.m_128359_(p.getName(), ((Property) p).getName((Comparable) v)));
            b.m_128365_("Properties", props);
            BlockEntity be = level.m_7702_(pos);
            if (be != null) b.m_128365_("BlockEntity", be.saveWithoutMetadata());
            blocks.add(b);
        });
        root.m_128365_("Blocks", blocks);
        ListTag inventory = new ListTag();
        if (!m_6846_().players.isEmpty()) {
            var items = m_6846_().players.get(0).m_150109_().f_35974_;
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).m_41619_()) continue;
                CompoundTag s = items.get(i).save(new CompoundTag());
                s.m_128405_("Slot", i);
                inventory.add(s);
            }
        }
        root.m_128365_("Inventory", inventory);
        try {
            NbtIo.writeCompressed(root, new File(worldDirectory, "world.dat"));
            LOGGER.info("Saved world {}: {} blocks, {} stacks", levelName, blocks.size(), inventory.size());
        } catch (Exception e) {
            LOGGER.warn("Could not save world {}: {}", levelName, e.toString());
        }
    }

    /** Stub member: loads world.dat if there is one: blocks, then each block entity's tag (sent to the client), the inventory. */
    public void charger(ServerPlayer player) {
        // Minecraft reads the world as the server starts; here the caller loads it for a given
        // player, and a missing or unreadable world.dat leaves the level unchanged.
        File file = new File(worldDirectory, "world.dat");
        if (!file.isFile()) return;
        CompoundTag root;
        try {
            root = NbtIo.readCompressed(file);
        } catch (Exception e) {
            LOGGER.warn("Could not load world {}: {}", levelName, e.toString());
            return;
        }
        ServerLevel level = m_129783_();
        level.setGameTime(root.m_128454_("Time"));
        if (level.partner != null) level.partner.setGameTime(level.m_46467_());
        for (Tag t : list(root, "Blocks")) {
            CompoundTag b = (CompoundTag) t, props = b.m_128469_("Properties");
            int[] p = b.m_128465_("Pos");
            BlockPos pos = new BlockPos(p[0], p[1], p[2]);
            Block block = BuiltInRegistries.f_256975_.m_7745_(new ResourceLocation(b.m_128461_("Name")));
            BlockState state = block.m_49966_();
            for (Property<?> prop : block.getStateDefinition().getProperties()) state = with(state, prop, props.m_128461_(prop.getName()));
            level.m_7731_(pos, state, 3);
            BlockEntity be = level.m_7702_(pos);
            if (be == null || !b.m_128441_("BlockEntity")) continue;
            be.m_142466_(b.m_128469_("BlockEntity"));
            level.m_7260_(pos, state, state, 3);
            LOGGER.debug("Loaded {} at {}: {}", state, pos, be.saveWithoutMetadata());
        }
        for (Tag t : list(root, "Inventory")) {
            CompoundTag s = (CompoundTag) t;
            player.m_150109_().m_6836_(s.m_128451_("Slot"), ItemStack.of(s));
        }
        LOGGER.info("Loaded world {}: {} blocks, {} stacks, time {}", levelName, list(root, "Blocks").size(),
                list(root, "Inventory").size(), level.m_46467_());
    }

    private static ListTag list(CompoundTag tag, String key) {
        return tag.m_128423_(key) instanceof ListTag l ? l : new ListTag();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static BlockState with(BlockState state, Property p, String value) {
        Optional<Comparable> v = p.getValue(value);
        return v.isPresent() ? (BlockState) state.m_61124_(p, v.get()) : state;
    }
}
