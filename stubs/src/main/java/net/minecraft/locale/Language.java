// Stand-in for Minecraft's net.minecraft.locale.Language (plain, for the stand-in game): en_us from every assets/*/lang on the classpath.
package net.minecraft.locale;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.*;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

public class Language {
    private static Language instance;
    private final Map<String, String> table;

    protected Language(Map<String, String> table) { this.table = table; }

    public static synchronized Language getInstance() {
        // The instance is built once, on first call, from the classpath and is never replaced;
        // there is no way to swap it, unlike Minecraft, where Language.inject sets the current
        // language.
        if (instance == null) instance = new Language(load());
        return instance;
    }

    public String getOrDefault(String key) { return table.getOrDefault(key, key); }
    public boolean has(String key) { return table.containsKey(key); }

    private static Map<String, String> load() {
        Map<String, String> map = new LinkedHashMap<>();
        Set<File> roots = new LinkedHashSet<>();
        for (String p : System.getProperty("java.class.path", "").split(File.pathSeparator))
            if (!p.isEmpty()) roots.add(new File(p).getAbsoluteFile());
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            if (cl == null) cl = Language.class.getClassLoader();
            for (String probe : List.of("assets", "pack.mcmeta", "META-INF/mods.toml")) {
                for (URL u : Collections.list(cl.getResources(probe))) {
                    String s = u.toString();
                    if (s.startsWith("jar:file:")) {
                        roots.add(new File(new URL(s.substring(4, s.indexOf("!/"))).toURI()).getAbsoluteFile());
                    } else if (s.startsWith("file:")) {
                        File f = new File(u.toURI());
                        for (int i = probe.split("/").length; i > 0; i--) f = f.getParentFile();
                        roots.add(f.getAbsoluteFile());
                    }
                }
            }
        } catch (Exception ignored) {
        }
        for (File root : roots) {
            try {
                if (root.isDirectory()) {
                    File[] ns = new File(root, "assets").listFiles(File::isDirectory);
                    if (ns == null) continue;
                    Arrays.sort(ns);
                    for (File d : ns) {
                        File f = new File(d, "lang/en_us.json");
                        if (f.isFile()) try (InputStream in = Files.newInputStream(f.toPath())) { read(in, map); }
                    }
                } else if (root.isFile()) {
                    try (JarFile jar = new JarFile(root)) {
                        for (ZipEntry e : Collections.list(jar.entries())) {
                            String n = e.getName();
                            if (n.startsWith("assets/") && n.endsWith("/lang/en_us.json") && n.split("/").length == 4)
                                try (InputStream in = jar.getInputStream(e)) { read(in, map); }
                        }
                    }
                }
            } catch (Exception ignored) {
            }
        }
        return map;
    }

    private static void read(InputStream in, Map<String, String> map) throws IOException {
        JsonObject o = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet())
            if (e.getValue().isJsonPrimitive()) map.put(e.getKey(), e.getValue().getAsString());
    }
}
