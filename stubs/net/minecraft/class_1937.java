// Stand-in for Minecraft 1.21.5's World (class_1937); a client world (ClientWorld, folded in) sees its server world's block states.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class class_1937 {
    public static final class_2680 AIR = new class_2248(class_4970.class_2251.method_9637()).method_9564();

    private final boolean client;
    private final Map<class_2338, class_2680> states;
    final Map<class_2338, class_2586> blockEntities = new LinkedHashMap<>();
    public final List<class_1657> players = new ArrayList<>();
    long time;

    /** A server world when server is null, else a client world over it. */
    public class_1937(class_1937 server) {
        client = server != null;
        states = client ? server.states : new HashMap<>();
    }

    public boolean method_8608() { return client; }
    public long method_8510() { return time; }
    public class_2680 method_8320(class_2338 pos) { return states.getOrDefault(pos, AIR); }
    public class_2586 method_8321(class_2338 pos) { return blockEntities.get(pos); }

    /** A new block drops the old block entity and, if it has one, creates its own. */
    public boolean method_8501(class_2338 pos, class_2680 state) {
        class_2680 old = states.put(pos, state);
        if (old != null && old.method_26204() == state.method_26204()) return old != state;
        blockEntities.remove(pos);
        if (state.method_26204() instanceof class_2237 block) blockEntities.put(pos, block.method_10123(pos, state));
        return true;
    }

    public <T extends class_1657> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        return players.stream().filter(type::isInstance).map(type::cast)
                .filter(p -> p.getBoundingBox().intersects(box) && predicate.test(p)).toList();
    }
}
