/*
 * Immutable holder pairing an integer message id with a payload, written by Jackson under the keys
 * id and data.
 */
package protocol.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class Envelope<T> {
    @JsonProperty("id")
    public final int messageId;

    @JsonProperty("data")
    public final T payload;

    public Envelope(int messageId, T payload) {
        this.messageId = messageId;
        this.payload = payload;
    }
}
