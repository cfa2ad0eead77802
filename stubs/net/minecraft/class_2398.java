// Stand-in for Minecraft 1.21.5's ParticleTypes (class_2398), folding in the particle effect type.
package net.minecraft;

public enum class_2398 {
    field_11240("flame"), field_11251("smoke"), field_11237("large_smoke");

    private final String id;
    class_2398(String id) { this.id = id; }
    @Override public String toString() { return id; }
}
