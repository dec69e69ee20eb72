// Stand-in for Minecraft's net.minecraft.client.gui.screens.worldselection.WorldOpenFlows (plain, for the stand-in game).
package net.minecraft.client.gui.screens.worldselection;

import java.io.File;
import java.util.function.Function;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.level.LevelSettings;
import net.minecraft.world.level.levelgen.WorldDimensions;
import net.minecraft.world.level.levelgen.WorldOptions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Creates and opens single-player worlds (folders under saves/). */
public class WorldOpenFlows {
    private static final Logger LOGGER = LoggerFactory.getLogger("WorldOpenFlows");
    private final Minecraft minecraft;

    public WorldOpenFlows(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    /** Opens an existing world; one that is not there is an error. */
    public void m_233133_(Screen lastScreen, String levelId) {
        File dir = new File(new File(minecraft.f_91069_, "saves"), levelId);
        if (!dir.isDirectory()) {
            LOGGER.error("No world named {} under {}", levelId, dir.getParentFile());
            throw new IllegalArgumentException("no world " + levelId);
        }
        minecraft.openWorld(levelId, null);
    }

    /** Makes a new world with these settings and opens it. */
    public void m_233157_(String levelId, LevelSettings settings, WorldOptions options,
            Function<RegistryAccess, WorldDimensions> dimensions) {
        try {
            LOGGER.debug("world {}: dimensions {}", levelId, dimensions.apply(RegistryAccess.BUILTIN));
        } catch (RuntimeException e) {
            LOGGER.debug("world {}: no dimensions from the preset ({})", levelId, e.toString());
        }
        minecraft.openWorld(levelId, settings);
    }
}
