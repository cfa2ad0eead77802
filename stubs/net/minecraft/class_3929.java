// Stand-in for Minecraft 1.21.5's HandledScreens (class_3929) and its Provider (class_3930), opened to mods as Fabric API does.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_3929 {
    private static final Map<class_3917<?>, class_3930<?, ?>> PROVIDERS = new HashMap<>();

    public static <M extends class_1703, U extends class_465<M>> void method_17542(class_3917<? extends M> type, class_3930<M, U> provider) {
        PROVIDERS.put(type, provider);
    }

    /** The screen the registered provider makes for a handler of that type. */
    @SuppressWarnings("unchecked")
    public static <T extends class_1703> class_465<T> create(class_3917<T> type, T handler, class_1661 inventory, class_2561 title) {
        return ((class_3930<T, ?>) PROVIDERS.get(type)).create(handler, inventory, title);
    }

    public interface class_3930<T extends class_1703, U extends class_465<T>> {
        U create(T handler, class_1661 inventory, class_2561 title);
    }
}
