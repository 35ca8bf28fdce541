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

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import k.a0;
import k.b0;
import k.d0;
import k.r;
import k.s;
import k.u;
import k.w;
import k.y;
import k.z;

import okio.Buffer;
import okio.BufferedSource;

/**
 * Builds request, response and error records and sends them to the "okhttp3" channel.
 */
public final class NetworkTracker {

    /**
     * The error record has status code 0, an empty body and empty headers, and the throwable's
     * message, which may be null.
     */
    public static HttpResponse buildErrorRecord(String uid, Throwable throwable, long took) {
        HashMap<String, String> headers = new HashMap<>();
        byte[] body = new byte[0];
        AppUtils.checkNotNull(uid, "requestUid can't be null");
        // took is in whole milliseconds, so a failure in under 1 ms passes 0 here.
        AppUtils.checkArgument(took > 0L, "tookMs <= 0: " + took);
        String errorMessage = throwable.getMessage();
        AppUtils.checkArgument(true, "requestUid can't be null");
        // Code 0 means error
        return new HttpResponse(uid, 0, errorMessage, body, null, null, null,
                Collections.unmodifiableMap(headers), took, null);
    }

    /**
     * Uses the headers from timings when they are set. Otherwise it takes the request headers and
     * adds Content-Type and content-length from the body.
     */
    public static HttpRequest buildRequestRecord(@NonNull y request, @NonNull w protocol, @Nullable NetworkTimings timings) {

        r headers;

        if (timings == null || timings.requestHeaders == null) {
            headers = request.c;

            a0 requestBody = request.d;

            if (requestBody != null) {
                // A body of any other class throws ClassCastException here; both callers catch it.
                u contentType = ((z) requestBody).a;
                if (contentType != null) {
                    r.a_2 headersBuilder = headers.f();
                    headersBuilder.a("Content-Type", contentType.b_4 + "/" + contentType.c);
                    // Uses the same value as the body size below, so an unknown length appears as
                    // "-1".
                    headersBuilder.a("content-length", String.valueOf(((z) requestBody).b));
                    headers = new r(headersBuilder);
                }
            }
        } else {
            headers = timings.requestHeaders;
        }

        a0 body = request.d;
        byte[] bodyBytes = null;
        long bodySize = 0;
        if (body != null) {
            Buffer bodyBuffer = new Buffer();
            z bodyRequest = (z) body;
            // Copies the byte range held in the body's fields (array, offset, count) into the
            // buffer.
            bodyBuffer.write(bodyRequest.c, bodyRequest.d, bodyRequest.b);
            bodyBytes = bodyBuffer.readByteArray();
            // -1 falls back to the number of bytes copied.
            bodySize = bodyRequest.b != -1 ? bodyRequest.b : bodyBytes.length;
        }

        String methodLine = request.b_4;
        s url = request.a;
        String path = url.e();
        String query = url.g();

        // Path "/a" with query "x=1" gives "/a?x=1"; with no query it gives just "/a".
        String fullRequst = path + (query != null ? "?" + query : "");
        String fullProtocol = protocol.toString();

        long headerSize = headers.a();
        // Method, target and protocol text joined by spaces, plus 2 for CRLF; for example, 19
        // characters gives 21.
        long requestLineSize = (methodLine + ' ' + fullRequst + ' ' + fullProtocol).length() + 2;

        HttpRequest.HttpRequestBuilder requestBuilder = new HttpRequest.HttpRequestBuilder();
        String uid = UUID.randomUUID().toString();
        AppUtils.checkNotNull(uid, "uid can't be null");
        requestBuilder.uid = uid;
        String requestUrl = request.a.h;
        AppUtils.checkNotNull(requestUrl, "url can't be null");
        requestBuilder.url = requestUrl;
        requestBuilder.setMethodAndBody(request.b_4, bodyBytes);
        Map<String, String> flatHeaders = CommonUtils.flattenHeaders(headers.i());
        AppUtils.checkNotNull(flatHeaders, "headers can't be null");
        requestBuilder.headers.putAll(flatHeaders);
        requestBuilder.sizes = new HttpSizes(
                requestLineSize,
                headerSize,
                bodySize
        );
        return requestBuilder.build();
    }

    /**
     * Uses the given uid and request sizes so the response record pairs with its request record.
     */
    public static HttpResponse buildResponseRecord(@NonNull b0 response,
                                                   @NonNull String uid,
                                                   @Nullable HttpSizes requestSizes,
                                                   @Nullable NetworkTimings timings,
                                                   long took) {

        d0 responseBody = response.g;

        r headers;

        if (timings == null || timings.responseHeaders == null) {
            headers = response.f;
            responseBody = response.g;

            if (responseBody != null) {

                u contentType = responseBody.n();

                if (contentType != null) {
                    // Only Content-Type is added to the copied headers; Content-Length is not
                    // added here, unlike for requests.
                    r.a_2 headersBuilder = response.f.f();
                    headersBuilder.a("Content-Type", contentType.b_4 + "/" + contentType.c);
                    headers = new r(headersBuilder);
                }
            }
        } else {
            headers = timings.responseHeaders;
        }

        byte[] body = null;
        long contentLength = 0;

        if (responseBody != null) {

            BufferedSource source = responseBody.o();

            source.R(Long.MAX_VALUE);

            Buffer buffer = source.buffer();
            // Reads from a clone so the source's buffered bytes stay unread for the caller.
            Buffer cloaneBuffer = buffer.clone();

            body = cloaneBuffer.readByteArray();
            // -1 falls back to the number of buffered bytes.
            contentLength = responseBody.k() != -1 ? responseBody.k() : body.length;
        }

        long headerSize = headers.a();
        // Any value other than HTTP_1_0 is labeled "HTTP/1.1".
        String protocol = response.b_4 == w.HTTP_1_0 ? "HTTP/1.0" : "HTTP/1.1";
        int code = response.c;
        String message = response.d;


        // "HTTP/1.1 200 OK" is 15 characters; adding 2 for CRLF gives 17.
        long statusLineSize = (protocol + ' ' + code + ' ' + message).length() + 2;

        HttpResponse.HttpResponseBuilder responseBuilder = new HttpResponse.HttpResponseBuilder();
        responseBuilder.setRequestUid(uid);
        responseBuilder.setCode(response.c);
        responseBuilder.body = body;
        Map<String, String> flatHeaders = CommonUtils.flattenHeaders(headers.i());
        AppUtils.checkNotNull(flatHeaders, "headers can't be null");
        responseBuilder.headers.putAll(flatHeaders);
        responseBuilder.requestSizes = requestSizes;
        responseBuilder.responseSizes = new HttpSizes(
                statusLineSize,
                headerSize,
                contentLength
        );
        // The last two values add durations: connectEnd + connectDuration, and secureStart +
        // secureDuration (e.g. 100 + 30 = 130). Null timings give null.
        responseBuilder.timings = timings != null ? new HttpTimings(
                timings.dnsStart,
                timings.dnsEnd,
                timings.connectStart,
                timings.connectEnd + timings.connectDuration,
                timings.secureStart + timings.secureDuration
        ) : null;
        responseBuilder.setTookMs(took);
        return responseBuilder.build();
    }

    public static void trackResponse(y request,
                                     b0 response,
                                     @Nullable NetworkTimings timings,
                                     long receiveEnd) {

        // Reporting failures are swallowed so that they never reach the intercepted call.
        try {
            // Timings are passed as null, so headers are rebuilt from the request here and from
            // the response below.
            HttpRequest record = buildRequestRecord(request, response.b_4, null);
            Subscription requestSubscription = HttpEvents.channel("okhttp3");
            HttpListener requestListener = requestSubscription.listener;
            if (requestListener != null) {
                requestListener.onRequest(requestSubscription.channel, record);
            }

            // Reuses the request record's uid and sizes so that the two records can be paired.
            HttpResponse responseRecord = buildResponseRecord(response, record.uid, record.sizes, null, receiveEnd);
            Subscription responseSubscription = HttpEvents.channel("okhttp3");
            HttpListener responseListener = responseSubscription.listener;
            if (responseListener != null) {
                responseListener.onResponse(responseSubscription.channel, responseRecord);
            }
        } catch (Exception ignored) {
        }
    }
}
