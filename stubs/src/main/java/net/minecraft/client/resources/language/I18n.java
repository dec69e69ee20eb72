// Stand-in for Minecraft's net.minecraft.client.resources.language.I18n (plain, for the stand-in game).
package net.minecraft.client.resources.language;

import java.util.IllegalFormatException;

import net.minecraft.locale.Language;

public class I18n {
    private I18n() {}

    public static boolean m_118936_(String key) {
        return Language.getInstance().has(key);
    }

    public static String m_118938_(String key, Object... args) {
        String pattern = Language.getInstance().getOrDefault(key);
        try {
            return String.format(pattern, args);
        } catch (IllegalFormatException e) {
            return "Format error: " + pattern;
        }
    }
}
