/*
 * The contract for one stage of the packet chain: decode turns a Packet into a Message2, and
 * encode does the reverse.
 */
package protocol.packet.pipeline;

import androidx.annotation.NonNull;

import com.cyrarix.sdk.exception.transfer.ProcessingException;
import message.Message2;
import protocol.packet.Packet;

public interface PacketPipeline {
    @NonNull
    Message2 decode(@NonNull Packet packet) throws ProcessingException;

    @NonNull
    Packet encode(@NonNull Message2 message);
}
