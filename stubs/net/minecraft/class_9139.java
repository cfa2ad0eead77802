// Stand-in for Minecraft 1.21.5's PacketCodec (class_9139), with its ValueFirstEncoder (class_9143) and PacketDecoder (class_9141).
package net.minecraft;

public interface class_9139<B, V> {
    void encode(B buf, V value);
    V decode(B buf);

    static <B, V> class_9139<B, V> method_56438(class_9143<B, V> encoder, class_9141<B, V> decoder) {
        return new class_9139<>() {
            public void encode(B buf, V value) { encoder.encode(value, buf); }
            public V decode(B buf) { return decoder.decode(buf); }
        };
    }

    interface class_9143<B, V> { void encode(V value, B buf); }

    interface class_9141<B, V> { V decode(B buf); }
}
