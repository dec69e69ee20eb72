// Stand-in for Minecraft's net.minecraft.world.level.LevelReader (plain, for the stand-in game).
package net.minecraft.world.level;

import net.minecraft.core.RegistryAccess;

public interface LevelReader extends BlockGetter {
    boolean m_5776_();
    RegistryAccess m_9598_();
}
