/*
 * Server error body reduced to its code; any other JSON properties are ignored.
 */
package app.session;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Error response object sent by the server.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ErrorResponse {

    /**
     * Each constant is read from the hyphenated string in its annotation, e.g.
     * "dispatchers-not-available" becomes NO_DISPATCHERS; UNKNOWN matches only the literal
     * "unknown", not arbitrary unlisted codes.
     */
    public enum ErrorCode {
        @JsonProperty("invalid-params")
        INVALID_PARAMS,
        @JsonProperty("platform-mismatch")
        PLATFORM_MISMATCH,
        @JsonProperty("billing-required")
        BILLING_REQUIRED,
        @JsonProperty("app-locked")
        APP_LOCKED,
        @JsonProperty("app-not-found")
        APP_NOT_FOUND,
        @JsonProperty("dispatchers-not-available")
        NO_DISPATCHERS,
        @JsonProperty("encryption-required")
        ENCRYPTION_REQUIRED,
        @JsonProperty("missing-sdk-public-key")
        MISSING_SDK_PUBLIC_KEY,
        @JsonProperty("unknown")
        UNKNOWN
    }

    /**
     * Response error code, identifier of the error
     */
    @JsonProperty(value = "code", required = true)
    public ErrorCode code;
}
