// Stand-in for Minecraft 1.21.5's ServerWorld (class_3218): time, block entity ticking, and the particle bursts sent.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class class_3218 extends class_1937 {
    /** Each burst as "type xcount". */
    public final List<String> particles = new ArrayList<>();

    public class_3218() { super(null); }

    /** One game tick: the time advances, then each block entity ticks through its block's ticker. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tick() {
        time++;
        for (Map.Entry<class_2338, class_2586> entry : List.copyOf(blockEntities.entrySet())) {
            class_2680 state = method_8320(entry.getKey());
            class_5558 ticker = ((class_2237) state.method_26204()).method_31645(this, state, entry.getValue().getType());
            if (ticker != null) ticker.tick(this, entry.getKey(), state, entry.getValue());
        }
    }

    public int method_65096(class_2398 type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.add(type + " x" + count);
        return players.size();
    }
}
