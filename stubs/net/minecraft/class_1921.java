// Stand-in for Minecraft 1.21.5's RenderLayer (class_1921).
package net.minecraft;

/**
 * Only a name, with no render state as in the game.
 */
public record class_1921(String name) {
    private static final class_1921 CUTOUT = new class_1921("cutout");

    public static class_1921 method_23581() { return CUTOUT; }
    public static class_1921 method_62277(class_2960 texture) { return new class_1921("gui_textured " + texture); }
}
