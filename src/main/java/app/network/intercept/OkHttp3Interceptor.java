/*
 * OkHttp 3 interceptor that times each call and hands finished calls to
 * NetworkTracker.trackResponse. When the chain throws, it publishes a request record and a code 0
 * error record on the okhttp3 channel and then rethrows. A fresh NetworkTimings is attached to the
 * outgoing request as a tag.
 */
package app.network.intercept;

import androidx.annotation.NonNull;

import net.jalvovia.HttpEvents;
import net.jalvovia.HttpListener;
import net.jalvovia.HttpRequest;
import net.jalvovia.HttpResponse;
import net.jalvovia.Subscription;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

public class OkHttp3Interceptor implements Interceptor {

    @NonNull
    @Override
    public Response intercept(@NonNull Interceptor.Chain chain) throws IOException {
        final NetworkTimings timings = new NetworkTimings();
        // The cast requires OkHttp's own chain implementation. Proceeding with the chain's stream
        // allocation, stream and connection keeps its connection state, so only the request is
        // swapped for the tagged copy.
        final RealInterceptorChain realChain = (RealInterceptorChain) chain;
        final Request originalRequest = realChain.request();
        final Request.Builder requestBuilder = originalRequest.newBuilder();
        // Attach the timings to the request as a tag
        // Keyed by its class, so a lookup by NetworkTimings.class finds this object.
        requestBuilder.tag(NetworkTimings.class, NetworkTimings.class.cast(timings));
        final Request request = requestBuilder.build();

        final long sendStart = System.nanoTime();
        try {
            final Response response = realChain.proceed(request, realChain.streamAllocation(), realChain.httpStream(), (okhttp3.internal.connection.RealConnection) realChain.connection());

            // Elapsed milliseconds until proceed returned.
            final long receiveEnd = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - sendStart);

            // Uses the request carried by the response, which can differ from the one sent here if
            // later interceptors rewrote it.
            NetworkTracker.trackResponse(response.request(), response, timings, receiveEnd);

            return response;
        } catch (Throwable throwable) {
            final long receiveEnd = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - sendStart);
            try {
                // No response exists to report a protocol, so HTTP/1.1 is used for sizing; the
                // record's fresh uid is reused by the error record below.
                HttpRequest record = NetworkTracker.buildRequestRecord(request, Protocol.HTTP_1_1, null);
                Subscription requestSubscription = HttpEvents.channel("okhttp3");
                HttpListener requestListener = requestSubscription.listener;
                if (requestListener != null) {
                    requestListener.onRequest(requestSubscription.key, record);
                }

                HttpResponse errorRecord = NetworkTracker.buildErrorRecord(record.uid, throwable, receiveEnd);
                Subscription responseSubscription = HttpEvents.channel("okhttp3");
                HttpListener responseListener = responseSubscription.listener;
                if (responseListener != null) {
                    responseListener.onResponse(responseSubscription.key, errorRecord);
                }
            } catch (Exception ignored) {
            }
            throw throwable;
        }
    }
}
