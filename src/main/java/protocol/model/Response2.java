/*
 * Immutable result for one request: the request id, a success flag, an untyped data object and an
 * error string, each written by Jackson under its annotated key.
 */
package protocol.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class Response2 {
    @JsonProperty("requestId")
    public final int requestId;

    @JsonProperty("success")
    public final boolean success;

    @JsonProperty("data")
    public final Object data;

    @JsonProperty("error")
    public final String error;

    public Response2(int requestId, boolean success, Object data, String error) {
        this.requestId = requestId;
        this.success = success;
        this.data = data;
        this.error = error;
    }
}
