// Stand-in for Minecraft's net.minecraft.client.model.geom.EntityModelSet (plain, for the stand-in game).
package net.minecraft.client.model.geom;

/** The entity models; none are used here. */
public class EntityModelSet {
}
