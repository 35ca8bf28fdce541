/*
 * Monitors HTTP traffic: once attached, its listener gets each request and response from the
 * shared HttpEvents broadcaster and runs it through two filters. Dropped items are skipped, and a
 * dropped request's uid is remembered so its response is skipped too. Bodies at or above a size
 * threshold are written to body storage under a "request_" or "response_" key and the event goes
 * out without them; smaller bodies travel inline. A GetBodyRequest handler reads stored bodies
 * back, and background and foreground detach and reattach the listener.
 */
package net.jalvovia;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.cyrarix.Monitor;
import app.cyrarix.message.request.RequestHandler;
import app.cyrarix.common.commands.CommandRegistry;
import app.cyrarix.message.request.Responder;
import app.cyrarix.common.messaging.MessageSender;
import com.cyrarix.sdk.exception.wrapped.WrappedException;
import core.runtime.SdkRuntime;
import event.storage.BodyStorage;
import event.task.Task;
import net.jalvovia.event.HttpRequestEvent;
import net.jalvovia.event.HttpResponseEvent;
import net.jalvovia.interceptor.HttpInterceptor;
import net.jalvovia.interceptor.MediaBodyStripper;
import net.jalvovia.interceptor.PassThroughInterceptor;
import net.jalvovia.request.GetBodyRequest;

import java.util.Set;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.atomic.AtomicBoolean;

final public class HttpPlugin extends Monitor {
    /**
     * Empty marker type; attach fills the field with an ActivityHash, which onRequest and
     * onResponse cast back to read its hash threshold.
     */
    public interface Cache {
    }

    public final HttpInterceptor converter = new PassThroughInterceptor();

    public final MediaBodyStripper store = new MediaBodyStripper();

    // uids of requests that were filtered out; their responses are skipped
    public final Set<String> pendingUids = new ConcurrentSkipListSet<>();

    public Cache cache;

    /**
     * Also serves as the lock in onBackground and onForeground, so adding and removing the
     * listener cannot interleave there.
     */
    public final AtomicBoolean started = new AtomicBoolean(false);

    /**
     * Each callback catches every Throwable and hands it to SdkRuntime, so a failure here does not
     * escape into the broadcaster's loop and stop later listeners.
     */
    public HttpListener listener = new HttpListener() {
        @Override
        public void onRequest(String connectionId, HttpRequest httpRequest) {
            try {
                HttpPlugin.onRequest(HttpPlugin.this, connectionId, httpRequest);
            } catch (Throwable t) {
                SdkRuntime.handleError(t);
            }
        }

        @Override
        public void onResponse(String connectionUid, HttpResponse httpResponse) {
            try {
                HttpPlugin.onResponse(HttpPlugin.this, connectionUid, httpResponse);
            } catch (Throwable t) {
                SdkRuntime.handleError(t);
            }
        }
    };

    /**
     * Separate prefixes keep a request body and a response body with the same uid apart, e.g. uid
     * "42" gives "request_42" and "response_42".
     */
    public static String cacheKey(String uid, boolean isRequest) {
        if (isRequest) {
            return "request_" + uid;
        }

        return "response_" + uid;
    }



    @Override
    public void attach(@NonNull Context context, @NonNull CommandRegistry registry, @NonNull MessageSender messageSender, @NonNull Task eventSink, @NonNull BodyStorage resolver) {
        // in bytes
        int memoryCacheSize = SdkRuntime.extendedMode ? 640 * 1024 : 200 * 1024;

        // The size passed in is 640 * 1024 = 655360 bytes in extended mode and 200 * 1024 = 204800
        // otherwise.
        this.cache = new ActivityHash(memoryCacheSize);

        this.registry = registry;
        this.messageSender = messageSender;
        this.eventSink = eventSink;
        this.resolver = resolver;

        // The listener is added after the cache and storage fields are set, so the first callback
        // finds them ready.
        HttpEvents.broadcaster.listeners.add(listener);

        started.set(true);
    }

    /**
     * Registers a handler that replies with the stored body of a request or response.
     */
    @Override
    public void onStart() {
        subscribe(GetBodyRequest.class, new RequestHandler() {
            @Override
            public void handle(int id, Object query, Responder responder) {
                final GetBodyRequest getBodyRequest = (GetBodyRequest) query;
                // An httpType of exactly "request" reads the request key; any other value,
                // including null, reads the response key.
                resolver.read(cacheKey(getBodyRequest.requestUid, "request".equals(getBodyRequest.httpType)), new ReplyCallback(responder));
            }
        });
    }

    public static void onRequest(HttpPlugin plugin, String uid, HttpRequest request) {
        // The converter runs first and the store filters its output; a null result means the
        // request is dropped.
        final HttpRequest filteredReq = plugin.store.filterRequest(plugin.converter.filterRequest(request));

        if (filteredReq != null) {
            byte[] body = filteredReq.body;
            Cache cache = plugin.cache;
            // bodies reaching the cache threshold are stored and sent only on request
            boolean theBodyExist = body != null && ((ActivityHash) cache).hash <= body.length;


            // If the cache's hash were 1000, a 1000-byte body would be written to storage, while a
            // 999-byte or null body is sent inline with the flag false.
            if (theBodyExist) {
                // The event is sent only from RequestCallback after the write succeeds; a failed
                // write sends no request event.
                plugin.resolver.write(cacheKey(filteredReq.uid, true), body, new RequestCallback(plugin, filteredReq));
            } else {
                plugin.sendEvent(new HttpRequestEvent(filteredReq, false));
            }
        } else {
            // request was filtered out, so its response is skipped later
            plugin.pendingUids.add(request.uid);
        }
    }

    public static void onResponse(HttpPlugin plugin, String connectionUid, HttpResponse r) {
        // skip responses whose request was filtered out
        if (plugin.pendingUids.contains(r.requestUid)) {
            // Each uid is removed on its first matching response, so the set does not keep growing
            // with dropped requests.
            plugin.pendingUids.remove(r.requestUid);
        } else {
            final HttpResponse response = plugin.store.filterResponse(plugin.converter.filterResponse(r));

            if (response != null) {
                byte[] body = response.body;
                Cache cache = plugin.cache;
                boolean theBodyExist = body != null && ((ActivityHash) cache).hash <= body.length;

                if (theBodyExist) {
                    // Keyed by the request's uid with the response prefix, matching the key the
                    // GetBodyRequest handler builds for a non-request type.
                    plugin.resolver.write(
                            cacheKey(response.requestUid, false),
                            body,
                            new ResponseCallback(plugin, response, connectionUid)
                    );
                } else {
                    plugin.sendEvent(new HttpResponseEvent(connectionUid, response, false));
                }
            }
        }
    }



    @Override
    public void onBackground() {
        synchronized (started) {
            HttpEvents.broadcaster.listeners.remove(listener);

            started.set(false);
        }

        // Clear errors go to reportError; success needs no action.
        resolver.clear(new BodyStorage.Callback<Void>() {
            @Override
            public void onError(@NonNull WrappedException e) {
                reportError(e);
            }

            @Override
            public void onSuccess(@Nullable Void aVoid) {
            }
        });
    }

    @Override
    public String getMonitorId() {
        return "http";
    }

    @Override
    public void onForeground() {
        // Shares the lock with onBackground, so this check and add cannot interleave with a
        // removal.
        synchronized (started) {
            // attach already added the listener and set started, so the listener is not added
            // a second time.
            if (started.get()) {
                return;
            }

            HttpEvents.broadcaster.listeners.add(listener);

            started.set(true);
        }
    }
}
