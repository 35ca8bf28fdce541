/*
 * Records the latest lifecycle event for each activity and forwards each change to a set of
 * observers. One shared instance in InstanceHolder holds the state map, keyed by the activity's
 * hashCode, and one CompositeObserver. dispatchEvent reads the map, sends the event out through
 * the composite, then stores the new event, all under the tracker's lock.
 */
package app.lifecycle;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ActivityStateTracker {

    public final CompositeObserver dispatcher;
    /**
     * Keyed by Activity.hashCode(); entries stay until a caller removes them.
     */
    public final LinkedHashMap<Integer, LifecycleEvent> activityStates;

    public ActivityStateTracker() {
        this.dispatcher = new CompositeObserver();
        this.activityStates = new LinkedHashMap<>();
    }

    // Dispatches only when the event differs from the last one recorded for the activity.
    public synchronized boolean dispatchEvent(Activity activity, LifecycleEvent event, Object... payloads) {
        final LifecycleEvent storedEvent = activityStates.get(activity.hashCode());
        // Enum constants compare by reference; a missing entry reads as null, so any non-null
        // first event for an activity dispatches.
        final boolean shouldDispatch = storedEvent != event;

        if (shouldDispatch) {
            // Observers run under this object's lock and before the map is updated, so they still
            // see the previous event in activityStates.
            dispatcher.onEvent(new WeakReference<>(activity), event, payloads);
            activityStates.put(activity.hashCode(), event);
        }

        return shouldDispatch;
    }

    public interface LifecycleObserver {

        void onEvent(WeakReference<Activity> activityReference, LifecycleEvent lifecycleEvent, Object... payloads);
    }

    public static final class CompositeObserver implements LifecycleObserver {

        public final Collection<LifecycleObserver> observers;

        CompositeObserver() {
            // Copy-on-write set: each loop walks a snapshot, so observers can be added or removed
            // during onEvent, and equal observers are kept only once.
            this.observers = new CopyOnWriteArraySet<>();
        }

        @Override
        public void onEvent(WeakReference<Activity> activityReference, LifecycleEvent lifecycleEvent, Object... payloads) {
            for (LifecycleObserver observer : observers) {
                observer.onEvent(activityReference, lifecycleEvent, payloads);
            }
        }
    }

    public static final class InstanceHolder {

        /**
         * Created on first access of InstanceHolder, through class initialization.
         */
        public static final ActivityStateTracker instance = new ActivityStateTracker();
    }
}
