/*
 * Value type for one captured HTTP request, built through HttpRequestBuilder, whose build call
 * checks that uid, url and method are set. Jackson writes uid, url, method, body and headers, and
 * sizes is kept out of JSON. equals and hashCode compare every field including body contents, and
 * toString prints all of them.
 */
package net.jalvovia;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.jalvovia.metrics.HttpSizes;
import util.check.Checks;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * {@link HttpRequest} is serialized to JSON by the Jackson library.
 */
public class HttpRequest {
    @NonNull
    @JsonProperty("uid")
    public final String uid;

    @NonNull
    @JsonProperty("url")
    public final String url;

    @NonNull
    @JsonProperty("method")
    public final String method;

    @Nullable
    @JsonProperty("body")
    public final byte[] body;

    @NonNull
    @JsonProperty("headers")
    public final Map<String, String> headers;

    /**
     * Excluded from JSON but still part of equals, hashCode and toString.
     */
    @Nullable
    @JsonIgnore
    public final HttpSizes sizes;

    private HttpRequest(HttpRequestBuilder httpRequestBuilder) {
        this.uid = httpRequestBuilder.uid;
        this.url = httpRequestBuilder.url;
        this.method = httpRequestBuilder.method;
        this.body = httpRequestBuilder.body;
        this.headers = httpRequestBuilder.headers;
        this.sizes = httpRequestBuilder.sizes;
    }


    /**
     * Builder for {@link HttpRequest}
     */
    public static class HttpRequestBuilder {
        public String uid;
        public String url;
        public String method;
        public byte[] body;
        /**
         * Starts empty, so a builder that never sets headers still builds with a non-null map.
         */
        public Map<String, String> headers = new HashMap<>();
        public HttpSizes sizes;

        public HttpRequestBuilder() {
        }

        /**
         * Copies the field references, so the new builder shares the same headers map and body
         * array; RequestCallback uses it to rebuild a request with only the body swapped.
         */
        public HttpRequestBuilder(HttpRequest req) {
            this.uid = req.uid;
            this.url = req.url;
            this.method = req.method;
            this.body = req.body;
            this.headers = req.headers;
            this.sizes = req.sizes;
        }

        /**
         * The method must be non-null and non-empty; a null body is allowed.
         */
        public HttpRequestBuilder setMethodAndBody(@NonNull String method, @Nullable byte[] body) {
            Checks.checkNotNull(method, "method can't be null");
            Checks.checkArgument(method.length() > 0, "method can't be empty");
            this.method = method;
            this.body = body;
            return this;
        }

        /**
         * @return instance of {@link HttpRequest}
         */
        public HttpRequest build() {
            // Only uid, url and method are checked; a null body passes.
            Checks.checkState(this.url != null, "url can't be null");
            Checks.checkState(this.uid != null, "uid can't be null");
            Checks.checkState(this.method != null, "method can't be null");
            return new HttpRequest(this);
        }
    }



    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;
        HttpRequest request1 = (HttpRequest) object;

        if (!uid.equals(request1.uid)) return false;
        if (!url.equals(request1.url)) return false;
        if (!method.equals(request1.method)) return false;
        // Arrays.equals compares body bytes, so equal content in different arrays counts as equal
        // and two null bodies match.
        if (!Arrays.equals(body, request1.body)) return false;
        if (!headers.equals(request1.headers)) return false;

        // A null sizes matches only another null.
        return sizes != null ? sizes.equals(request1.sizes) : request1.sizes == null;
    }

    @Override
    public int hashCode() {
        // Combines the same fields as equals with the usual 31 multiplier, using Arrays.hashCode
        // so equal body contents hash alike.
        int result = uid.hashCode();
        result = 31 * result + url.hashCode();
        result = 31 * result + method.hashCode();
        result = 31 * result + Arrays.hashCode(body);
        result = 31 * result + headers.hashCode();
        result = 31 * result + (sizes != null ? sizes.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("HttpRequest{uid='");
        sb.append(uid);
        sb.append('\'');
        sb.append(", url='");
        sb.append(url);
        sb.append('\'');
        sb.append(", method='");
        sb.append(method);
        sb.append('\'');
        sb.append(", body=");
        // Prints every body byte as a number, so a large body gives a long string.
        sb.append(Arrays.toString(body));
        sb.append(", headers=");
        sb.append(headers);
        sb.append(", sizes=");
        sb.append(sizes);
        sb.append('}');
        return sb.toString();
    }
}
