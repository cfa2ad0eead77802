// Stand-in for Minecraft 1.21.5's BlockSoundGroup (class_2498).
package net.minecraft;

public enum class_2498 { field_11547 }
