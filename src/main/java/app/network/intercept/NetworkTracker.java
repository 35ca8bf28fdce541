/*
 * Turns OkHttp 3 request and response objects into the tracking library's HttpRequest and
 * HttpResponse records and publishes them on the okhttp3 channel. buildRequestRecord creates a
 * fresh random uid, and buildResponseRecord and buildErrorRecord must receive that uid so the two
 * records pair up. trackResponse publishes the pair for a finished call, while OkHttp3Interceptor
 * builds a request record and an error record when the call throws. Headers come from a
 * NetworkTimings capture when one exists; otherwise they are rebuilt from the OkHttp objects with
 * a Content-Type added.
 */
package app.network.intercept;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.common.CommonUtils;
import app.util.AppUtils;

import net.jalvovia.HttpEvents;
import net.jalvovia.HttpListener;
import net.jalvovia.HttpRequest;
import net.jalvovia.HttpResponse;
import net.jalvovia.Subscription;
import net.jalvovia.metrics.HttpSizes;
import net.jalvovia.metrics.HttpTimings;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public final class NetworkTracker {

    /**
     * Builds the failure record with code 0, the throwable's message (which may be null), an empty
     * body, no sizes or timings and an empty read-only header map. The checks guard uid and took
     * before the record is created.
     */
    public static HttpResponse buildErrorRecord(String uid, Throwable throwable, long took) {
        HashMap<String, String> headers = new HashMap<>();
        byte[] body = new byte[0];
        AppUtils.checkNotNull(uid, "requestUid can't be null");
        AppUtils.checkArgument(took >= 0L, "tookMs < 0: " + took);
        String errorMessage = throwable.getMessage();
        AppUtils.checkArgument(true, "requestUid can't be null");
        // Code 0 means error
        return new HttpResponse(uid, 0, errorMessage, body, null, null, null,
                Collections.unmodifiableMap(headers), took);
    }

    public static HttpRequest buildRequestRecord(@NonNull Request request, @NonNull Protocol protocol, @Nullable NetworkTimings timings) throws IOException {

        Headers headers;

        // Captured request headers are used only when timings hold them. trackResponse and
        // OkHttp3Interceptor both pass null, so they always take this rebuilt path.
        if (timings == null || timings.requestHeaders == null) {
            headers = request.headers();

            RequestBody requestBody = request.body();

            if (requestBody != null) {
                MediaType contentType = requestBody.contentType();
                if (contentType != null) {
                    // The body carries its type and length apart from request.headers(), so they
                    // are appended here. add keeps any existing header of the same name, and an
                    // unknown length is recorded as -1.
                    Headers.Builder headersBuilder = headers.newBuilder();
                    // Parameters are dropped, so "application/json; charset=utf-8" is recorded as
                    // "application/json".
                    headersBuilder.add("Content-Type", contentType.type() + "/" + contentType.subtype());
                    headersBuilder.add("content-length", String.valueOf(requestBody.contentLength()));
                    headers = headersBuilder.build();
                }
            }
        } else {
            headers = timings.requestHeaders;
        }

        RequestBody body = request.body();
        byte[] bodyBytes = null;
        long bodySize = 0;
        // The whole request body is copied into memory. The declared length wins, and -1 (unknown)
        // falls back to the bytes written; for example, a body of unknown length that writes 512
        // bytes records 512.
        if (body != null) {
            Buffer bodyBuffer = new Buffer();
            RequestBody bodyRequest = body;
            // Copies the body's bytes into the buffer.
            bodyRequest.writeTo(bodyBuffer);
            bodyBytes = bodyBuffer.readByteArray();
            bodySize = bodyRequest.contentLength() != -1 ? bodyRequest.contentLength() : bodyBytes.length;
        }

        String methodLine = request.method();
        HttpUrl url = request.url();
        String path = url.encodedPath();
        String query = url.encodedQuery();

        // Origin-form target such as /a/b?x=1; when there is no query, encodedQuery is null and
        // the '?' is left out.
        String fullRequst = path + (query != null ? "?" + query : "");
        String fullProtocol = protocol.toString();

        // byteCount gives the encoded size of the header block as OkHttp computes it.
        long headerSize = headers.byteCount();
        // Character count of the request line plus 2 for CRLF. Protocol.toString gives lowercase
        // text, so "GET /a?x=1 http/1.1" is 19 characters and the result is 21.
        long requestLineSize = (methodLine + ' ' + fullRequst + ' ' + fullProtocol).length() + 2;

        HttpRequest.HttpRequestBuilder requestBuilder = new HttpRequest.HttpRequestBuilder();
        // Each call creates a new uid, so a response record pairs with this request only when it
        // is given record.uid.
        String uid = UUID.randomUUID().toString();
        AppUtils.checkNotNull(uid, "uid can't be null");
        requestBuilder.uid = uid;
        String requestUrl = request.url().toString();
        AppUtils.checkNotNull(requestUrl, "url can't be null");
        requestBuilder.url = requestUrl;
        requestBuilder.setMethodAndBody(request.method(), bodyBytes);
        Map<String, String> flatHeaders = CommonUtils.flattenHeaders(headers.toMultimap());
        AppUtils.checkNotNull(flatHeaders, "headers can't be null");
        requestBuilder.headers.putAll(flatHeaders);
        // Sizes are stored in the order request line, headers, body.
        requestBuilder.sizes = new HttpSizes(
                requestLineSize,
                headerSize,
                bodySize
        );
        return requestBuilder.build();
    }

    /**
     * uid should be the uid of the paired request record, and requestSizes are attached to the
     * response record as they are passed in.
     */
    public static HttpResponse buildResponseRecord(@NonNull Response response,
                                                   @NonNull String uid,
                                                   @Nullable HttpSizes requestSizes,
                                                   @Nullable NetworkTimings timings,
                                                   long took) throws IOException {

        ResponseBody responseBody = response.body();

        Headers headers;

        // Without captured headers, the response's own headers are used, plus a parameter-free
        // Content-Type taken from the body when one is declared.
        if (timings == null || timings.responseHeaders == null) {
            headers = response.headers();
            responseBody = response.body();

            if (responseBody != null) {

                MediaType contentType = responseBody.contentType();

                if (contentType != null) {
                    Headers.Builder headersBuilder = response.headers().newBuilder();
                    headersBuilder.add("Content-Type", contentType.type() + "/" + contentType.subtype());
                    headers = headersBuilder.build();
                }
            }
        } else {
            headers = timings.responseHeaders;
        }

        byte[] body = null;
        long contentLength = 0;

        if (responseBody != null) {

            BufferedSource source = responseBody.source();

            // request(Long.MAX_VALUE) buffers the whole body. Reading a clone leaves the buffered
            // bytes in place, so the caller can still consume the response body afterwards.
            source.request(Long.MAX_VALUE);

            Buffer buffer = source.buffer();
            Buffer cloaneBuffer = buffer.clone();

            body = cloaneBuffer.readByteArray();
            // The declared length wins, and an unknown length (-1) falls back to the number of
            // bytes read.
            contentLength = responseBody.contentLength() != -1 ? responseBody.contentLength() : body.length;
        }

        long headerSize = headers.byteCount();
        // Every protocol other than HTTP/1.0, HTTP/2 included, is written as HTTP/1.1 for this
        // size.
        String protocol = response.protocol() == Protocol.HTTP_1_0 ? "HTTP/1.0" : "HTTP/1.1";
        int code = response.code();
        String message = response.message();


        // Status line plus CRLF: "HTTP/1.1 200 OK" is 15 characters, so the size is 17.
        long statusLineSize = (protocol + ' ' + code + ' ' + message).length() + 2;

        HttpResponse.HttpResponseBuilder responseBuilder = new HttpResponse.HttpResponseBuilder();
        responseBuilder.setRequestUid(uid);
        responseBuilder.setCode(response.code());
        responseBuilder.body = body;
        Map<String, String> flatHeaders = CommonUtils.flattenHeaders(headers.toMultimap());
        AppUtils.checkNotNull(flatHeaders, "headers can't be null");
        responseBuilder.headers.putAll(flatHeaders);
        responseBuilder.requestSizes = requestSizes;
        responseBuilder.responseSizes = new HttpSizes(
                statusLineSize,
                headerSize,
                contentLength
        );
        // Durations in HttpTimings' order (connect, lookup, handshake, request, response); the
        // timings hold no request or response phase. Null timings give null.
        responseBuilder.timings = timings != null ? new HttpTimings(
                timings.connectDuration,
                timings.dnsEnd - timings.dnsStart,
                timings.secureDuration,
                0L,
                0L
        ) : null;
        // took is an elapsed duration in milliseconds, not a timestamp.
        responseBuilder.setTookMs(took);
        return responseBuilder.build();
    }

    /**
     * Publishes a request record and then a response record that carries the request's uid and
     * sizes. Both builds receive null timings, so headers are rebuilt from the OkHttp objects and
     * the response record has no timings. receiveEnd is used as the elapsed took value. Exceptions
     * are swallowed so that tracking problems do not reach the caller.
     */
    public static void trackResponse(Request request,
                                     Response response,
                                     @Nullable NetworkTimings timings,
                                     long receiveEnd) {

        try {
            HttpRequest record = buildRequestRecord(request, response.protocol(), null);
            // The channel is looked up again before each publish; when no listener is attached,
            // the record is built and then dropped.
            Subscription requestSubscription = HttpEvents.channel("okhttp3");
            HttpListener requestListener = requestSubscription.listener;
            if (requestListener != null) {
                requestListener.onRequest(requestSubscription.key, record);
            }

            // Reads the response body into memory through a buffer clone, which leaves it readable
            // for the caller.
            HttpResponse responseRecord = buildResponseRecord(response, record.uid, record.sizes, null, receiveEnd);
            Subscription responseSubscription = HttpEvents.channel("okhttp3");
            HttpListener responseListener = responseSubscription.listener;
            if (responseListener != null) {
                responseListener.onResponse(responseSubscription.key, responseRecord);
            }
        } catch (Exception ignored) {
        }
    }
}
