/*
 * A pipeline stage that applies the Key around an inner stage. Decoding decrypts before passing
 * inward, and encoding encrypts after the inner stage has run, so the two directions mirror each
 * other. The packet type decides whether the first id goes to the Key, or whether the Key is
 * skipped.
 */
package protocol.packet.pipeline;

import androidx.annotation.NonNull;

import com.cyrarix.sdk.exception.transfer.ProcessingException;
import crypto.Key;
import lombok.SneakyThrows;
import message.Message2;
import protocol.packet.Packet;

public final class ValidatingPipeline implements PacketPipeline {
    public final PacketPipeline next;

    public final Key encryptor;

    public ValidatingPipeline(PacketPipeline next, Key encryptor) {
        this.next = next;
        this.encryptor = encryptor;
    }

    @Override
    @NonNull
    @SneakyThrows
    public Message2 decode(@NonNull Packet packet) {
        // Only types 20 through 29 pass this check, because the division truncates.
        if (packet.type / 10 != 2) {
            throw new ProcessingException("SDK-D does not support decryption");
        }
        // type 21 is passed on without decryption
        if (packet.type == 21) {
            return next.decode(packet);
        }
        // Every other accepted type is decrypted using the packet's first id, so at least one id
        // must be present.
        return next.decode(encryptor.decrypt(packet, packet.ids[0]));
    }

    @Override
    @NonNull
    public Packet encode(@NonNull Message2 message) {
        final Packet packet = next.encode(message);
        if (message.getType() == 30) {
            // Type 30 is encrypted with the message's first id.
            return encryptor.encrypt(packet, message.getIds()[0]);
        }
        // type 31 is sent without encryption
        if (message.getType() == 31) {
            return packet;
        }
        // All other types are encrypted without an id argument.
        return encryptor.encrypt(packet);
    }
}
