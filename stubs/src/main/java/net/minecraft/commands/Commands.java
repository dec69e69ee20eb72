// Stand-in for Minecraft's net.minecraft.commands.Commands (plain, for the stand-in game).
package net.minecraft.commands;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** The command dispatcher; no command is known here. */
public class Commands {
    private static final Logger LOGGER = LoggerFactory.getLogger("Commands");

    /** Runs a command (with or without its leading slash); answers how many results it had. */
    public int m_230957_(CommandSourceStack source, String command) {
        String c = command.startsWith("/") ? command.substring(1) : command;
        LOGGER.info("The stand-in runs no command: {}", c);
        return 0;
    }
}
