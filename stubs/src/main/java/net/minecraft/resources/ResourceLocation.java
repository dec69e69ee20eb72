// Stand-in for Minecraft's net.minecraft.resources.ResourceLocation (plain, for the stand-in game).
package net.minecraft.resources;

import com.mojang.serialization.Codec;
import org.jetbrains.annotations.Nullable;

public class ResourceLocation {
    /**
     * Decoding a malformed id throws IllegalArgumentException here, where Minecraft's codec
     * returns an error result.
     */
    public static final Codec<ResourceLocation> f_135803_ = Codec.STRING.xmap(ResourceLocation::new, ResourceLocation::toString);
    private final String namespace;
    private final String path;

    public ResourceLocation(String namespace, String path) {
        // Throws IllegalArgumentException rather than Minecraft's ResourceLocationException.
        if (!valid(namespace, "[a-z0-9_.-]*") || !valid(path, "[a-z0-9/._-]*"))
            throw new IllegalArgumentException("not a valid resource id: " + namespace + ":" + path);
        this.namespace = namespace;
        this.path = path;
    }

    public ResourceLocation(String id) {
        this(id.indexOf(':') < 0 ? "minecraft" : id.substring(0, id.indexOf(':')).isEmpty() ? "minecraft" : id.substring(0, id.indexOf(':')),
                id.indexOf(':') < 0 ? id : id.substring(id.indexOf(':') + 1));
    }

    private static boolean valid(String s, String re) { return s != null && s.matches(re); }

    @Nullable
    public static ResourceLocation m_135820_(String id) {
        try { return new ResourceLocation(id); } catch (RuntimeException e) { return null; }
    }

    public String m_135827_() { return namespace; }
    public String m_135815_() { return path; }

    @Override public String toString() { return namespace + ":" + path; }
    @Override public boolean equals(Object o) {
        return o instanceof ResourceLocation r && r.namespace.equals(namespace) && r.path.equals(path);
    }
    @Override public int hashCode() { return 31 * namespace.hashCode() + path.hashCode(); }
}
