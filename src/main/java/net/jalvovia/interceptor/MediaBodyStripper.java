/*
 * Response filter that empties the body when the Content-Type header names image, video, audio or
 * model media; requests pass through unchanged.
 */
package net.jalvovia.interceptor;

import androidx.annotation.Nullable;

import net.jalvovia.HttpRequest;
import net.jalvovia.HttpResponse;

/**
 * Interceptor that strips media content from the response body.
 */
public final class MediaBodyStripper implements HttpInterceptor {

    @Override
    @Nullable
    public HttpResponse filterResponse(HttpResponse response) {
        if (response == null) {
            return null;
        }

        String contentType = null;
        // Header names are matched without regard to case, as HTTP defines them, and the first
        // match wins.
        for (String headerName : response.headers.keySet()) {
            if (headerName.equalsIgnoreCase("Content-Type")) {
                contentType = response.headers.get(headerName);
                break;
            }
        }

        // The prefix test is case-sensitive, so "Image/png" keeps its body; a missing header
        // counts as not large.
        boolean largeBody = contentType != null
                && (contentType.startsWith("image/")
                || contentType.startsWith("video/")
                || contentType.startsWith("audio/")
                || contentType.startsWith("model/"));

        // withBody receives a zero-length array, not null.
        return largeBody ? response.withBody(new byte[]{}) : response;
    }

    @Nullable
    @Override
    public HttpRequest filterRequest(HttpRequest request) {
        return request;
    }
}
