// Stand-in for Minecraft's net.minecraft.server.packs.resources.Resource (plain, for the stand-in game).
package net.minecraft.server.packs.resources;

import java.net.URL;

/** One file of a pack, where it was found. */
public class Resource {
    private final URL url;

    public Resource(String sourcePackId, URL url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return url.toString();
    }
}
