package app.sdk.core.monitors.performance.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * A value read from a broadcast: the receiver registered for it and the last value read.
 */
public abstract class ReceiverSource<T> {
    public final Context context;
    public BroadcastReceiver receiver;
    public volatile T last;

    protected ReceiverSource(Context context) {
        this.context = context;
    }

    public abstract T read(Intent intent);
}
