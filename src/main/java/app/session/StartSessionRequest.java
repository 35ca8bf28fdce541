/*
 * Request body for starting a session, combining the API key, device and app details, monitor
 * switches, metadata, development stack and protocol version, plus an optional existing connection
 * token and SDK public key; Jackson writes each field under its annotated name.
 */
package app.session;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;
import java.util.Map;

public class StartSessionRequest {

    /**
     * API key for starting the session
     */
    @JsonProperty("apiKey")
    public final String apiKey;

    /**
     * Information about the device and app
     */
    @JsonProperty("appInfo")
    public final DeviceInfo appInfo;

    /**
     * Present connection token, may be null
     */
    @JsonProperty("presentConnectionToken")
    public String presentConnectionToken;

    /**
     * List of monitors and whether each is enabled
     */
    @JsonProperty("monitors")
    public final List<MonitorInfo> monitors;

    /**
     * Metadata
     */
    @JsonProperty("metadata")
    public final Map<String, String> metadata;

    /**
     * Development stack identifier
     */
    @JsonProperty("developmentStack")
    public final String developmentStack;

    /**
     * Protocol version
     */
    @JsonProperty("protocolVersion")
    public final Integer protocolVersion;

    /**
     * SDK public Key
     */
    @JsonProperty("sdkPublicKey")
    public final byte[] sdkPublicKey;

    /**
     * Parameter order differs from field order: the two nullable arguments, the connection token
     * and the public key, come second and third, right after the API key.
     */
    public StartSessionRequest(
            @NonNull String apiKey,
            @Nullable String presentConnectionToken,
            @Nullable byte[] sdkPublicKey,
            @NonNull DeviceInfo appInfo,
            @NonNull List<MonitorInfo> monitors,
            @NonNull Map<String, String> metadata,
            @NonNull String developmentStack,
            @NonNull Integer protocolVersion) {
        this.apiKey = apiKey;
        // This is the only non-final field, so the token can be replaced after construction.
        this.presentConnectionToken = presentConnectionToken;
        // Jackson writes a byte array as a Base64 string by default.
        this.sdkPublicKey = sdkPublicKey;
        this.appInfo = appInfo;
        this.monitors = monitors;
        this.metadata = metadata;
        this.developmentStack = developmentStack;
        this.protocolVersion = protocolVersion;
    }

    /**
     * Lists every field except sdkPublicKey; the API key and token are printed verbatim, and
     * appInfo prints through DeviceInfo's inherited Object toString.
     */
    @Override
    public String toString() {
        return "StartSessionRequest{" +
                "apiKey='" + apiKey + '\'' +
                ", appInfo=" + appInfo +
                ", presentConnectionToken='" + presentConnectionToken + '\'' +
                ", monitors=" + monitors +
                ", metadata=" + metadata +
                ", protocolVersion=" + protocolVersion +
                ", developmentStack='" + developmentStack + '\'' +
                '}';
    }

    /**
     * One monitor information
     */
    public static final class MonitorInfo {
        /**
         * Monitor identifier
         */
        @JsonProperty("id")
        public final String id;
        /**
         * Is enabled
         */
        @JsonProperty("enable")
        public final Boolean enable;

        /**
         * One monitor's identifier and on/off switch, written to JSON as id and enable.
         */
        public MonitorInfo(@NonNull String id, @NonNull Boolean enable) {
            this.id = id;
            this.enable = enable;
        }

        /**
         * Used when the monitors list is printed by the enclosing toString.
         */
        @Override
        public String toString() {
            return "MonitorInfo{" +
                    "id='" + id + '\'' +
                    ", enable=" + enable +
                    '}';
        }
    }
}
