/*
 * Dispatcher session details read from JSON through the annotated constructor.
 */
package app.session;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Represent started session on the dispatcher server
 */
public class DispatcherSession {

    /**
     * Dispatcher address
     */
    @NonNull
    public final String dispatcherAddress;
    /**
     * Session URL
     */
    @NonNull
    public final String sessionUrl;
    /**
     * Session identifier; as a primitive int it is never null.
     */
    public final int id;
    /**
     * Connection token
     */
    @NonNull
    public final String connectionToken;

    /**
     * Jackson builds instances through this constructor, and because each property is marked
     * required it rejects JSON lacking any of the four instead of leaving fields null or zero.
     */
    @JsonCreator
    public DispatcherSession(
            @JsonProperty(value = "dispatcherAddress", required = true)
            @NonNull String dispatcherAddress,
            @JsonProperty(value = "sessionUrl", required = true)
            @NonNull String sessionUrl,
            @JsonProperty(value = "id", required = true)
            int id,
            @JsonProperty(value = "connectionToken", required = true)
            @NonNull String connectionToken
    ) {
        this.dispatcherAddress = dispatcherAddress;
        this.id = id;
        this.sessionUrl = sessionUrl;
        this.connectionToken = connectionToken;
    }
}
