// Stand-in for Minecraft 1.21.5's RegistryByteBuf (class_9129): a byte buffer that writes and reads block positions.
package net.minecraft;

import java.nio.ByteBuffer;

public class class_9129 {
    private final ByteBuffer bytes = ByteBuffer.allocate(1024);
    private int readIndex;

    public class_9129 method_10807(class_2338 pos) { bytes.putInt(pos.x()).putInt(pos.y()).putInt(pos.z()); return this; }

    public class_2338 method_10811() {
        class_2338 pos = new class_2338(bytes.getInt(readIndex), bytes.getInt(readIndex + 4), bytes.getInt(readIndex + 8));
        readIndex += 12;
        return pos;
    }
}
