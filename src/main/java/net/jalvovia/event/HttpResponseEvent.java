/*
 * Message for an HTTP response, tagged "http-response", carrying a tracker id, the response and a
 * large-body flag, each mapped to its own JSON key by Jackson. Equality and hashing cover all
 * three fields.
 */
package net.jalvovia.event;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.jalvovia.HttpResponse;

import com.cyrarix.sdk.core.message.Event;
import com.fasterxml.jackson.annotation.JsonProperty;

@Event("http-response")
public class HttpResponseEvent {

    /**
     * Nullable; two events with null ids count as equal on this field.
     */
    @Nullable
    @JsonProperty("tracker")
    public final String trackerId;

    @Nullable
    @JsonProperty("response")
    public final HttpResponse response;

    @JsonProperty("large_body")
    public final boolean largeBody;

    public HttpResponseEvent(@Nullable String trackerId, @Nullable HttpResponse response, boolean largeBody) {
        this.trackerId = trackerId;
        this.response = response;
        this.largeBody = largeBody;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final HttpResponseEvent that = (HttpResponseEvent) o;
        if (largeBody != that.largeBody) return false;
        // Null-safe comparison: a null id matches only another null id, and otherwise
        // String.equals decides.
        if (trackerId != null ? !trackerId.equals(that.trackerId) : that.trackerId != null) return false;
        return response != null ? response.equals(that.response) : that.response == null;
    }

    @Override
    public int hashCode() {
        int result = trackerId != null ? trackerId.hashCode() : 0;
        result = 31 * result + (response != null ? response.hashCode() : 0);
        // Field order fixes the hash: trackerId, then response, then largeBody, with the running
        // value multiplied by 31 at each step.
        result = 31 * result + (largeBody ? 1 : 0);
        return result;
    }

    @NonNull
    @Override
    public String toString() {
        // Produces text such as HttpResponseEvent{trackerId='abc', response=..., largeBody=false}.
        final StringBuilder sb = new StringBuilder("HttpResponseEvent{");
        sb.append("trackerId='").append(trackerId).append('\'');
        sb.append(", response=").append(response);
        sb.append(", largeBody=").append(largeBody);
        sb.append('}');
        return sb.toString();
    }
}
