// Stand-in for Minecraft's net.minecraft.world.item.CreativeModeTab (plain, for the stand-in game).
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    private final DisplayItemsGenerator generator;

    CreativeModeTab(Builder b) {
        this.generator = b.generator;
    }

    public static Builder builder() { return new Builder(); }

    /** Runs the display generator now and gives its entries in order. */
    public List<ItemStack> buildContents() {
        List<ItemStack> out = new ArrayList<>();
        // Empty stacks are dropped and repeats or counts other than one are kept, where the game
        // throws on a repeated stack or on any count other than one.
        generator.accept(new ItemDisplayParameters(false), s -> { if (!s.m_41619_()) out.add(s); });
        return out;
    }

    public static class Builder {
        private DisplayItemsGenerator generator = (p, o) -> {};

        public Builder m_257941_(Component title) { return this; }
        public Builder m_257737_(Supplier<ItemStack> icon) { return this; }
        public Builder m_257501_(DisplayItemsGenerator generator) { this.generator = generator; return this; }
        @SafeVarargs public final Builder withTabsBefore(ResourceKey<CreativeModeTab>... tabs) { return this; }
        public CreativeModeTab m_257652_() { return new CreativeModeTab(this); }
    }

    public record ItemDisplayParameters(boolean hasPermissions) {}

    @FunctionalInterface
    public interface DisplayItemsGenerator {
        void accept(ItemDisplayParameters parameters, Output output);
    }

    @FunctionalInterface
    public interface Output {
        void accept(ItemStack stack);
        default void m_246326_(ItemLike item) { accept(new ItemStack(item)); }
    }
}
