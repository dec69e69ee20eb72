// Stand-in for Minecraft's net.minecraft.world.level.ItemLike (plain, for the stand-in game).
package net.minecraft.world.level;

import net.minecraft.world.item.Item;

public interface ItemLike {
    Item asItem();
}
