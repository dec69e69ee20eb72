// Stand-in for Minecraft's net.minecraft.world.item.ItemStack (plain, for the stand-in game).
package net.minecraft.world.item;

import java.util.Objects;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.ItemLike;
import org.jetbrains.annotations.Nullable;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null, 0);
    @Nullable private final Item item;
    private int count;
    @Nullable private CompoundTag tag;

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(@Nullable ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
    }

    public boolean m_41619_() { return this == f_41583_ || item == null || item == Items.f_41852_ || count <= 0; }
    public Item m_41720_() { return m_41619_() ? Items.f_41852_ : item; }
    public boolean m_150930_(Item other) { return m_41720_() == other; }
    public boolean m_204117_(TagKey<Item> tagKey) {
        return !m_41619_() && tagKey.contains(BuiltInRegistries.f_257033_.m_7981_(item));
    }
    public int m_41613_() { return m_41619_() ? 0 : count; }
    public void m_41764_(int count) { if (this != f_41583_) this.count = count; }
    public void m_41769_(int n) { m_41764_(count + n); }
    public void m_41774_(int n) { m_41769_(-n); }
    public int m_41741_() { return m_41720_().getMaxStackSize(); }

    @Nullable public CompoundTag m_41783_() { return tag; }
    public CompoundTag getOrCreateTag() {
        if (tag == null) setTag(new CompoundTag());
        return tag;
    }
    public void setTag(@Nullable CompoundTag tag) { if (this != f_41583_) this.tag = tag; }

    public ItemStack m_41777_() {
        if (m_41619_()) return f_41583_;
        ItemStack c = new ItemStack(item, count);
        if (tag != null) c.tag = (CompoundTag) tag.copy();
        return c;
    }
    public ItemStack m_255036_(int n) {
        if (m_41619_()) return f_41583_;
        ItemStack c = m_41777_();
        c.m_41764_(n);
        return c;
    }

    public static boolean m_150942_(ItemStack a, ItemStack b) {
        if (a.m_41619_() || b.m_41619_()) return a.m_41619_() && b.m_41619_();
        return a.item == b.item && Objects.equals(a.tag, b.tag);
    }

    /**
     * The name always comes from the item; the game's stack first uses a custom display name held
     * in its tag.
     */
    public Component m_41786_() { return m_41720_().m_7626_(this); }
    /**
     * Only the item's own call runs here; the game's stack first turns away an adventure-mode
     * player who may not build on that block, and awards the use statistic after a successful
     * result.
     */
    public InteractionResult m_41661_(UseOnContext context) { return m_41619_() ? InteractionResult.PASS : item.useOn(context); }

    public int getBurnTime(@Nullable RecipeType<?> type) { return m_41619_() ? 0 : item.getBurnTime(this, type); }
    public boolean hasCraftingRemainingItem() { return !m_41619_() && item.hasCraftingRemainingItem(); }
    public ItemStack getCraftingRemainingItem() {
        return hasCraftingRemainingItem() ? new ItemStack(item.getCraftingRemainingItem()) : f_41583_;
    }

    public CompoundTag save(CompoundTag out) {
        ResourceLocation id = BuiltInRegistries.f_257033_.m_7981_(m_41720_());
        out.m_128359_("id", id == null ? "minecraft:air" : id.toString());
        out.m_128405_("Count", m_41613_());
        if (tag != null) out.m_128365_("tag", (CompoundTag) tag.copy());
        return out;
    }
    public static ItemStack of(CompoundTag in) {
        ResourceLocation id = ResourceLocation.m_135820_(in.m_128461_("id"));
        Item item = id == null ? null : BuiltInRegistries.f_257033_.m_7745_(id);
        if (item == null || item == Items.f_41852_) return f_41583_;
        ItemStack s = new ItemStack(item, in.m_128441_("Count") ? in.m_128451_("Count") : 1);
        if (in.contains("tag", 10)) s.tag = (CompoundTag) in.m_128469_("tag").copy();
        return s;
    }

    /**
     * Besides the count and the item, which is all the game's stack prints, this may append the
     * tag.
     */
    @Override public String toString() { return m_41613_() + " " + m_41720_() + (tag == null || tag.m_128456_() ? "" : tag.toString()); }
}
