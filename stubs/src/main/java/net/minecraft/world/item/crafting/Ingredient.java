// Stand-in for Minecraft's net.minecraft.world.item.crafting.Ingredient (plain, for the stand-in game).
package net.minecraft.world.item.crafting;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class Ingredient implements Predicate<ItemStack> {
    public static final Ingredient EMPTY = new Ingredient(List.of(), List.of());
    private final List<ResourceLocation> items;
    private final List<TagKey<Item>> tags;

    private Ingredient(List<ResourceLocation> items, List<TagKey<Item>> tags) { this.items = items; this.tags = tags; }

    /** {"item":..} / {"tag":..} or an array of them. */
    public static Ingredient fromJson(JsonElement json) {
        List<ResourceLocation> ids = new ArrayList<>();
        List<TagKey<Item>> tags = new ArrayList<>();
        // An entry with a tag key is read as a tag even if it also names an item, and item ids are
        // kept without checking that they exist; the game's parser rejects both.
        for (JsonElement e : json.isJsonArray() ? json.getAsJsonArray().asList() : List.of(json)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("tag")) tags.add(TagKey.m_203882_(Registries.f_256913_, new ResourceLocation(o.get("tag").getAsString())));
            else ids.add(new ResourceLocation(o.get("item").getAsString()));
        }
        return new Ingredient(ids, tags);
    }

    public boolean isEmpty() { return items.isEmpty() && tags.isEmpty(); }

    @Override public boolean test(ItemStack stack) {
        // A null stack is treated like an empty one, so it matches an empty ingredient; the game's
        // ingredient returns false for null.
        if (stack == null || stack.m_41619_()) return isEmpty();
        ResourceLocation id = BuiltInRegistries.f_257033_.m_7981_(stack.m_41720_());
        if (items.contains(id)) return true;
        for (TagKey<Item> t : tags) if (t.contains(id)) return true;
        return false;
    }
}
