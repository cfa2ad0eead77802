// Stand-in for Minecraft 1.21.5's MapColor (class_3620).
package net.minecraft;

public enum class_3620 { field_15987, field_16026 }
