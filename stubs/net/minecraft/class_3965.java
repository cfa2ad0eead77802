// Stand-in for Minecraft 1.21.5's BlockHitResult (class_3965).
package net.minecraft;

public record class_3965(class_2338 blockPos) {}
