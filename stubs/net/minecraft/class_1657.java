// Stand-in for Minecraft 1.21.5's PlayerEntity (class_1657), folding in Entity and LivingEntity: 20 of 20 health unless set.
package net.minecraft;

import java.util.OptionalInt;
import java.util.UUID;

public class class_1657 {
    private final class_1937 world;
    private final UUID uuid = UUID.randomUUID();
    private final class_1661 inventory = new class_1661();
    private double x, y, z;
    private float health = 20;
    private int syncId;
    public boolean creative, spectator, removed;
    /** The last message sent to the player, chat or action bar. */
    public class_2561 lastMessage;
    public class_1703 currentScreenHandler;

    /** Spawns the player in the world. */
    public class_1657(class_1937 world) { this.world = world; world.players.add(this); }

    public class_1937 method_37908() { return world; }
    public UUID method_5667() { return uuid; }
    public boolean method_31481() { return removed; }
    public boolean method_68878() { return creative; }
    public boolean method_7325() { return spectator; }
    public float method_6032() { return health; }
    public float method_6063() { return 20; }
    public void method_6033(float health) { this.health = Math.max(0, Math.min(health, method_6063())); }
    public class_1661 method_31548() { return inventory; }
    public void method_7353(class_2561 message, boolean overlay) { lastMessage = message; }

    public void setPosition(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public class_2338 method_24515() { return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    public class_238 getBoundingBox() { return new class_238(x - 0.3, y, z - 0.3, x + 0.3, y + 1.8, z + 0.3); }

    /** Asks the factory for its menu and keeps it as the open screen handler. */
    public OptionalInt method_17355(class_3908 factory) {
        if (currentScreenHandler != null) closeHandledScreen();
        currentScreenHandler = factory.createMenu(++syncId, inventory, this);
        return currentScreenHandler == null ? OptionalInt.empty() : OptionalInt.of(syncId);
    }

    public void closeHandledScreen() {
        currentScreenHandler.method_7595(this);
        currentScreenHandler = null;
    }
}
