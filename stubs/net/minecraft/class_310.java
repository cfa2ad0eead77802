// Stand-in for Minecraft 1.21.5's MinecraftClient (class_310); its world (field_1687) folds ClientWorld into World.
package net.minecraft;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();

    public class_746 field_1724;
    public class_1937 field_1687;
    public final class_327 field_1772 = new class_327();

    public static class_310 method_1551() { return INSTANCE; }
}
