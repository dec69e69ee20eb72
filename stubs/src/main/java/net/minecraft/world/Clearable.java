// Stand-in for Minecraft's net.minecraft.world.Clearable (plain, for the stand-in game).
package net.minecraft.world;

public interface Clearable {
    void m_6211_();
}
