package net.jalvovia;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Static hub shared by every HTTP listener, including HttpPlugin's.
 */
public final class HttpEvents {

    public static final CompositeListener broadcaster = new CompositeListener();

    /** Empty {@link HttpTag} instance. */
    public static final HttpTag noopListener = new HttpTag() { };

    public static final Map<String, Subscription> channels = new HashMap<>();

    /**
     * Returns one Subscription per tag, created on first use with the broadcaster as its listener.
     * The channels map is a plain HashMap, read and written under the class lock.
     */
    public static Subscription channel(String tag) {
        final Subscription subscription;

        synchronized (HttpEvents.class) {
            if (!channels.containsKey(tag)) {
                subscription = new Subscription(tag);
                subscription.listener = broadcaster;
                channels.put(tag, subscription);
            } else {
                subscription = channels.get(tag);
            }
        }

        return subscription;
    }

    /** Forwards every request and response to all registered listeners. */
    public static final class CompositeListener implements HttpListener {

        /**
         * Copy-on-write list: each dispatch iterates a snapshot, so listeners may be added or
         * removed during a call.
         */
        public final List<HttpListener> listeners = new CopyOnWriteArrayList<>();

        /**
         * Private, so broadcaster is the only instance.
         */
        private CompositeListener() {
        }

        @Override
        public void onRequest(String connectionUid, HttpRequest httpRequest) {
            // An exception from one listener stops delivery to the listeners after it.
            for (HttpListener listener: listeners) {
                listener.onRequest(connectionUid, httpRequest);
            }
        }

        @Override
        public void onResponse(String connectionUid, HttpResponse httpResponse) {
            for (HttpListener listener: listeners) {
                listener.onResponse(connectionUid, httpResponse);
            }
        }
    }
}
