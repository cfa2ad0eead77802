// Stand-in for Minecraft 1.21.5's BlockEntity (class_2586).
package net.minecraft;

public abstract class class_2586 {
    private final class_2591<?> type;
    protected final class_2338 field_11867;

    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
        if (!type.supports(state)) throw new IllegalStateException("Invalid block entity " + getClass().getSimpleName() + " state at " + pos);
        this.type = type;
        this.field_11867 = pos;
    }

    public class_2591<?> getType() { return type; }
    public class_2338 method_11016() { return field_11867; }
    /**
     * Does nothing here, where the game marks the world data for saving and updates comparators
     * beside the block.
     */
    public void method_5431() {}
    protected void method_11007(class_2487 nbt, class_7225.class_7874 registries) {}
    protected void method_11014(class_2487 nbt, class_7225.class_7874 registries) {}

    public final class_2487 createNbt(class_7225.class_7874 registries) {
        class_2487 nbt = new class_2487();
        method_11007(nbt, registries);
        return nbt;
    }

    public final void read(class_2487 nbt, class_7225.class_7874 registries) { method_11014(nbt, registries); }
}
