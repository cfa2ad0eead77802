// Stand-in for Minecraft 1.21.5's PlayerInventory (class_1661): 36 slots, 0-8 the hotbar.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1661 extends class_1277 {
    /** What offerOrDrop could not fit, as dropped at the player's feet. */
    public final List<class_1799> dropped = new ArrayList<>();

    public class_1661() { super(36); }

    public class_2561 method_5476() { return class_2561.method_43471("container.inventory"); }

    /** Merges into stacks of the same item, then fills an empty slot, else drops the rest. */
    public void method_7398(class_1799 stack) {
        for (int slot = 0; slot < method_5439() && !stack.method_7960(); slot++) method_5438(slot).mergeFrom(stack);
        for (int slot = 0; slot < method_5439() && !stack.method_7960(); slot++)
            if (method_5438(slot).method_7960()) method_5447(slot, stack.split(stack.method_7947()));
        if (!stack.method_7960()) dropped.add(stack.split(stack.method_7947()));
    }
}
