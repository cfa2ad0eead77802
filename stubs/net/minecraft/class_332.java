// Stand-in for Minecraft 1.21.5's DrawContext (class_332): no renderer; each draw call is kept as a line of text.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public class class_332 {
    private final int width, height;
    public final List<String> lines = new ArrayList<>();

    public class_332(int width, int height) { this.width = width; this.height = height; }

    public int method_51421() { return width; }
    public int method_51443() { return height; }

    /**
     * Corners are logged as given, where the game orders them before filling.
     */
    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        lines.add(String.format("fill %d,%d %d,%d #%08x", x1, y1, x2, y2, color));
    }

    public void method_25290(Function<class_2960, class_1921> layers, class_2960 texture, int x, int y, float u, float v,
                             int width, int height, int textureWidth, int textureHeight) {
        lines.add(String.format("texture %d,%d %dx%d from %.0f,%.0f %s", x, y, width, height, u, v, layers.apply(texture).name()));
    }

    /**
     * Returns the starting x, where the game returns the x just past the drawn text.
     */
    public int method_51439(class_327 renderer, class_2561 text, int x, int y, int color, boolean shadow) {
        lines.add(String.format("text %d,%d #%06x %s", x, y, color & 0xFFFFFF, text.getString()));
        return x;
    }

    public void method_25300(class_327 renderer, String text, int centerX, int y, int color) {
        lines.add(String.format("centered %d,%d #%06x %s", centerX, y, color & 0xFFFFFF, text));
    }
}
