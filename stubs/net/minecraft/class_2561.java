// Stand-in for Minecraft 1.21.5's Text (class_2561), folding in MutableText; translations come from assets/<namespace>/lang/en_us.json.
package net.minecraft;

import com.google.gson.Gson;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class class_2561 {
    private static final Map<String, Map<?, ?>> LANGUAGES = new HashMap<>();

    private final String literal, key;
    private class_124 formatting;

    private class_2561(String literal, String key) { this.literal = literal; this.key = key; }

    public static class_2561 method_43470(String text) { return new class_2561(text, null); }
    public static class_2561 method_43471(String key) { return new class_2561(null, key); }

    public class_2561 method_27692(class_124 formatting) { this.formatting = formatting; return this; }

    /** The game's keys name their namespace second (block.mivevo.x); a key with no translation reads as itself. */
    public String getString() {
        if (literal != null) return literal;
        String[] parts = key.split("\\.");
        Map<?, ?> lang = parts.length < 2 ? Map.of() : LANGUAGES.computeIfAbsent(parts[1], namespace -> {
            InputStream in = class_2561.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json");
            return in == null ? Map.of() : new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class);
        });
        return String.valueOf(lang.containsKey(key) ? lang.get(key) : key);
    }
}
