// Stand-in for Minecraft 1.21.5's RenderTickCounter (class_9779).
package net.minecraft;

public class class_9779 {}
