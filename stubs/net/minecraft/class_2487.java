// Stand-in for Minecraft 1.21.5's NbtCompound (class_2487): a map of keys to values.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public class class_2487 {
    private final Map<String, Object> values = new HashMap<>();

    public void put(String key, Object value) { values.put(key, value); }
    public Object get(String key) { return values.get(key); }
    public void method_10569(String key, int value) { values.put(key, value); }
    public void method_10556(String key, boolean value) { values.put(key, value); }
    /**
     * Reads back only the exact stored type, where the game converts between number tags, booleans
     * included.
     */
    public Optional<Integer> method_10550(String key) { return values.get(key) instanceof Integer i ? Optional.of(i) : Optional.empty(); }
    public Optional<Boolean> method_10577(String key) { return values.get(key) instanceof Boolean b ? Optional.of(b) : Optional.empty(); }
}
