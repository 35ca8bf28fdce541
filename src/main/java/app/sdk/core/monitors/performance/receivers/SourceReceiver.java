package app.sdk.core.monitors.performance.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Reads each broadcast into its source.
 */
public final class SourceReceiver extends BroadcastReceiver {
    public final ReceiverSource<?> source;

    public SourceReceiver(ReceiverSource<?> source) {
        this.source = source;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        read(source, intent);
    }

    private static <T> void read(ReceiverSource<T> source, Intent intent) {
        source.last = source.read(intent);
    }
}
