// Stand-in for Mojang's com.mojang.blaze3d.pipeline.RenderTarget (plain, for the stand-in game).
package com.mojang.blaze3d.pipeline;

/** A frame; no pixels are kept (nothing is drawn here). */
public class RenderTarget {
    public RenderTarget(int width, int height) {
    }
}
