/*
 * Bridges Android activity lifecycle callbacks into the shared ActivityStateTracker by mapping
 * each callback to its LifecycleEvent; only the create callback passes a payload, the saved-state
 * Bundle.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // The bundle becomes the single payload element and is null when the activity starts with
        // no saved state.
        ActivityStateTracker.InstanceHolder.instance.dispatchEvent(activity, LifecycleEvent.ON_CREATE, bundle);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        ActivityStateTracker tracker = ActivityStateTracker.InstanceHolder.instance;
        tracker.dispatchEvent(activity, LifecycleEvent.ON_DESTROY);
        // Removal comes after dispatch so the ON_DESTROY check still sees the prior state;
        // dropping the entry stops the map from growing with every destroyed activity and lets a
        // later activity with the same hash dispatch ON_CREATE again.
        tracker.activityStates.remove(activity.hashCode());
    }

    @Override
    public void onActivityPaused(Activity activity) {
        ActivityStateTracker.InstanceHolder.instance.dispatchEvent(activity, LifecycleEvent.ON_PAUSE);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        ActivityStateTracker.InstanceHolder.instance.dispatchEvent(activity, LifecycleEvent.ON_RESUME);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        ActivityStateTracker.InstanceHolder.instance.dispatchEvent(activity, LifecycleEvent.ON_START);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        ActivityStateTracker.InstanceHolder.instance.dispatchEvent(activity, LifecycleEvent.ON_STOP);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }
}
