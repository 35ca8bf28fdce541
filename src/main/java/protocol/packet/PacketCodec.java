/*
 * Converts a Packet to and from MessagePack bytes as a fixed sequence: the type int, an array of
 * ids, the flags byte, the dataLength long, then a binary payload. decode must read in exactly the
 * order that encode writes, otherwise every later field is misread. Both methods return null when
 * the MessagePack library raises IOException, so callers have to check the result.
 */
package protocol.packet;

import androidx.annotation.NonNull;

import java.io.IOException;

import org.msgpack.core.MessageBufferPacker;
import org.msgpack.core.MessagePack;
import org.msgpack.core.MessageUnpacker;

public final class PacketCodec {

    /**
     * An empty id array decodes to a zero-length ids array. The finally block closes the unpacker
     * on every path.
     */
    public Packet decode(@NonNull byte[] data) {
        final MessageUnpacker unpacker = MessagePack.newDefaultUnpacker(data);
        try {
            final int type = unpacker.unpackInt();
            final int[] ids = new int[unpacker.unpackArrayHeader()];
            for (int i = 0; i < ids.length; ++i) {
                ids[i] = unpacker.unpackInt();
            }

            final byte flags = unpacker.unpackByte();
            // Read into value but stored as the packet's dataLength, which can differ from the
            // payload length when the payload is compressed.
            final long value = unpacker.unpackLong();

            // The binary header gives a byte count, and exactly that many bytes are then read as
            // the payload.
            final byte[] payload = unpacker.readPayload(unpacker.unpackBinaryHeader());

            return new Packet(type, value, flags, payload, ids);
        } catch (IOException e) {
            // ignore
            return null;
        } finally {
            try {
                unpacker.close();
            } catch (IOException e) {
                // ignore
            }
        }
    }

    public byte[] encode(@NonNull Packet packet) {
        final MessageBufferPacker packer = MessagePack.newDefaultBufferPacker();
        try {
            packer.packInt(packet.type);

            packer.packArrayHeader(packet.ids.length);
            for (int i = 0; i < packet.ids.length; ++i) {
                packer.packInt(packet.ids[i]);
            }

            packer.packByte(packet.flags);
            packer.packLong(packet.dataLength);

            packer.packBinaryHeader(packet.payload.length);
            packer.writePayload(packet.payload);

            // Closing flushes buffered output before toByteArray is called. The close in finally
            // repeats this on every path, including failure.
            packer.close();
            return packer.toByteArray();
        } catch (IOException e) {
            // ignore
            return null;
        } finally {
            try {
                packer.close();
            } catch (IOException e) {
                // ignore
            }
        }
    }
}
