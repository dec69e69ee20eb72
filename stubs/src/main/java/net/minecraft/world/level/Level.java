// Stand-in for Minecraft's net.minecraft.world.level.Level (plain, for the stand-in game): blocks, block entities, entities.
package net.minecraft.world.level;

import com.google.gson.*;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import org.jetbrains.annotations.Nullable;
import org.slf4j.*;

public class Level implements SignalGetter {
    private static final Logger LOGGER = LoggerFactory.getLogger("Level");
    public final RandomSource f_46441_ = RandomSource.m_216327_();
    public final boolean f_46443_;
    /** Stub: the other side's copy of this world (the client's for the server's, and back). */
    public Level partner;
    protected long gameTime;
    private final Map<BlockPos, BlockState> states = new LinkedHashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private final Map<BlockPos, BlockEntityTicker<BlockEntity>> tickers = new LinkedHashMap<>();
    private final List<Entity> entities = new ArrayList<>();

    public Level(boolean isClientSide) { this.f_46443_ = isClientSide; }

    public boolean m_5776_() { return f_46443_; }
    public RegistryAccess m_9598_() { return RegistryAccess.BUILTIN; }
    public RandomSource m_213780_() { return f_46441_; }
    public long m_46467_() { return gameTime; }
    /** Stub: sets the game time (a loaded world goes on from its saved time). */
    public void setGameTime(long time) { gameTime = time; }

    @Override public BlockState m_8055_(BlockPos pos) {
        BlockState s = states.get(pos);
        // Every position not set reads as plain air, at any height; the game gives void air
        // outside its build height.
        return s == null ? Blocks.f_50016_.m_49966_() : s;
    }

    @Nullable public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }

    /** Stub: every block that is not air, by position (read-only). */
    public Map<BlockPos, BlockState> blockStates() { return Collections.unmodifiableMap(states); }

    /** Stub: the block entities of this world. */
    public Iterable<BlockEntity> blockEntities() { return new ArrayList<>(blockEntities.values()); }

    /**
     * Puts the state; the old block's {@code m_6810_} is told, its block entity goes when the block changes, the new
     * block's entity is made (entity blocks) and its ticker kept. Flag 2 on the server sends the change to the partner.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        BlockState old = m_8055_(pos);
        if (old == state) return false;
        if (state.isAir()) states.remove(pos); else states.put(pos, state);
        boolean sameBlock = old.m_60734_() == state.m_60734_();
        old.m_60734_().m_6810_(old, this, pos, state, false);
        if (m_8055_(pos) != state) return true;
        if (!sameBlock) removeBlockEntity(pos);
        BlockEntity be = blockEntities.get(pos);
        if (be != null) be.setBlockState(state);
        else if (state.m_60734_() instanceof EntityBlock eb && (be = eb.m_142194_(pos, state)) != null) setBlockEntity(be);
        updateTicker(pos);
        // Only flag 2 is read: no neighbour or shape updates follow and the new block is not told
        // it was placed, as the game would do.
        if ((flags & 2) != 0 && !f_46443_) m_7260_(pos, old, state, flags);
        return true;
    }

    /** Stub: puts a block entity at its position (replacing any), in this level. */
    public void setBlockEntity(BlockEntity be) {
        BlockPos pos = be.m_58899_();
        BlockEntity old = blockEntities.put(pos, be);
        if (old != null && old != be) old.setRemoved();
        be.setLevel(this);
        be.clearRemoved();
        updateTicker(pos);
    }

    /** Stub: takes the block entity away from that position. */
    public void removeBlockEntity(BlockPos pos) {
        BlockEntity be = blockEntities.remove(pos);
        if (be != null) be.setRemoved();
        tickers.remove(pos);
    }

    @SuppressWarnings("unchecked")
    private void updateTicker(BlockPos pos) {
        BlockEntity be = blockEntities.get(pos);
        BlockState state = m_8055_(pos);
        BlockEntityTicker<BlockEntity> t = be != null && state.m_60734_() instanceof EntityBlock eb
                ? (BlockEntityTicker<BlockEntity>) eb.m_142354_(this, state, be.getType()) : null;
        if (t == null) tickers.remove(pos); else tickers.put(pos, t);
    }

    /**
     * isMoving is ignored and the cell always becomes air; the game puts the cell's fluid block
     * there and passes isMoving on as a flag.
     */
    public boolean m_7471_(BlockPos pos, boolean isMoving) { return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3); }

    public boolean m_46961_(BlockPos pos, boolean dropBlock) {
        BlockState state = m_8055_(pos);
        if (state.isAir()) return false;
        LOGGER.debug("destroy {} at {}", state, pos);
        // Drops come only from loot(), with no tool, luck or random rolls, and no break sound or
        // particles, unlike the game.
        if (dropBlock && !f_46443_) {
            for (ItemStack stack : loot(state.m_60734_())) {
                addFreshEntity(new ItemEntity(this, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, stack));
            }
        }
        return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
    }

    /** The {@code minecraft:item} entries of the block's loot table ({@code data/<ns>/loot_tables/blocks/<path>.json}). */
    public static List<ItemStack> loot(Block block) {
        List<ItemStack> drops = new ArrayList<>();
        ResourceLocation table = block.getLootTable();
        if (table == null) return drops;
        String path = "data/" + table.m_135827_() + "/loot_tables/" + table.m_135815_() + ".json";
        try (InputStream in = Level.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) return drops;
            JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            if (json.has("pools")) for (JsonElement pool : json.getAsJsonArray("pools")) {
                JsonObject p = pool.getAsJsonObject();
                if (p.has("entries")) entries(p.getAsJsonArray("entries"), drops);
            }
        } catch (Exception e) {
            LOGGER.warn("Could not read loot table {}: {}", path, e.toString());
        }
        return drops;
    }

    private static void entries(JsonArray entries, List<ItemStack> drops) {
        for (JsonElement e : entries) {
            JsonObject entry = e.getAsJsonObject();
            String type = entry.has("type") ? entry.get("type").getAsString() : "";
            // Each item entry drops one single item and children of other entries all drop; the
            // game weighs entries, applies conditions and functions, and takes only the first
            // fitting child of an alternatives entry.
            if ((type.equals("minecraft:item") || type.equals("item")) && entry.has("name")) {
                Item item = BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation(entry.get("name").getAsString()));
                ItemStack stack = new ItemStack(item);
                if (!stack.m_41619_()) drops.add(stack);
            } else if (entry.has("children")) {
                entries(entry.getAsJsonArray("children"), drops);
            }
        }
    }

    public boolean addFreshEntity(Entity entity) {
        // Always accepted, even an entity already removed or already added; the game refuses such
        // an entity.
        entity.setLevel(this);
        entities.add(entity);
        return true;
    }

    /** Stub: the entities of this world that are not removed. */
    public List<Entity> entities() {
        entities.removeIf(Entity::isRemoved);
        return new ArrayList<>(entities);
    }

    public <T extends Entity> List<T> m_6443_(Class<T> clazz, AABB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity e : entities()) {
            if (clazz.isInstance(e) && (box.contains(e.m_20182_()) || box.intersects(e.getBoundingBox()))) {
                T t = clazz.cast(e);
                if (filter.test(t)) found.add(t);
            }
        }
        return found;
    }

    /** On the server, the block and its block entity's update packet go to the partner, which loads the tag. */
    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        if (f_46443_ || partner == null) return;
        if (partner.m_8055_(pos) != newState) partner.m_7731_(pos, newState, flags);
        BlockEntity be = m_7702_(pos);
        if (be == null) return;
        Packet<?> packet = be.m_58483_();
        if (packet instanceof ClientboundBlockEntityDataPacket data && data.getTag() != null) {
            BlockEntity other = partner.m_7702_(pos);
            if (other != null) other.m_142466_(data.getTag());
        }
    }

    /**
     * Only logged; no nearby comparator is updated, as it would be in the game.
     */
    public void m_46717_(BlockPos pos, Block block) { LOGGER.debug("comparators near {} updated by {}", pos, block); }

    public void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        // Only logged; no sound is played.
        LOGGER.debug("sound {} ({}) at {} volume {} pitch {}", sound, source, pos, volume, pitch);
    }

    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
        LOGGER.debug("particle {} at {} {} {}", particle, x, y, z);
    }

    /** Stub: one game tick: the time goes on by one and the block entity tickers run. */
    public void tick() {
        // Entities are never ticked here, unlike in the game.
        gameTime++;
        for (Map.Entry<BlockPos, BlockEntityTicker<BlockEntity>> e : new ArrayList<>(tickers.entrySet())) {
            BlockEntity be = blockEntities.get(e.getKey());
            if (be != null && !be.isRemoved() && tickers.get(e.getKey()) == e.getValue()) {
                e.getValue().tick(this, e.getKey(), m_8055_(e.getKey()), be);
            }
        }
    }
}
