// Stand-in for Minecraft's net.minecraft.world.entity.item.ItemEntity (plain, for the stand-in game).
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private ItemStack item;

    public ItemEntity(Level level, double x, double y, double z, ItemStack item) {
        super(level);
        // Spawns at rest, where the game's constructor gives a small random motion.
        setPos(x, y, z);
        this.item = item;
    }

    public ItemStack getItem() { return item; }
    @Override public float getBbWidth() { return 0.25f; }
    @Override public float getBbHeight() { return 0.25f; }
    @Override public String toString() { return "ItemEntity[" + item + " @ " + m_20182_() + "]"; }
}
