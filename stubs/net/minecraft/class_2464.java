// Stand-in for Minecraft 1.21.5's BlockRenderType (class_2464).
package net.minecraft;

public enum class_2464 { field_11458 }
