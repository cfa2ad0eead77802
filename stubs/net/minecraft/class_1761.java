// Stand-in for Minecraft 1.21.5's ItemGroup (class_1761); its entries live in Fabric API's ItemGroupEvents stand-in.
package net.minecraft;

public class class_1761 {}
