// Stand-in for Minecraft's net.minecraft.world.level.block.state.StateHolder (plain, for the stand-in game).
package net.minecraft.world.level.block.state;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;
import net.minecraft.world.level.block.state.properties.Property;

public abstract class StateHolder<O, S> {
    protected final O owner;
    private final Map<Property<?>, Comparable<?>> values;
    Map<Map<Property<?>, Comparable<?>>, S> table;

    protected StateHolder(O owner, Map<Property<?>, Comparable<?>> values) {
        this.owner = owner;
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }

    public <T extends Comparable<T>> T m_61143_(Property<T> property) {
        Comparable<?> v = values.get(property);
        if (v == null) throw new IllegalArgumentException(owner + " has no property " + property);
        return property.getValueClass().cast(v);
    }

    public <T extends Comparable<T>> boolean m_61138_(Property<T> property) { return values.containsKey(property); }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>, V extends T> S m_61124_(Property<T> property, V value) {
        Comparable<?> old = values.get(property);
        if (old == null) throw new IllegalArgumentException(owner + " has no property " + property);
        if (old.equals(value)) return (S) this;
        Map<Property<?>, Comparable<?>> wanted = new LinkedHashMap<>(values);
        wanted.put(property, value);
        S s = table.get(wanted);
        if (s == null) throw new IllegalArgumentException(value + " is not a value of " + property + " in " + owner);
        return s;
    }

    public Map<Property<?>, Comparable<?>> getValues() { return values; }

    @Override public String toString() {
        if (values.isEmpty()) return String.valueOf(owner);
        return owner + values.entrySet().stream().map(StateHolder::text).collect(Collectors.joining(",", "[", "]"));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static String text(Map.Entry<Property<?>, Comparable<?>> e) {
        Property p = e.getKey();
        return p.getName() + "=" + p.getName((Comparable) e.getValue());
    }
}
