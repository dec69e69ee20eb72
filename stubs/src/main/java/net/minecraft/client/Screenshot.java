// Stand-in for Minecraft's net.minecraft.client.Screenshot (plain, for the stand-in game).
package net.minecraft.client;

import com.mojang.blaze3d.pipeline.RenderTarget;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.function.Consumer;

import javax.imageio.ImageIO;

import net.minecraft.network.chat.Component;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Nothing is drawn here, so every screenshot is a blank (white) 16x16 PNG. */
public class Screenshot {
    private static final Logger LOGGER = LoggerFactory.getLogger("Screenshot");

    private Screenshot() {}

    public static void m_92295_(File gameDirectory, String name, RenderTarget target, Consumer<Component> messages) {
        File dir = new File(gameDirectory, "screenshots");
        dir.mkdirs();
        File file = name != null ? new File(dir, name) : datedFile(dir);
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 16; x++) for (int y = 0; y < 16; y++) image.setRGB(x, y, 0xFFFFFF);
        try {
            ImageIO.write(image, "png", file);
            LOGGER.info("Saved screenshot as {}", file.getName());
            messages.accept(Component.m_237110_("screenshot.success", Component.m_237113_(file.getName())));
        } catch (IOException e) {
            LOGGER.warn("Couldn't save screenshot", e);
            messages.accept(Component.m_237110_("screenshot.failure", e.getMessage()));
        }
    }

    private static File datedFile(File dir) {
        String base = new SimpleDateFormat("yyyy-MM-dd_HH.mm.ss").format(new Date());
        for (int i = 1; ; i++) {
            File f = new File(dir, base + (i == 1 ? "" : "_" + i) + ".png");
            if (!f.exists()) return f;
        }
    }
}
