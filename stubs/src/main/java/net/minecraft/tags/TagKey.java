// Stand-in for Minecraft's net.minecraft.tags.TagKey (plain, for the stand-in game): a tag id, its entries read from data/<ns>/tags/ on the classpath.
package net.minecraft.tags;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

public final class TagKey<T> {
    private static final Map<String, Set<ResourceLocation>> CACHE = new ConcurrentHashMap<>();
    private final ResourceKey<? extends Registry<T>> registry;
    private final ResourceLocation location;

    private TagKey(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) { this.registry = registry; this.location = location; }

    /**
     * Builds a new key on each call, where the game interns keys; equal keys still match through
     * equals.
     */
    public static <T> TagKey<T> m_203882_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) { return new TagKey<>(registry, location); }

    public boolean contains(ResourceLocation id) { return id != null && entries().contains(id); }

    public Set<ResourceLocation> entries() {
        // Entries are read once and kept for the life of the process, while the game reloads tags
        // with its data.
        return CACHE.computeIfAbsent(folder() + "/" + location, k -> Collections.unmodifiableSet(resolve(folder(), location, new HashSet<>())));
    }

    /** The mod's tags are all item tags, kept under tags/items/. */
    private String folder() {
        String p = registry.location().m_135815_();
        return p.equals("item") ? "items" : p;
    }

    private static Set<ResourceLocation> resolve(String folder, ResourceLocation tag, Set<String> visiting) {
        if (!visiting.add(folder + "/" + tag)) return Set.of();
        Set<ResourceLocation> out = new LinkedHashSet<>();
        String path = "data/" + tag.m_135827_() + "/tags/" + folder + "/" + tag.m_135815_() + ".json";
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            if (cl == null) cl = TagKey.class.getClassLoader();
            for (URL u : Collections.list(cl.getResources(path))) {
                JsonObject o;
                try (var r = new InputStreamReader(u.openStream(), StandardCharsets.UTF_8)) { o = JsonParser.parseReader(r).getAsJsonObject(); }
                if (o.has("replace") && o.get("replace").getAsBoolean()) out.clear();
                if (!o.has("values")) continue;
                for (JsonElement e : o.getAsJsonArray("values")) {
                    // An object entry's "required" flag is ignored and its id is always added,
                    // where the game drops an optional entry that does not exist.
                    String s = e.isJsonObject() ? e.getAsJsonObject().get("id").getAsString() : e.getAsString();
                    if (s.startsWith("#")) out.addAll(resolve(folder, new ResourceLocation(s.substring(1)), visiting));
                    else out.add(new ResourceLocation(s));
                }
            }
        } catch (Exception e) {
            org.slf4j.LoggerFactory.getLogger(TagKey.class).warn("Could not read tag {}: {}", path, e.toString());
        }
        return out;
    }

    @Override public boolean equals(Object o) { return o instanceof TagKey<?> t && registry.equals(t.registry) && location.equals(t.location); }
    @Override public int hashCode() { return Objects.hash(registry, location); }
    @Override public String toString() { return "TagKey[" + registry.location() + " / " + location + "]"; }
}
