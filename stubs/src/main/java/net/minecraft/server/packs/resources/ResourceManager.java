// Stand-in for Minecraft's net.minecraft.server.packs.resources.ResourceManager (plain, for the stand-in game).
package net.minecraft.server.packs.resources;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Enumeration;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import net.minecraft.resources.ResourceLocation;

public interface ResourceManager {
    /** Every file under {@code <type>/<ns>/<path>/}, by its location (ns:path/...), that the filter accepts. */
    Map<ResourceLocation, Resource> m_214159_(String path, Predicate<ResourceLocation> filter);

    /** Stub member: the resources of one type ("assets" or "data") of every classpath entry (folders and jars). */
    class Classpath implements ResourceManager {
        private final String type;

        public Classpath(String type) {
            this.type = type;
        }

        @Override
        public Map<ResourceLocation, Resource> m_214159_(String path, Predicate<ResourceLocation> filter) {
            Map<ResourceLocation, Resource> out = new TreeMap<>((a, b) -> a.toString().compareTo(b.toString()));
            // Only the class path is searched here; the game lists resources from its loaded
            // packs.
            for (String e : System.getProperty("java.class.path", "").split(File.pathSeparator)) {
                File root = new File(e);
                try {
                    if (root.isDirectory()) fromDir(root.toPath(), path, filter, out);
                    else if (root.isFile()) fromJar(root, path, filter, out);
                } catch (IOException ex) {
                    // an unreadable entry has nothing to give
                }
            }
            return out;
        }

        private void fromDir(Path root, String path, Predicate<ResourceLocation> filter, Map<ResourceLocation, Resource> out)
                throws IOException {
            Path base = root.resolve(type);
            if (!Files.isDirectory(base)) return;
            try (Stream<Path> nss = Files.list(base)) {
                for (Path ns : (Iterable<Path>) nss::iterator) {
                    Path dir = ns.resolve(path);
                    if (!Files.isDirectory(dir)) continue;
                    try (Stream<Path> files = Files.walk(dir)) {
                        for (Path f : (Iterable<Path>) files::iterator) {
                            if (!Files.isRegularFile(f)) continue;
                            String rel = ns.relativize(f).toString().replace(File.separatorChar, '/');
                            add(ns.getFileName().toString(), rel, f.toUri().toURL(), filter, out);
                        }
                    }
                }
            }
        }

        private void fromJar(File jar, String path, Predicate<ResourceLocation> filter, Map<ResourceLocation, Resource> out)
                throws IOException {
            try (ZipFile zip = new ZipFile(jar)) {
                Enumeration<? extends ZipEntry> entries = zip.entries();
                while (entries.hasMoreElements()) {
                    ZipEntry z = entries.nextElement();
                    String[] p = z.getName().split("/", 3);
                    if (z.isDirectory() || p.length < 3 || !p[0].equals(type) || !p[2].startsWith(path + "/")) continue;
                    add(p[1], p[2], new URL("jar:" + jar.toURI() + "!/" + z.getName()), filter, out);
                }
            }
        }

        private static void add(String ns, String rel, URL url, Predicate<ResourceLocation> filter,
                Map<ResourceLocation, Resource> out) throws MalformedURLException {
            ResourceLocation id = ResourceLocation.m_135820_(ns + ":" + rel);
            // A location found in more than one classpath entry keeps the file from the entry
            // listed first, while in the game the file from the pack with the highest priority
            // wins.
            if (id != null && filter.test(id)) out.putIfAbsent(id, new Resource(ns, url));
        }
    }
}
