// Stand-in for Minecraft's net.minecraft.world.item.context.BlockPlaceContext (plain, for the stand-in game).
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;

public class BlockPlaceContext extends UseOnContext {
    private final BlockPos relativePos;
    protected boolean replaceClicked = true;

    public BlockPlaceContext(UseOnContext ctx) {
        super(ctx.m_43725_(), ctx.getPlayer(), ctx.getHand(), ctx.getItemInHand(), ctx.getHitResult());
        this.relativePos = super.m_8083_().m_121945_(getClickedFace());
        this.replaceClicked = m_43725_().m_8055_(super.m_8083_()).m_60629_(this);
    }

    /** Where the block goes: the clicked cell if it can be replaced, else the one against the clicked face. */
    @Override public BlockPos m_8083_() { return replaceClicked ? super.m_8083_() : relativePos; }
    public boolean canPlace() { return replaceClicked || m_43725_().m_8055_(relativePos).m_60629_(this); }
}
