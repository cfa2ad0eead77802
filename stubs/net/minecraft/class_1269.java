// Stand-in for Minecraft 1.21.5's ActionResult (class_1269); SUCCESS (field_5812) folds in its Success type.
package net.minecraft;

public enum class_1269 { field_5812, PASS }
