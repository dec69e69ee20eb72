// Stand-in for Minecraft's net.minecraft.world.item.Item (plain, for the stand-in game).
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.jetbrains.annotations.Nullable;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class Item implements ItemLike {
    static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    private final int maxStackSize;
    @Nullable private final Item craftingRemainingItem;

    public Item(Properties properties) {
        this.maxStackSize = properties.maxStackSize;
        this.craftingRemainingItem = properties.craftingRemainingItem;
    }

    /** The item of a block (AIR when the block has none). */
    public static Item byBlock(Block block) {
        Item item = BY_BLOCK.get(block);
        return item == null ? Items.f_41852_ : item;
    }

    @Override public Item asItem() { return this; }

    public int getMaxStackSize() { return maxStackSize; }
    @Nullable public Item getCraftingRemainingItem() { return craftingRemainingItem; }
    public boolean hasCraftingRemainingItem() { return craftingRemainingItem != null; }

    public String getDescriptionId() {
        ResourceLocation id = BuiltInRegistries.f_257033_.m_7981_(this);
        return id == null ? "item.unregistered" : "item." + id.m_135827_() + "." + id.m_135815_();
    }

    public Component m_7626_(ItemStack stack) { return Component.m_237115_(getDescriptionId()); }

    public ItemStack m_7968_() { return new ItemStack(this); }

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return InteractionResultHolder.pass(player.m_21120_(hand));
    }

    public InteractionResult useOn(UseOnContext context) { return InteractionResult.PASS; }

    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> lines, TooltipFlag flag) {}

    /** Fuel ticks from a small vanilla table (0 when not a fuel). */
    public int getBurnTime(ItemStack stack, @Nullable RecipeType<?> type) {
        ResourceLocation id = BuiltInRegistries.f_257033_.m_7981_(this);
        // Only coal, charcoal, lava_bucket, stick and ids ending in _planks in the minecraft
        // namespace burn here, with the game's times; every other item, logs and modded fuels
        // included, gives 0, though the game knows many more fuels.
        if (id == null || !id.m_135827_().equals("minecraft")) return 0;
        String p = id.m_135815_();
        if (p.equals("coal") || p.equals("charcoal")) return 1600;
        if (p.equals("lava_bucket")) return 20000;
        if (p.endsWith("_planks")) return 300;
        if (p.equals("stick")) return 100;
        return 0;
    }

    @Override public String toString() {
        ResourceLocation id = BuiltInRegistries.f_257033_.m_7981_(this);
        return id == null ? super.toString() : id.m_135815_();
    }

    public static class Properties {
        int maxStackSize = 64;
        Item craftingRemainingItem;

        public Properties m_41487_(int max) { this.maxStackSize = max; return this; }
        /**
         * The food argument is dropped, so no item built here is edible, whereas the game keeps it
         * on the item.
         */
        public Properties m_41489_(FoodProperties food) { return this; }
        public Properties craftRemainder(Item item) { this.craftingRemainingItem = item; return this; }
    }
}
