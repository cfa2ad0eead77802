// Stand-in for Minecraft 1.21.5's ItemStack (class_1799): stacks of up to 64.
package net.minecraft;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);
    public static final int MAX_COUNT = 64;

    private final class_1792 item;
    private int count;

    public class_1799(class_1792 item, int count) { this.item = item; this.count = count; }

    public boolean method_7960() { return this == field_8037 || item == null || count <= 0; }
    public class_1792 method_7909() { return item; }
    public int method_7947() { return method_7960() ? 0 : count; }
    public void method_7939(int count) { if (this != field_8037) this.count = count; }
    public void method_7934(int amount) { method_7939(count - amount); }
    public class_1799 method_7972() { return method_7960() ? field_8037 : new class_1799(item, count); }

    /** Takes up to amount items off this stack into a new one. */
    public class_1799 split(int amount) {
        class_1799 taken = new class_1799(item, Math.min(amount, method_7947()));
        method_7934(taken.count);
        return taken;
    }

    /** Moves what fits of from into this non-empty stack of the same item; answers whether anything moved. */
    public boolean mergeFrom(class_1799 from) {
        int moved = method_7960() || item != from.item ? 0 : Math.min(from.method_7947(), MAX_COUNT - count);
        method_7939(count + moved);
        from.method_7934(moved);
        return moved > 0;
    }

    @Override public String toString() { return method_7960() ? "empty" : count + " " + item; }
}
