// Stand-in for Minecraft's net.minecraft.client.Screenshot (plain, for the stand-in game).
package net.minecraft.client;

import com.mojang.blaze3d.pipeline.RenderTarget;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.function.Consumer;

import javax.imageio.ImageIO;

import net.minecraft.network.chat.Component;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Nothing is drawn here, so every screenshot is a blank (white) 16x16 PNG, under the name the mod gives. */
public class Screenshot {
    private static final Logger LOGGER = LoggerFactory.getLogger("Screenshot");

    private Screenshot() {}

    public static void m_92295_(File gameDirectory, String name, RenderTarget target, Consumer<Component> messages) {
        File dir = new File(gameDirectory, "screenshots");
        dir.mkdirs();
        File file = new File(dir, name);
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 16; x++) for (int y = 0; y < 16; y++) image.setRGB(x, y, 0xFFFFFF);
        try {
            ImageIO.write(image, "png", file);
            LOGGER.info("Photo {} written", file.getName());
            messages.accept(Component.m_237113_("Photo " + file.getName() + " written"));
        } catch (IOException e) {
            LOGGER.warn("Photo {} not written", file.getName(), e);
            messages.accept(Component.m_237113_("Photo " + file.getName() + " not written: " + e.getMessage()));
        }
    }
}
