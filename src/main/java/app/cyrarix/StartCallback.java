package app.cyrarix;

import android.app.Activity;

import app.lifecycle.ActivityStateTracker;
import app.lifecycle.LifecycleEvent;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Starts the monitors, asks the session machine for INITIAL, and from then on tells the monitors
 * when the app comes to the foreground (its first started activity; not while the session is
 * disabled, which stopped them) and goes to the background (its last activity stopped).
 */
public final class StartCallback implements Runnable, ActivityStateTracker.LifecycleObserver {
    public final ActiveSession session;
    public final List<Monitor> monitors;
    public int startedActivities;

    public StartCallback(ActiveSession session, List<Monitor> monitors) {
        this.session = session;
        this.monitors = monitors;
    }

    @Override
    public void run() {
        session.monitors = monitors;
        for (Monitor monitor : monitors) {
            monitor.onStart();
        }
        SessionCoordinator.requestState(session.coordinator, SessionState.INITIAL);
        ActivityStateTracker.InstanceHolder.instance.dispatcher.observers.add(this);
    }

    @Override
    public synchronized void onEvent(WeakReference<Activity> activityReference, LifecycleEvent lifecycleEvent, Object... payloads) {
        if (lifecycleEvent == LifecycleEvent.ON_START && startedActivities++ == 0
                && session.coordinator.state.state != SessionState.DISABLED) {
            for (Monitor monitor : monitors) {
                monitor.onForeground();
            }
        } else if (lifecycleEvent == LifecycleEvent.ON_STOP && startedActivities > 0 && --startedActivities == 0) {
            for (Monitor monitor : monitors) {
                monitor.onBackground();
            }
        }
    }
}
