/*
 * Message for an HTTP request, tagged "http-request"; Jackson writes the request under "request"
 * and the flag under "large_body", and equality covers both fields.
 */
package net.jalvovia.event;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.jalvovia.HttpRequest;

import com.cyrarix.sdk.core.message.Event;
import com.fasterxml.jackson.annotation.JsonProperty;

@Event("http-request")
public class HttpRequestEvent {

    @Nullable
    @JsonProperty("request")
    public final HttpRequest request;

    /**
     * Set by the caller; nothing in this class derives it from the request body.
     */
    @JsonProperty("large_body")
    public final boolean largeBody;

    public HttpRequestEvent(@Nullable HttpRequest request, boolean largeBody) {
        this.request = request;
        this.largeBody = largeBody;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final HttpRequestEvent that = (HttpRequestEvent) o;
        if (largeBody != that.largeBody) return false;
        return request != null ? request.equals(that.request) : that.request == null;
    }

    @Override
    public int hashCode() {
        int result = request != null ? request.hashCode() : 0;
        // Booleans add 1 or 0, so two events differing only in largeBody have hashes that differ
        // by exactly one.
        result = 31 * result + (largeBody ? 1 : 0);
        return result;
    }

    @NonNull
    @Override
    public String toString() {
        return "HttpRequestEvent{" +
                "request='" + request + '\'' +
                ", largeBody=" + largeBody +
                '}';
    }

}
