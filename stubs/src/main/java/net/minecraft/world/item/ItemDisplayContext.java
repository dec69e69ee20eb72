// Stand-in for Minecraft's net.minecraft.world.item.ItemDisplayContext (plain, for the stand-in game).
package net.minecraft.world.item;

public enum ItemDisplayContext {
    FIRST_PERSON_LEFT_HAND, FIRST_PERSON_RIGHT_HAND, GUI;
}
