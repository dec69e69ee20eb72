// Stand-in for Minecraft's net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher (plain, for the stand-in game).
package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.gui.Font;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

/** Keeps one renderer per block entity type, made from its provider. */
public class BlockEntityRenderDispatcher {
    private final Map<BlockEntityType<?>, BlockEntityRenderer<?>> renderers = new LinkedHashMap<>();
    private final BlockEntityRendererProvider.Context context;

    public BlockEntityRenderDispatcher(Font font, EntityModelSet models) {
        context = new BlockEntityRendererProvider.Context(this, models, font);
    }

    /** Stub member: makes and keeps the renderer of a type. */
    public <T extends BlockEntity> BlockEntityRenderer<T> register(BlockEntityType<? extends T> type, BlockEntityRendererProvider<T> provider) {
        BlockEntityRenderer<T> r = provider.create(context);
        renderers.put(type, r);
        return r;
    }

    /** Stub member: draws a block entity through its type's renderer; false if the type has none. */
    @SuppressWarnings("unchecked")
    public <E extends BlockEntity> boolean render(E be, float partialTick, PoseStack pose, MultiBufferSource buffers,
            int packedLight, int packedOverlay) {
        BlockEntityRenderer<E> r = (BlockEntityRenderer<E>) renderers.get(be.getType());
        if (r == null) return false;
        r.m_6922_(be, partialTick, pose, buffers, packedLight, packedOverlay);
        return true;
    }
}
