// Stand-in for Minecraft's net.minecraft.network.chat.MutableComponent (plain, for the stand-in game).
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MutableComponent implements Component {
    private static final Pattern FORMAT = Pattern.compile("%(?:(\\d+)\\$)?([A-Za-z%])");
    private final String key, text;
    private final Object[] args;
    private final List<ChatFormatting> style = new ArrayList<>();
    private final List<Component> siblings = new ArrayList<>();

    MutableComponent(String key, String text, Object[] args) { this.key = key; this.text = text; this.args = args; }

    public MutableComponent m_130940_(ChatFormatting f) { style.add(f); return this; }

    public String getKey() { return key; }

    @Override
    public String getString() {
        StringBuilder sb = new StringBuilder(key == null ? text : translate());
        for (Component c : siblings) sb.append(c.getString());
        return sb.toString();
    }

    private String translate() {
        Language lang = Language.getInstance();
        if (!lang.has(key)) return key;
        String pattern = lang.getOrDefault(key);
        Matcher m = FORMAT.matcher(pattern);
        StringBuilder sb = new StringBuilder();
        int next = 0, last = 0;
        while (m.find()) {
            sb.append(pattern, last, m.start());
            last = m.end();
            String conv = m.group(2);
            if (conv.equals("%")) { sb.append('%'); continue; }
            int i = m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : next++;
            // An index with no matching argument gives empty text here; Minecraft instead shows
            // the whole pattern unformatted.
            Object a = i >= 0 && i < args.length ? args[i] : "";
            Object v = a instanceof Component c ? c.getString() : a;
            if (conv.equals("s")) sb.append(v);
            else try { sb.append(String.format("%" + conv, v)); } catch (IllegalFormatException e) { sb.append(v); }
        }
        return sb.append(pattern.substring(last)).toString();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MutableComponent c && Objects.equals(key, c.key) && Objects.equals(text, c.text)
                && Arrays.deepEquals(args, c.args) && style.equals(c.style) && siblings.equals(c.siblings);
    }

    @Override public int hashCode() { return Objects.hash(key, text, Arrays.deepHashCode(args), style, siblings); }
    @Override public String toString() { return getString(); }
}
