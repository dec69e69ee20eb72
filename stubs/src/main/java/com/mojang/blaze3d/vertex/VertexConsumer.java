// Stand-in for Mojang's com.mojang.blaze3d.vertex.VertexConsumer (plain, for the stand-in game; with Forge's putBulkData).
package com.mojang.blaze3d.vertex;

import net.minecraft.client.renderer.block.model.BakedQuad;
import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.joml.Vector4f;

/** Takes vertices one field at a time; {@link #m_5752_} ends each. */
public interface VertexConsumer {
    VertexConsumer vertex(double x, double y, double z);

    VertexConsumer color(int red, int green, int blue, int alpha);

    VertexConsumer m_7421_(float u, float v);

    VertexConsumer m_86008_(int packedOverlay);

    VertexConsumer m_85969_(int packedLight);

    VertexConsumer normal(float x, float y, float z);

    void m_5752_();

    default VertexConsumer m_252986_(Matrix4f matrix, float x, float y, float z) {
        Vector4f v = matrix.transform(new Vector4f(x, y, z, 1f));
        return vertex(v.x(), v.y(), v.z());
    }

    default VertexConsumer m_193479_(int argb) {
        return color((argb >> 16) & 0xFF, (argb >> 8) & 0xFF, argb & 0xFF, (argb >>> 24) & 0xFF);
    }

    default VertexConsumer color(float red, float green, float blue, float alpha) {
        return color((int) (red * 255f), (int) (green * 255f), (int) (blue * 255f), (int) (alpha * 255f));
    }

    default VertexConsumer m_252939_(Matrix3f matrix, float x, float y, float z) {
        Vector3f n = matrix.transform(new Vector3f(x, y, z));
        // Normalizing here is the stub's own step; Minecraft passes the transformed normal on
        // without normalizing it.
        if (n.lengthSquared() > 0) n.normalize();
        return normal(n.x(), n.y(), n.z());
    }

    /** Forge's: the quad's four vertices through the pose, its colour multiplied by the given one. */
    default void putBulkData(PoseStack.Pose pose, BakedQuad quad, float red, float green, float blue, float alpha,
            int packedLight, int packedOverlay, boolean readExistingColor) {
        int[] d = quad.getVertices();
        for (int i = 0; i + BakedQuad.STRIDE <= d.length; i += BakedQuad.STRIDE) {
            int n = d[i + 7];
            m_252986_(pose.m_252922_(), Float.intBitsToFloat(d[i]), Float.intBitsToFloat(d[i + 1]), Float.intBitsToFloat(d[i + 2]));
            // readExistingColor is ignored here; Forge's version, with that flag set, multiplies
            // the given colour by each vertex's stored colour.
            color(red, green, blue, alpha);
            m_7421_(Float.intBitsToFloat(d[i + 4]), Float.intBitsToFloat(d[i + 5]));
            m_86008_(packedOverlay);
            m_85969_(packedLight);
            m_252939_(pose.m_252943_(), (byte) n / 127f, (byte) (n >> 8) / 127f, (byte) (n >> 16) / 127f);
            m_5752_();
        }
    }
}
