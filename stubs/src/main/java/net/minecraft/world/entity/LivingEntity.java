// Stand-in for Minecraft's net.minecraft.world.entity.LivingEntity (plain, for the stand-in game).
package net.minecraft.world.entity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    protected LivingEntity(Level level) { super(level); }

    /**
     * Abstract here, unlike the game's equipment-slot lookup.
     */
    public abstract ItemStack m_21120_(InteractionHand hand);
    public ItemStack m_21205_() { return m_21120_(InteractionHand.MAIN_HAND); }
}
