package app.sdk.core.monitors.performance.battery;

import android.content.Context;
import android.content.Intent;

import app.sdk.core.monitors.performance.receivers.ReceiverSource;
import app.sdk.core.monitors.performance.receivers.TypeCapture;
import com.cyrarix.sdk.monitors.performance.model.BatteryData;

/**
 * Battery state from each BATTERY_CHANGED broadcast.
 */
public final class BatteryReceiverSource extends ReceiverSource<BatteryData> {
    public final BatteryInfoReader reader;

    public BatteryReceiverSource(Context context, TypeCapture<BatteryData> type, BatteryInfoReader reader) {
        super(context);
        this.reader = reader;
    }

    @Override
    public BatteryData read(Intent intent) {
        return reader.read(intent);
    }
}
