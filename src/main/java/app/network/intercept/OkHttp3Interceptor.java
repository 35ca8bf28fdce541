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

import k.b0;
import k.i0.f.f_2;
import k.t;
import k.w;
import k.y;

/**
 * Tags each request with a fresh NetworkTimings and reports the outcome to the "okhttp3" channel.
 */
public class OkHttp3Interceptor implements t {

    @NonNull
    @Override
    public b0 a(@NonNull t.a_2 chain) throws IOException {
        final NetworkTimings timings = new NetworkTimings();
        final f_2 realChain = (f_2) chain;
        final y originalRequest = realChain.f;
        final y.a_2 requestBuilder = new y.a_2(originalRequest);
        // Attach the timings to the request as a tag
        if (requestBuilder.e.isEmpty()) {
            // An empty map is replaced with a fresh LinkedHashMap before the put below; a
            // non-empty one is written in place.
            requestBuilder.e = new LinkedHashMap<>();
        }
        // Keyed by its class, so a lookup by NetworkTimings.class finds this object.
        requestBuilder.e.put(NetworkTimings.class, NetworkTimings.class.cast(timings));
        final y request = requestBuilder.a();

        // Timing covers only the call down the chain, not the building of the request.
        final long sendStart = System.nanoTime();
        try {
            final b0 response = realChain.b(request, realChain.b_4, realChain.c, realChain.d);

            final long receiveEnd = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - sendStart);

            // On success, the request and response records are both built and sent only after the
            // call returns.
            NetworkTracker.trackResponse(response.a, response, timings, receiveEnd);

            return response;
        } catch (Throwable throwable) {
            final long receiveEnd = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - sendStart);
            // Exceptions from reporting are swallowed so that they never replace the call's
            // throwable.
            try {
                // No response exists on failure, so the fixed HTTP_1_1 value is passed as the
                // protocol.
                HttpRequest record = NetworkTracker.buildRequestRecord(request, w.HTTP_1_1, null);
                Subscription requestSubscription = HttpEvents.channel("okhttp3");
                HttpListener requestListener = requestSubscription.listener;
                if (requestListener != null) {
                    requestListener.onRequest(requestSubscription.channel, record);
                }

                HttpResponse errorRecord = NetworkTracker.buildErrorRecord(record.uid, throwable, receiveEnd);
                Subscription responseSubscription = HttpEvents.channel("okhttp3");
                HttpListener responseListener = responseSubscription.listener;
                if (responseListener != null) {
                    responseListener.onResponse(responseSubscription.channel, errorRecord);
                }
            } catch (Exception ignored) {
            }
            throw throwable;
        }
    }
}
