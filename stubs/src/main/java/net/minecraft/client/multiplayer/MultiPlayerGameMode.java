// Stand-in for Minecraft's net.minecraft.client.multiplayer.MultiPlayerGameMode (plain, for the stand-in game).
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/** The client's side of the player's actions: each is handed to the integrated server at once. */
public class MultiPlayerGameMode {
    private final Minecraft minecraft;

    public MultiPlayerGameMode(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    /** A right click on a block: done by the server's copy of the player, with its selected slot and sneaking. */
    public InteractionResult m_233732_(LocalPlayer player, InteractionHand hand, BlockHitResult hit) {
        IntegratedServer server = minecraft.m_91092_();
        ServerPlayer sp = server == null ? null : server.m_6846_().m_11259_(player.m_20148_());
        if (sp == null) return InteractionResult.FAIL;
        sp.m_150109_().f_35977_ = player.m_150109_().f_35977_;
        sp.setShiftKeyDown(player.m_6144_());
        return useItemOn(sp, hand, hit);
    }

    /**
     * Stub member: a right click in the air: the held item's use on the client's copy (with its level), then on the
     * server's copy, whose hand takes the stack the use answers.
     */
    public InteractionResult useItem(LocalPlayer player, InteractionHand hand) {
        ItemStack held = player.m_21120_(hand);
        if (held.m_41619_() || player.isSpectator()) return InteractionResult.PASS;
        InteractionResult client = held.m_41720_().m_7203_(player.m_9236_(), player, hand).getResult();
        IntegratedServer server = minecraft.m_91092_();
        ServerPlayer sp = server == null ? null : server.m_6846_().m_11259_(player.m_20148_());
        if (sp != null && !sp.m_21120_(hand).m_41619_()) {
            sp.m_150109_().f_35977_ = player.m_150109_().f_35977_;
            ItemStack stack = sp.m_21120_(hand);
            InteractionResultHolder<ItemStack> r = stack.m_41720_().m_7203_(sp.m_9236_(), sp, hand);
            if (r.getObject() != stack) sp.m_21008_(hand, r.getObject());
        }
        return client;
    }

    /** Stub member: the server's handling of the click: the block first (unless sneaking with something in hand), then the item. */
    public static InteractionResult useItemOn(ServerPlayer sp, InteractionHand hand, BlockHitResult hit) {
        if (sp.isSpectator()) return InteractionResult.PASS;
        ItemStack stack = sp.m_21120_(hand);
        boolean bypass = sp.m_6144_()
                && (!sp.m_21120_(InteractionHand.MAIN_HAND).m_41619_() || !sp.m_21120_(InteractionHand.OFF_HAND).m_41619_());
        if (!bypass) {
            BlockState state = sp.m_9236_().m_8055_(hit.getBlockPos());
            InteractionResult r = state.m_60664_(sp.m_9236_(), sp, hand, hit);
            if (r.consumesAction()) return r;
        }
        if (stack.m_41619_()) return InteractionResult.PASS;
        int count = stack.m_41613_();
        InteractionResult r = stack.m_41661_(new UseOnContext(sp, hand, hit));
        if (sp.isCreative()) stack.m_41764_(count);
        return r;
    }
}
