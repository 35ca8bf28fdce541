/*
 * Value type for one captured HTTP response, linked to its request by requestUid and serialized by
 * Jackson with error and body left out when null or empty. HttpResponseBuilder fills it, requiring
 * requestUid and replacing a missing code or duration with 0. withBody makes a copy that differs
 * only in body, which ResponseCallback uses to drop a stored body before the event is sent. equals
 * and hashCode cover every field, comparing body contents.
 */
package net.jalvovia;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.jalvovia.metrics.HttpSizes;
import net.jalvovia.metrics.HttpTimings;
import util.check.Checks;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * {@link HttpResponse} is serialized to JSON by the Jackson library.
 */

public class HttpResponse {

    @NonNull
    @JsonProperty("requestUid")
    public final String requestUid;

    /**
     * The builder and withBody pass 0 when no code was set, so a response from either never has
     * null here.
     */
    @NonNull
    @JsonProperty("code")
    public final Integer code;

    @Nullable
    @JsonInclude(JsonInclude.Include.NON_EMPTY)
    @JsonProperty("error")
    public final String error;

    /**
     * NON_EMPTY drops an empty array as well as null, so the zero-length body that
     * ResponseCallback puts in is left out of the JSON.
     */
    @Nullable
    @JsonInclude(JsonInclude.Include.NON_EMPTY)
    @JsonProperty("body")
    public final byte[] body;

    @NonNull
    @JsonProperty("headers")
    public final Map<String, String> headers;

    @NonNull
    @JsonProperty("tookMs")
    public final Long tookMs;

    @Nullable
    @JsonProperty("requestSizes")
    public final HttpSizes requestSizes;

    @Nullable
    @JsonProperty("responseSizes")
    public final HttpSizes responseSizes;

    @Nullable
    @JsonProperty("timings")
    public final HttpTimings timings;

    /**
     * Private constructor. Use {@link HttpResponseBuilder} to create {@link HttpResponse}
     */
    public HttpResponse(String requestUid, Integer code, String error, byte[] body, HttpSizes requestSizes, HttpSizes responseSizes, HttpTimings timings, Map headers, Long tookMs) {
        // Stores every argument as given with no checks; the raw Map is assigned to the typed
        // headers field unchecked.
        this.requestUid = requestUid;
        this.code = code;
        this.error = error;
        this.body = body;
        this.requestSizes = requestSizes;
        this.responseSizes = responseSizes;
        this.timings = timings;
        this.headers = headers;
        this.tookMs = tookMs;
    }

    /**
     * Returns a copy of this {@link HttpResponse} with the given body.
     *
     * @param body new body
     */
    public HttpResponse withBody(byte[] body) {
        String requestUid = this.requestUid;
        Integer code = this.code;
        String error = this.error;
        Map<String, String> headers = this.headers;
        Long tookMs = this.tookMs;
        HttpTimings timings = this.timings;
        HttpSizes requestSizes = this.requestSizes;
        HttpSizes responseSizes = this.responseSizes;

        // Checked again here because a response made through the public constructor can carry a
        // null requestUid.
        Checks.checkState(requestUid != null, "requestUid can't be null");
        // A null code or tookMs becomes 0 in the copy, e.g. a response with tookMs null gives a
        // copy with tookMs 0.
        int retvInt1 = code != null ? code.intValue() : 0;
        long retvLong2 = tookMs != null ? tookMs.longValue() : 0;

        // The copy shares error, sizes and timings by reference and wraps headers in another
        // read-only view, so only the body differs.
        return new HttpResponse(requestUid, retvInt1, error, body, requestSizes, responseSizes, timings, Collections.unmodifiableMap(headers), retvLong2);
    }

    /**
     * Fields are public and can be set directly, bypassing the setter checks; build still requires
     * requestUid.
     */
    public static final class HttpResponseBuilder {
        public String requestUid;
        public Integer code;
        public String error;
        public Long tookMs;
        public HttpSizes requestSizes;
        public HttpSizes responseSizes;
        public HttpTimings timings;
        public Map<String, String> headers = new HashMap<>();
        /**
         * Defaults to an empty array, not null, so an unset body is left out of JSON under
         * NON_EMPTY.
         */
        public byte[] body = new byte[0];

        public HttpResponse build() {
            Checks.checkState(this.requestUid != null, "requestUid can't be null");
            // Unset code and tookMs become 0, e.g. a builder given only requestUid "r1" builds
            // code 0, tookMs 0, empty headers and an empty body.
            int retvInt1 = this.code != null ? this.code.intValue() : 0;
            long retvLong2 = this.tookMs != null ? this.tookMs.longValue() : 0;
            // headers is wrapped, not copied, so later puts into this builder's map show through
            // the built response.
            return new HttpResponse(this.requestUid, retvInt1, this.error, this.body, this.requestSizes, this.responseSizes, this.timings, Collections.unmodifiableMap(this.headers), retvLong2);
        }

        /**
         * @param code response code, must not be less than 0
         * @return builder
         */
        public HttpResponseBuilder setCode(@NonNull Integer code) {
            // A code of 0 passes and -1 fails; a null code fails on unboxing before the
            // comparison.
            Checks.checkState(code >= 0, "code < 0: " + code);
            this.code = code;
            return this;
        }

        /**
         * @param requestUid request uid
         * @return builder
         */
        public HttpResponseBuilder setRequestUid(@NonNull String requestUid) {
            Checks.checkNotNull(requestUid, "requestUid can't be null");
            this.requestUid = requestUid;
            return this;
        }

        /**
         * @param tookMs request duration in whole milliseconds, 0 for a call under 1 ms; must not be negative
         * @return builder
         */
        public HttpResponseBuilder setTookMs(@NonNull Long tookMs) {
            // A null value fails on unboxing.
            Checks.checkState(tookMs >= 0, "tookMs < 0: " + tookMs);
            this.tookMs = tookMs;
            return this;
        }

    }
    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;
        HttpResponse response = (HttpResponse) object;

        // Calls equals on tookMs, code and requestUid, which needs them non-null, as they are in
        // builder-made responses.
        if (!tookMs.equals(response.tookMs)) return false;
        if (!code.equals(response.code)) return false;
        if (!requestUid.equals(response.requestUid)) return false;
        if (error != null ? !error.equals(response.error) : response.error != null)
            return false;
        // Body contents, not array identity, decide equality, matching Arrays.hashCode below.
        if (!Arrays.equals(body, response.body)) return false;
        if (!headers.equals(response.headers)) return false;
        if (requestSizes != null ? !requestSizes.equals(response.requestSizes) : response.requestSizes != null)
            return false;
        if (responseSizes != null ? !responseSizes.equals(response.responseSizes) : response.responseSizes != null)
            return false;
        return timings != null ? timings.equals(response.timings) : response.timings == null;
    }

    @Override
    public int hashCode() {
        // Hashes the same nine fields as equals, so equal responses hash alike.
        int result = tookMs.hashCode();
        result = 31 * result + code.hashCode();
        result = 31 * result + requestUid.hashCode();
        result = 31 * result + (error != null ? error.hashCode() : 0);
        result = 31 * result + Arrays.hashCode(body);
        result = 31 * result + headers.hashCode();
        result = 31 * result + (requestSizes != null ? requestSizes.hashCode() : 0);
        result = 31 * result + (responseSizes != null ? responseSizes.hashCode() : 0);
        result = 31 * result + (timings != null ? timings.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("HttpResponse{tookMs=");
        sb.append(tookMs);
        sb.append(", code=");
        sb.append(code);
        sb.append(", requestUid=\'");
        sb.append(requestUid);
        sb.append('\'');
        sb.append(", error=\'");
        sb.append(error);
        sb.append('\'');
        sb.append(", body=");
        sb.append(Arrays.toString(body));
        sb.append(", headers=");
        sb.append(headers);
        sb.append(", requestSizes=");
        sb.append(requestSizes);
        sb.append(", responseSizes=");
        sb.append(responseSizes);
        sb.append(", timings=");
        sb.append(timings);
        sb.append('}');
        return sb.toString();
    }
}
