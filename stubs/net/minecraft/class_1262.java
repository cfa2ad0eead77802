// Stand-in for Minecraft 1.21.5's Inventories (class_1262): splitting, removing, and the slot list saved under "Items".
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public final class class_1262 {
    public static class_1799 method_5430(List<class_1799> stacks, int slot, int amount) {
        return slot >= 0 && slot < stacks.size() && amount > 0 ? stacks.get(slot).split(amount) : class_1799.field_8037;
    }

    public static class_1799 method_5428(List<class_1799> stacks, int slot) {
        return slot >= 0 && slot < stacks.size() ? stacks.set(slot, class_1799.field_8037) : class_1799.field_8037;
    }

    /**
     * Ignores registries and writes only the id, the count and an int Slot. Minecraft's
     * Inventories instead encodes the whole stack, components included, through the registries.
     */
    public static class_2487 method_5426(class_2487 nbt, class_2371<class_1799> stacks, class_7225.class_7874 registries) {
        List<class_2487> items = new ArrayList<>();
        for (int slot = 0; slot < stacks.size(); slot++) {
            class_1799 stack = stacks.get(slot);
            if (stack.method_7960()) continue;
            class_2487 entry = new class_2487();
            entry.method_10569("Slot", slot);
            entry.put("id", stack.method_7909().toString());
            entry.method_10569("count", stack.method_7947());
            items.add(entry);
        }
        nbt.put("Items", items);
        return nbt;
    }

    public static void method_5429(class_2487 nbt, class_2371<class_1799> stacks, class_7225.class_7874 registries) {
        if (!(nbt.get("Items") instanceof List<?> items)) return;
        for (Object item : items) {
            class_2487 entry = (class_2487) item;
            int slot = entry.method_10550("Slot").orElse(-1);
            String[] id = ((String) entry.get("id")).split(":");
            if (slot >= 0 && slot < stacks.size())
                stacks.set(slot, new class_1799(class_7923.field_41178.get(class_2960.method_60655(id[0], id[1])), entry.method_10550("count").orElse(1)));
        }
    }
}
