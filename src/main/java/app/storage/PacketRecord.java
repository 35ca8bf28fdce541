package app.storage;

/**
 * One row of the packets table. The packet array is kept as passed in, not
 * copied.
 */
public final class PacketRecord {

    public final int startSequenceId;
    public final int endSequenceId;
    public final int sessionId;
    public final long createdAt;
    public final byte compressionType;
    public final byte[] packet;
    public final long realSize;

    public PacketRecord(int startSequenceId, int endSequenceId, int sessionId, long createdAt, byte compressionType, byte[] packet, long realSize) {
        this.startSequenceId = startSequenceId;
        this.endSequenceId = endSequenceId;
        this.sessionId = sessionId;
        this.createdAt = createdAt;
        this.compressionType = compressionType;
        this.packet = packet;
        this.realSize = realSize;
    }
}
