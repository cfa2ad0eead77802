// Stand-in for Minecraft 1.21.5's ScreenHandlerType (class_3917); Fabric API's ExtendedScreenHandlerType makes the handlers.
package net.minecraft;

public class class_3917<T extends class_1703> {}
