// Stand-in for Minecraft 1.21.5's StateManager (class_2689) and its Builder (class_2690).
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_2689 {
    private final class_2680 defaultState;

    /** As in the game, the first state has each boolean property at its first value, true. */
    class_2689(class_2248 owner, class_2690<class_2248, class_2680> builder) {
        Map<class_2746, Boolean> values = new HashMap<>();
        builder.properties.forEach(p -> values.put(p, true));
        defaultState = new class_2680(owner, values);
    }

    public class_2680 method_11664() { return defaultState; }

    public static class class_2690<O, S> {
        final List<class_2746> properties = new ArrayList<>();

        public class_2690<O, S> method_11667(class_2746... added) { properties.addAll(List.of(added)); return this; }
    }
}
