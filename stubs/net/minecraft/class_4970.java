// Stand-in for Minecraft 1.21.5's AbstractBlock (class_4970) and its Settings (class_2251).
package net.minecraft;

import java.util.function.ToIntFunction;

public abstract class class_4970 {
    final class_2251 settings;

    protected class_4970(class_2251 settings) { this.settings = settings; }

    protected class_2464 method_9604(class_2680 state) { return class_2464.field_11458; }

    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        return class_1269.PASS;
    }

    public static class class_2251 {
        class_5321<class_2248> key;
        class_3620 mapColor;
        class_2498 sounds;
        ToIntFunction<class_2680> luminance = state -> 0;
        boolean opaque = true;
        float hardness;

        public static class_2251 method_9637() { return new class_2251(); }
        public class_2251 method_63500(class_5321<class_2248> key) { this.key = key; return this; }
        public class_2251 method_31710(class_3620 mapColor) { this.mapColor = mapColor; return this; }
        public class_2251 method_9626(class_2498 sounds) { this.sounds = sounds; return this; }
        public class_2251 method_9631(ToIntFunction<class_2680> luminance) { this.luminance = luminance; return this; }
        public class_2251 method_22488() { opaque = false; return this; }
        /**
         * Sets only hardness, where the game's version also sets blast resistance to the same
         * value.
         */
        public class_2251 method_9632(float strength) { hardness = strength; return this; }
    }
}
