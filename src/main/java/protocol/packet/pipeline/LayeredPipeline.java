/*
 * A pipeline stage that adds compression around an inner stage. On the way out, the inner stage
 * encodes first and this stage may compress the result. On the way in, this stage decompresses
 * first and then hands the packet inward. A flags value of zero marks an uncompressed packet. Any
 * other flags value picks the transform that can undo the compression.
 */
package protocol.packet.pipeline;

import androidx.annotation.NonNull;

import com.cyrarix.sdk.exception.transfer.ProcessingException;
import com.cyrarix.sdk.exception.compression.CompressorNotFoundException;
import message.Message2;
import protocol.packet.Packet;
import app.compression.Transform;

import java.util.List;

public final class LayeredPipeline implements PacketPipeline {
    public final PacketPipeline next;

    public final Transform compressor;

    public final List<Transform> transforms;

    public LayeredPipeline(PacketPipeline next, Transform compressor, List<Transform> transforms) {
        this.next = next;
        this.compressor = compressor;
        this.transforms = transforms;
    }

    @Override
    @NonNull
    public Message2 decode(@NonNull Packet packet) throws ProcessingException {
        // flag 0 means the payload is not compressed
        if (packet.flags == 0) {
            return next.decode(packet);
        }

        // The first transform in list order that accepts the flag wins, so an earlier entry hides
        // any later duplicate.
        for (Transform transform : transforms) {
            if (transform.isSupported(packet.flags)) {
                // dataLength still holds the size from before compression, for example 200, which
                // tells the transform how many bytes to restore.
                final byte[] decompressed = transform.decompress2(packet.payload, packet.dataLength);
                return next.decode(packet.withPayload(decompressed));
            }
        }

        // Thrown when the flags are nonzero and no transform accepts them.
        throw new CompressorNotFoundException(packet.flags);
    }

    @Override
    @NonNull
    public Packet encode(@NonNull Message2 message) {
        // The inner stage encodes first, so dataLength here is the serialized size before any
        // compression.
        final Packet packet = next.encode(message);

        // only payloads longer than 128 bytes are compressed
        if (packet.dataLength > 128) {
            // Example: a 200-byte packet is compressed, while a 100-byte packet is returned
            // unchanged with its flags left as they were.
            final Packet compressed = packet.withPayload(compressor.compress2(packet.payload));

            // The flag becomes the compressor's id, and decoding needs a transform that accepts
            // that id to undo the compression.
            return new Packet(
                    compressed.type,
                    compressed.dataLength,
                    compressor.getId(),
                    compressed.payload,
                    compressed.ids
            );
        }

        return packet;
    }
}
