/*
 * Immutable set of three sizes for one message, covering status line, headers and body. Jackson
 * serializes each under its field name, and the class compares, hashes and prints by value.
 */
package net.jalvovia.metrics;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonProperty;

public class HttpSizes {

    @JsonProperty("statusLine")
    @NonNull
    public final Long statusLine;

    @JsonProperty("headers")
    @NonNull
    public final Long headers;

    @JsonProperty("body")
    @NonNull
    public final Long body;

    /**
     * Every argument must be non-null, because equals and hashCode call methods on each field
     * without null checks.
     */
    public HttpSizes(@NonNull Long statusLine, @NonNull Long headers, @NonNull Long body) {
        this.statusLine = statusLine;
        this.headers = headers;
        this.body = body;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final HttpSizes that = (HttpSizes) o;
        if (!statusLine.equals(that.statusLine)) return false;
        if (!headers.equals(that.headers)) return false;
        return body.equals(that.body);
    }

    @Override
    public int hashCode() {
        // Multiplying by 31 between fields keeps their order significant, so swapping the headers
        // and body values changes the hash.
        int result = statusLine.hashCode();
        result = 31 * result + headers.hashCode();
        result = 31 * result + body.hashCode();
        return result;
    }

    @NonNull
    @Override
    public String toString() {
        return "HttpSizes{" +
                "statusLine=" + statusLine +
                ", headers=" + headers +
                ", body=" + body +
                '}';
    }
}
