/*
 * OkHttp 2 interceptor that records each call on the okhttp2 channel. It builds and publishes a
 * request record before sending. It then publishes either a response record made by
 * CommonUtils.buildResponse or, if the chain throws, a code 0 error record with the same uid, and
 * rethrows. The request body is read into memory once and sent again from those bytes, so the
 * original body is written only once.
 */
package app.network.intercept;

import app.common.CommonUtils;
import app.util.AppUtils;

import net.jalvovia.HttpEvents;
import net.jalvovia.HttpListener;
import net.jalvovia.HttpRequest;
import net.jalvovia.HttpResponse;
import net.jalvovia.Subscription;
import net.jalvovia.metrics.HttpSizes;

import com.squareup.okhttp.Headers;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.internal.http.RequestLine;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okio.Buffer;

public class OkHttp2Interceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request okHttpRequest = chain.request();

        RequestBody requestBody = okHttpRequest.body();

        Headers headers;
        MediaType type;
        // Type and length are added only when the body declares a content type, so a body without
        // one gets no Content-Length either. Parameters are dropped, so "text/plain;
        // charset=utf-8" becomes "text/plain".
        if (okHttpRequest.body() != null && (type = okHttpRequest.body().contentType()) != null) {
            headers = okHttpRequest.headers().newBuilder()
                    .add("Content-Type", type.type() + "/" + type.subtype())
                    .add("Content-Length", String.valueOf(okHttpRequest.body().contentLength()))
                    .build();
        } else {
            headers = okHttpRequest.headers();
        }

        byte[] body = null;

        long contentLength = 0;
        if (requestBody != null) {
            Buffer buffer = new Buffer();
            // The body is written once, here; the request is sent with these bytes.
            requestBody.writeTo(buffer);
            body = buffer.readByteArray();
            // The declared length wins; an unknown length (-1) falls back to the number of bytes
            // read.
            contentLength = requestBody.contentLength() != -1 ? requestBody.contentLength() : body.length;
        }

        // Header size here is the character length of headers.toString(), not a byte count.
        long headerSize = headers.toString().length();
        // Only the path and query are counted, plus 2 for CRLF, without the method or protocol;
        // "/a?x=1" therefore gives 8.
        long requestLineSize = RequestLine.requestPath(okHttpRequest.httpUrl()).length() + 2;

        HttpRequest.HttpRequestBuilder requestBuilder = new HttpRequest.HttpRequestBuilder();
        String uid = UUID.randomUUID().toString();
        AppUtils.checkNotNull(uid, "uid can't be null");
        requestBuilder.uid = uid;
        String url = okHttpRequest.url().toString();
        AppUtils.checkNotNull(url, "url can't be null");
        requestBuilder.url = url;
        requestBuilder.setMethodAndBody(okHttpRequest.method(), body);
        Map<String, String> flatHeaders = CommonUtils.flattenHeaders(headers.toMultimap());
        AppUtils.checkNotNull(flatHeaders, "headers can't be null");
        requestBuilder.headers.putAll(flatHeaders);
        requestBuilder.sizes = new HttpSizes(
                requestLineSize,
                headerSize,
                contentLength
        );
        HttpRequest tracedRequest = requestBuilder.build();

        Subscription requestSubscription = HttpEvents.channel("okhttp2");
        HttpListener requestListener = requestSubscription.listener;
        if (requestListener != null) {
            requestListener.onRequest(requestSubscription.key, tracedRequest);
        }

        // The clock starts after the request record is published, so time spent in listeners is
        // not part of took.
        long sendStart = System.nanoTime();
        // A null body passes the original request through. Otherwise requestBody is non-null here,
        // because body is only set when requestBody exists.
        try {
            // Sends the original request, not the copy with the added headers, with the body
            // already read.
            Response networkResponse = chain.proceed(body == null ? okHttpRequest : okHttpRequest.newBuilder()
                    .method(okHttpRequest.method(), RequestBody.create(requestBody.contentType(), body)).build());

            // Truncated to whole milliseconds, so 1.9 ms is recorded as 1.
            long took = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - sendStart);
            // The response record receives the request's sizes and uid so that the two records
            // pair up.
            HttpResponse trackedResponse = CommonUtils.buildResponse(networkResponse, tracedRequest.sizes, tracedRequest.uid, took);

            Subscription responseSubscription = HttpEvents.channel("okhttp2");
            HttpListener responseListener = responseSubscription.listener;
            if (responseListener != null) {
                responseListener.onResponse(responseSubscription.key, trackedResponse);
            }

            return networkResponse;

        } catch (Throwable t) {
            // Every throwable is recorded and then rethrown unchanged; precise rethrow lets throw
            // t compile even though intercept declares only IOException.
            long took = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - sendStart);
            String requestUid = tracedRequest.uid;
            HashMap<String, String> errorHeaders = new HashMap<>();
            byte[] errorBody = new byte[0];
            AppUtils.checkNotNull(requestUid, "requestUid can't be null");
            AppUtils.checkArgument(took >= 0L, "tookMs < 0: " + took);
            String errorMessage = t.getMessage();
            AppUtils.checkArgument(true, "requestUid can't be null");
            // Code 0 means error
            HttpResponse errorResponse = new HttpResponse(requestUid, 0, errorMessage, errorBody, null, null, null,
                    Collections.unmodifiableMap(errorHeaders), took);

            // The failure is published through onResponse, so listeners see it as a response with
            // code 0 and the thrown message.
            Subscription errorSubscription = HttpEvents.channel("okhttp2");
            HttpListener errorListener = errorSubscription.listener;
            if (errorListener != null) {
                errorListener.onResponse(errorSubscription.key, errorResponse);
            }
            throw t;
        }
    }
}
