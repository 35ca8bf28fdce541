/*
 * Immutable event holding one error string, tagged with @Event("error") and written by Jackson
 * under the key error. Equality, hashing and the text form all depend only on that string.
 */
package protocol.model;

import com.cyrarix.sdk.core.message.Event;
import com.fasterxml.jackson.annotation.JsonProperty;

@Event("error")
public class ErrorEvent {
    @JsonProperty("error")
    public final String error;

    public ErrorEvent(String error) {
        this.error = error;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing exact classes means an instance of any subclass is never equal to an
        // ErrorEvent.
        if (o == null || ErrorEvent.class != o.getClass()) return false;

        ErrorEvent that = (ErrorEvent) o;

        // Two events whose error is null count as equal, and hashCode returns 0 for null, so both
        // methods stay consistent.
        return error != null ? error.equals(that.error) : that.error == null;
    }

    @Override
    public int hashCode() {
        return error != null ? error.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "ErrorEvent{" +
                "error='" + error + '\'' +
                '}';
    }
}
