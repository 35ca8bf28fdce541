/*
 * Immutable set of five durations for one HTTP exchange: connect, domain lookup, secure handshake,
 * request and response. Jackson serializes each under its field name, and the class compares,
 * hashes and prints by value.
 */
package net.jalvovia.metrics;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonProperty;

public class HttpTimings {

    @JsonProperty("connectDuration")
    @NonNull
    public final Long connectDuration;

    /**
     * Domain name lookup time; toString labels it dnsDuration, while the JSON key stays
     * domainLookupDuration.
     */
    @JsonProperty("domainLookupDuration")
    @NonNull
    public final Long domainLookupDuration;

    /**
     * toString prints this one as handshakeDuration.
     */
    @JsonProperty("secureHandshakeDuration")
    @NonNull
    public final Long secureHandshakeDuration;

    @JsonProperty("requestDuration")
    @NonNull
    public final Long requestDuration;

    @JsonProperty("responseDuration")
    @NonNull
    public final Long responseDuration;

    /**
     * Every argument must be non-null, since equals and hashCode call methods on each field
     * directly; no unit is fixed here.
     */
    public HttpTimings(@NonNull Long connectDuration,
                       @NonNull Long domainLookupDuration,
                       @NonNull Long secureHandshakeDuration,
                       @NonNull Long requestDuration,
                       @NonNull Long responseDuration) {
        this.connectDuration = connectDuration;
        this.domainLookupDuration = domainLookupDuration;
        this.secureHandshakeDuration = secureHandshakeDuration;
        this.requestDuration = requestDuration;
        this.responseDuration = responseDuration;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        // Long.equals compares numeric values, not boxed identity, so separately boxed equal
        // durations match.
        final HttpTimings that = (HttpTimings) o;
        if (!connectDuration.equals(that.connectDuration)) return false;
        if (!domainLookupDuration.equals(that.domainLookupDuration)) return false;
        if (!secureHandshakeDuration.equals(that.secureHandshakeDuration)) return false;
        if (!requestDuration.equals(that.requestDuration)) return false;
        return responseDuration.equals(that.responseDuration);
    }

    @Override
    public int hashCode() {
        // The hash is ((((c*31 + d)*31 + s)*31 + q)*31 + r) over each field's Long hash; for
        // example, all zeros gives 0, and responseDuration 1 with the rest 0 gives 1.
        int result = connectDuration.hashCode();
        result = 31 * result + domainLookupDuration.hashCode();
        result = 31 * result + secureHandshakeDuration.hashCode();
        result = 31 * result + requestDuration.hashCode();
        result = 31 * result + responseDuration.hashCode();
        return result;
    }

    @NonNull
    @Override
    public String toString() {
        // Two labels here differ from their JSON keys, so log text and serialized output name
        // those fields differently.
        return "HttpTimings{" +
                "connectDuration=" + connectDuration +
                ", dnsDuration=" + domainLookupDuration +
                ", handshakeDuration=" + secureHandshakeDuration +
                ", requestDuration=" + requestDuration +
                ", responseDuration=" + responseDuration +
                '}';
    }
}
