// Stand-in for Minecraft 1.21.5's ScreenHandler (class_1703).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1703 {
    public final List<class_1735> field_7761 = new ArrayList<>();
    private final List<class_3913> properties = new ArrayList<>();

    protected class_1703(class_3917<?> type, int syncId) {}

    public abstract boolean method_7597(class_1657 player);
    public abstract class_1799 method_7601(class_1657 player, int slot);
    public void method_7595(class_1657 player) {}

    protected void method_17360(class_3913 delegate) { properties.add(delegate); }

    protected class_1735 method_7621(class_1735 slot) {
        slot.id = field_7761.size();
        field_7761.add(slot);
        return slot;
    }

    /** Writes a synced value into the added delegates, counting their indexes on from one to the next. */
    public void setProperty(int id, int value) {
        for (class_3913 delegate : properties) {
            if (id < delegate.method_17389()) { delegate.method_17391(id, value); return; }
            id -= delegate.method_17389();
        }
    }

    /** Merges into stacks of the same item in [start, end), then into empty slots that accept it; answers whether anything moved. */
    protected boolean method_7616(class_1799 stack, int start, int end, boolean fromLast) {
        boolean moved = false;
        for (int pass = 0; pass < 2; pass++)
            for (int n = 0; n < end - start && !stack.method_7960(); n++) {
                class_1735 slot = field_7761.get(fromLast ? end - 1 - n : start + n);
                class_1799 held = slot.method_7677();
                if (pass == 0 && held.mergeFrom(stack)) {
                    slot.method_7668();
                    moved = true;
                } else if (pass == 1 && held.method_7960() && slot.method_7680(stack)) {
                    slot.method_53512(stack.split(class_1799.MAX_COUNT));
                    moved = true;
                }
            }
        return moved;
    }
}
