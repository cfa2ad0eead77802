// Stand-in for Minecraft 1.21.5's BlockState (class_2680), folding in State and AbstractBlockState.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2680 {
    private final class_2248 block;
    private final Map<class_2746, Boolean> values;

    class_2680(class_2248 block, Map<class_2746, Boolean> values) { this.block = block; this.values = values; }

    public class_2248 method_26204() { return block; }

    public Boolean method_11654(class_2746 property) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + block);
        return values.get(property);
    }

    public class_2680 method_11657(class_2746 property, Boolean value) {
        method_11654(property);
        // Builds a new state on every call, even for an unchanged value, where the game reuses one
        // instance per combination, so == differs.
        Map<class_2746, Boolean> changed = new HashMap<>(values);
        changed.put(property, value);
        return new class_2680(block, changed);
    }

    public int getLuminance() { return block.settings.luminance.applyAsInt(this); }

    public class_1269 onUse(class_1937 world, class_1657 player, class_3965 hit) {
        return block.method_55766(this, world, hit.blockPos(), player, hit);
    }
}
