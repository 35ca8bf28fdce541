/*
 * Forwards each dispatched signal to every callback registered in a single composite. A shared
 * instance lives in a nested holder class, which is created on its first use.
 */
package app.logcat.dispatch;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArraySet;

public class LogcatDispatcher {

    public final CompositeCallback composite;

    public LogcatDispatcher() {
        composite = new CompositeCallback();
    }

    /**
     * An event is sent only when data is non-empty and its first value is 0; an empty array or any
     * other first value sends just the type to onId. The strings argument is not read.
     */
    public void dispatch(int type, String[] strings, int[] data) {
        if (data.length > 0 && data[0] == 0) {
            composite.onEvent(new LogcatEvent(type));
        } else {
            composite.onId(type);
        }
    }

    public static final class DispatcherHolder {

        public static final LogcatDispatcher instance = new LogcatDispatcher();
    }

    public static final class CompositeCallback implements LogcatCallback {

        /**
         * The copy-on-write set ignores duplicate registrations and lets callbacks be added or
         * removed while a dispatch is looping, since each loop walks a snapshot.
         */
        public final Collection<LogcatCallback> listeners = new CopyOnWriteArraySet<>();

        @Override
        public void onEvent(LogcatEvent event) {
            for (LogcatCallback listener : listeners) {
                listener.onEvent(event);
            }
        }

        @Override
        public void onId(int signalType) {
            for (LogcatCallback listener : listeners) {
                listener.onId(signalType);
            }
        }
    }
}
