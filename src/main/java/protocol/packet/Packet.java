/*
 * One frame of the protocol, with a type, a recorded data length, a flag byte, payload bytes and
 * an id list. The fields are final, but the arrays they hold are not copied.
 */
package protocol.packet;

import androidx.annotation.NonNull;

public final class Packet {
    public final int type;

    public final long dataLength;

    public final byte flags;

    @NonNull
    public final byte[] payload;

    @NonNull
    public final int[] ids;

    public Packet(int type, long dataLength, byte flags, @NonNull byte[] payload, @NonNull int[] ids) {
        this.type = type;
        this.dataLength = dataLength;
        this.flags = flags;
        this.payload = payload;
        this.ids = ids;
    }

    /**
     * Keeps dataLength as it is, so after compression or decompression it still holds the size the
     * serializer recorded.
     */
    public Packet withPayload(byte[] payload) {
        return new Packet(type, dataLength, flags, payload, ids);
    }
}
