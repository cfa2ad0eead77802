// Stand-in for Minecraft 1.21.5's ClientPlayerEntity (class_746): the client's copy of a server player, kept in step with it.
package net.minecraft;

import java.util.UUID;

public class class_746 extends class_1657 {
    private final class_1657 serverPlayer;

    public class_746(class_1937 world, class_1657 serverPlayer) { super(world); this.serverPlayer = serverPlayer; }

    @Override public UUID method_5667() { return serverPlayer.method_5667(); }
    @Override public class_2338 method_24515() { return serverPlayer.method_24515(); }
}
