// Stand-in for Minecraft 1.21.5's Items (class_1802): the vanilla items the mod names, registered as minecraft:<id>.
package net.minecraft;

public final class class_1802 {
    public static final class_1792 field_8600 = register("stick");
    public static final class_1792 field_8118 = register("oak_planks");
    public static final class_1792 field_8113 = register("spruce_planks");
    public static final class_1792 field_8191 = register("birch_planks");
    public static final class_1792 field_8842 = register("jungle_planks");
    public static final class_1792 field_8651 = register("acacia_planks");
    public static final class_1792 field_8404 = register("dark_oak_planks");
    public static final class_1792 field_8665 = register("charcoal");
    public static final class_1792 field_8713 = register("coal");
    public static final class_1792 field_8583 = register("oak_log");
    public static final class_1792 field_8684 = register("spruce_log");
    public static final class_1792 field_8170 = register("birch_log");
    public static final class_1792 field_8125 = register("jungle_log");
    public static final class_1792 field_8820 = register("acacia_log");
    public static final class_1792 field_8652 = register("dark_oak_log");
    public static final class_1792 field_37512 = register("mangrove_log");
    public static final class_1792 field_42692 = register("cherry_log");
    public static final class_1792 field_23842 = register("soul_campfire");

    /**
     * Every entry is a plain item, so an instanceof class_1747 check fails for the planks, logs
     * and campfire, which the game registers as block items.
     */
    private static class_1792 register(String id) {
        class_2960 name = class_2960.method_60655("minecraft", id);
        return class_2378.method_10230(class_7923.field_41178, name,
                new class_1792(new class_1792.class_1793().method_63686(class_5321.method_29179(class_7924.field_41197, name))));
    }
}
