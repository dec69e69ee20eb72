// Stand-in for Minecraft's net.minecraft.world.entity.player.Player (plain, for the stand-in game).
package net.minecraft.world.entity.player;

import java.util.UUID;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Player extends LivingEntity {
    private static final Logger LOGGER = LoggerFactory.getLogger("Player");
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    private final String name;
    private GameType gameType = GameType.SURVIVAL;
    /** The last message shown to this player (chat or action bar). */
    public Component lastMessage;

    public Player(Level level, UUID uuid, String name) {
        super(level);
        setUUID(uuid);
        this.name = name;
    }

    public Inventory m_150109_() { return inventory; }
    public Abilities m_150110_() { return abilities; }

    public GameType getGameType() { return gameType; }
    /** Sets the game mode and the abilities that go with it. */
    public void setGameType(GameType type) {
        gameType = type;
        // Only this flag follows the mode here; the game also updates flying and invulnerability.
        abilities.f_35937_ = type == GameType.CREATIVE;
    }
    public boolean isCreative() { return gameType == GameType.CREATIVE; }
    public boolean isSpectator() { return gameType == GameType.SPECTATOR; }

    @Override public ItemStack m_21120_(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? inventory.getSelected() : inventory.m_8020_(Inventory.OFFHAND_SLOT);
    }
    public void m_21008_(InteractionHand hand, ItemStack stack) {
        inventory.m_6836_(hand == InteractionHand.MAIN_HAND ? inventory.f_35977_ : Inventory.OFFHAND_SLOT, stack);
    }

    public void m_5661_(Component message, boolean actionBar) {
        // Stored and logged here, not sent to any client.
        lastMessage = message;
        LOGGER.info("[{}] {}{}", name, actionBar ? "(action bar) " : "", message.getString());
    }

    /** Throws the stack in front of the player as an item entity in its level. */
    @Nullable public ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName) {
        if (stack.m_41619_()) return null;
        // Spawned at rest with no pickup delay, ignoring the thrower flag; the game sets all
        // three.
        ItemEntity e = new ItemEntity(level, getX(), getY() + 1.32, getZ(), stack);
        if (level != null) level.addFreshEntity(e);
        return e;
    }

    @Override public String toString() { return "Player[" + name + "]"; }
}
