// Stand-in for Minecraft's net.minecraft.world.level.block.state.properties.EnumProperty (plain, for the stand-in game).
package net.minecraft.world.level.block.state.properties;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class EnumProperty<T extends Enum<T>> extends Property<T> {
    private final List<T> values;

    protected EnumProperty(String name, Class<T> clazz, Collection<T> values) {
        super(name, clazz);
        this.values = Collections.unmodifiableList(new ArrayList<>(values));
    }

    public static <T extends Enum<T>> EnumProperty<T> create(String name, Class<T> clazz) {
        return new EnumProperty<>(name, clazz, Arrays.asList(clazz.getEnumConstants()));
    }

    @Override public Collection<T> getPossibleValues() { return values; }
    /**
     * Lowercases the constant name here, where Minecraft's EnumProperty takes each value's
     * getSerializedName().
     */
    @Override public String getName(T value) { return value.name().toLowerCase(Locale.ROOT); }
}
