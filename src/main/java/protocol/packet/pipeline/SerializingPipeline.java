/*
 * The innermost stage, which turns message data into MessagePack bytes through Jackson and back.
 * On decode it reads a tree with an event name, a message id and data. It looks up the data's
 * class in typeRegistry.eventTypes by event name and wraps the result in an Envelope. On encode it
 * always produces an unflagged packet whose dataLength equals the byte count.
 */
package protocol.packet.pipeline;

import androidx.annotation.NonNull;

import com.cyrarix.sdk.exception.transfer.ProcessingException;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import lombok.SneakyThrows;
import message.Message2;
import message.TypeRegistry;
import org.msgpack.jackson.dataformat.MessagePackFactory;
import protocol.model.Envelope;
import protocol.packet.Packet;

import java.io.IOException;

public class SerializingPipeline implements PacketPipeline {
    public final ObjectMapper mapper;

    public final TypeRegistry typeRegistry;

    public SerializingPipeline(TypeRegistry typeRegistry) {
        // Enums are read and written through toString, objects with no properties serialize, and
        // unknown properties are ignored during reading.
        mapper = new ObjectMapper(new MessagePackFactory())
                .configure(SerializationFeature.WRITE_ENUMS_USING_TO_STRING, true)
                .configure(DeserializationFeature.READ_ENUMS_USING_TO_STRING, true)
                .configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false)
                .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        this.typeRegistry = typeRegistry;
    }

    @Override
    @NonNull
    public Message2 decode(@NonNull Packet packet) throws ProcessingException {
        final int type = packet.type;
        // Integer division admits only types 20 through 29; for example 25 / 10 is 2, while 30 /
        // 10 is 3.
        if (type / 10 != 2) {
            throw new ProcessingException("Unsupported packet type:" + type);
        }
        // The packet must carry at least one id, because the first one becomes the message id.
        final int id = packet.ids[0];
        try {
            return parse(type, id, packet.payload);
        } catch (IOException e) {
            throw new ProcessingException(e);
        }
    }

    public final Message2.MessageBody parse(int type, int id, byte[] src) throws IOException {
        final JsonNode node = mapper.readTree(src);
        // The tree must contain a text field id naming the event, and a payload object that holds
        // both id and data.
        final String event = node.get("id").textValue();
        final int messageId = node.get("payload").get("id").asInt();
        final JsonNode jsonNode = node.get("payload").get("data");
        // The event name chooses the target class, so each event name needs an entry in the
        // registry.
        final Class dataType = typeRegistry.eventTypes.get(event);
        Object data = mapper.treeToValue(jsonNode, dataType);
        return new Message2.MessageBody(event, type, id, new Envelope<>(messageId, data));
    }

    @Override
    @NonNull
    @SneakyThrows
    public Packet encode(@NonNull Message2 message) {
        try {
            byte[] bytes = mapper.writeValueAsBytes(message.getData());
            // Flags of 0 mark the payload as uncompressed, and dataLength is the exact serialized
            // length.
            return new Packet(message.getType(), bytes.length, (byte) 0, bytes, message.getIds());
        } catch (JsonProcessingException e) {
            // @SneakyThrows lets this checked exception leave encode even though the interface
            // declares no throws clause.
            throw new ProcessingException(e);
        }
    }
}
