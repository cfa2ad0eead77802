// Stand-in for Minecraft 1.21.5's Formatting (class_124).
package net.minecraft;

public enum class_124 { field_1065, field_1054 }
