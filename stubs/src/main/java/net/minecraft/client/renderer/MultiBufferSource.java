// Stand-in for Minecraft's net.minecraft.client.renderer.MultiBufferSource (plain, for the stand-in game).
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType type);

    /** One drawn vertex: position after the pose (x, y), colour (ARGB). */
    record Vertex(float x, float y, int color) {}

    /** Stub member: keeps every vertex drawn into it, in a plain list per render type. */
    class Recording implements MultiBufferSource {
        public final Map<RenderType, List<Vertex>> vertices = new LinkedHashMap<>();

        @Override
        public VertexConsumer m_6299_(RenderType type) {
            return new Buffer(vertices.computeIfAbsent(type, t -> new ArrayList<>()));
        }

        public int count(RenderType type) {
            List<Vertex> l = vertices.get(type);
            return l == null ? 0 : l.size();
        }

        public int total() {
            int n = 0;
            for (List<Vertex> l : vertices.values()) n += l.size();
            return n;
        }
    }

    /** Stub member: a consumer that adds each finished vertex to a list. */
    class Buffer implements VertexConsumer {
        private final List<Vertex> out;
        private float x, y;
        private int color = -1;

        public Buffer(List<Vertex> out) {
            this.out = out;
        }

        public VertexConsumer vertex(double x, double y, double z) {
            this.x = (float) x;
            this.y = (float) y;
            return this;
        }

        public VertexConsumer color(int r, int g, int b, int a) {
            color = (a & 0xFF) << 24 | (r & 0xFF) << 16 | (g & 0xFF) << 8 | (b & 0xFF);
            return this;
        }

        public VertexConsumer m_7421_(float u, float v) {
            return this;
        }

        public VertexConsumer m_86008_(int packedOverlay) {
            return this;
        }

        public VertexConsumer m_85969_(int packedLight) {
            return this;
        }

        public VertexConsumer normal(float x, float y, float z) {
            return this;
        }

        public void m_5752_() {
            out.add(new Vertex(x, y, color));
            color = -1;
        }
    }
}
