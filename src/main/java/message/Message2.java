package message;

import com.fasterxml.jackson.annotation.JsonProperty;

import protocol.model.Envelope;
import protocol.model.Response2;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A message in a packet: its type, its ids and the data that the pipelines serialize.
 */
public interface Message2 {
    Object getData();

    int getType();

    int[] getIds();

    /**
     * An inbound request (packet types 20-29): its name, and the envelope of message id and data.
     */
    final class MessageBody implements Message2 {
        public final String event;
        public final int type;
        public final int id;
        public final Envelope<?> envelope;

        public MessageBody(String event, int type, int id, Envelope<?> envelope) {
            this.event = event;
            this.type = type;
            this.id = id;
            this.envelope = envelope;
        }

        @Override
        public Object getData() {
            return envelope;
        }

        @Override
        public int getType() {
            return type;
        }

        @Override
        public int[] getIds() {
            return new int[]{id};
        }
    }

    /**
     * One event of a monitor, queued until the next batch.
     */
    final class Entry {
        @JsonProperty("monitorId")
        public final String monitorId;
        @JsonProperty("event")
        public final String event;
        @JsonProperty("data")
        public final Object data;
        @JsonProperty("time")
        public final long time;

        public Entry(String monitorId, String event, Object data) {
            this.monitorId = monitorId;
            this.event = event;
            this.data = data;
            this.time = System.currentTimeMillis();
        }
    }

    /**
     * The queued entries sent as one packet of type 40 with the batch's sequence id.
     */
    final class Batch implements Message2 {
        public static final int TYPE = 40;
        public final int sequenceId;
        public final List<Entry> entries;

        public Batch(int sequenceId, List<Entry> entries) {
            this.sequenceId = sequenceId;
            this.entries = entries;
        }

        @Override
        public Object getData() {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("sequenceId", sequenceId);
            data.put("events", entries);
            return data;
        }

        @Override
        public int getType() {
            return TYPE;
        }

        @Override
        public int[] getIds() {
            return new int[]{sequenceId};
        }
    }

    /**
     * The answer to a request: type 30 (encrypted) for a request of type 20, type 31 (plain) for
     * one of type 21, with the request's ids.
     */
    final class Reply implements Message2 {
        public final int type;
        public final int[] ids;
        public final Response2 response;

        public Reply(int type, int[] ids, Response2 response) {
            this.type = type;
            this.ids = ids;
            this.response = response;
        }

        @Override
        public Object getData() {
            return response;
        }

        @Override
        public int getType() {
            return type;
        }

        @Override
        public int[] getIds() {
            return ids;
        }
    }
}
