// Stand-in for Minecraft's net.minecraft.network.chat.Component (plain, for the stand-in game): literal or translated text.
package net.minecraft.network.chat;

public interface Component extends FormattedText {
    static MutableComponent m_237115_(String key) { return new MutableComponent(key, null, new Object[0]); }
    static MutableComponent m_237110_(String key, Object... args) { return new MutableComponent(key, null, args); }
    static MutableComponent m_237113_(String text) { return new MutableComponent(null, text, null); }
}
