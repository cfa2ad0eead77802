// Stand-in for Minecraft 1.21.5's BooleanProperty (class_2746), folding in Property.
package net.minecraft;

public class class_2746 {
    private final String name;

    private class_2746(String name) { this.name = name; }

    public static class_2746 method_11825(String name) { return new class_2746(name); }

    @Override public String toString() { return name; }
}
