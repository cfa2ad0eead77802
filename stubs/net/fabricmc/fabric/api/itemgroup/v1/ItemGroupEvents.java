// Stand-in for Fabric API's ItemGroupEvents, folding in FabricItemGroupEntries.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_5321;

public final class ItemGroupEvents {
    private static final Map<class_5321<class_1761>, Event<ModifyEntries>> EVENTS = new HashMap<>();

    public static Event<ModifyEntries> modifyEntriesEvent(class_5321<class_1761> group) {
        return EVENTS.computeIfAbsent(group, g -> new Event<>(listeners -> entries -> listeners.forEach(l -> l.modifyEntries(entries))));
    }

    /** The group's entries as shown: the game's own, then each mod's changes. */
    public static List<class_1792> displayEntries(class_5321<class_1761> group, List<class_1792> vanilla) {
        Entries entries = new Entries(new ArrayList<>(vanilla));
        modifyEntriesEvent(group).invoker().modifyEntries(entries);
        return entries.items;
    }

    public interface ModifyEntries {
        void modifyEntries(Entries entries);
    }

    public static final class Entries {
        private final List<class_1792> items;

        Entries(List<class_1792> items) { this.items = items; }

        /** Inserts the items right after the anchor, or at the end when the anchor is absent. */
        public void addAfter(class_1792 anchor, class_1792... added) {
            int at = items.indexOf(anchor);
            items.addAll(at < 0 ? items.size() : at + 1, List.of(added));
        }
    }
}
