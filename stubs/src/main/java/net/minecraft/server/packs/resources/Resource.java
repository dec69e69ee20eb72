// Stand-in for Minecraft's net.minecraft.server.packs.resources.Resource (plain, for the stand-in game).
package net.minecraft.server.packs.resources;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/** One file of a pack, opened from where it was found. */
public class Resource {
    private final String sourcePackId;
    private final URL url;

    public Resource(String sourcePackId, URL url) {
        this.sourcePackId = sourcePackId;
        this.url = url;
    }

    public InputStream open() throws IOException {
        return url.openStream();
    }

    public String sourcePackId() {
        return sourcePackId;
    }

    @Override
    public String toString() {
        return url.toString();
    }
}
