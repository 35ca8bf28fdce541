package app.sdk.core.monitors.performance.battery;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import app.support.common.util.Utils;
import com.cyrarix.sdk.monitors.performance.model.BatteryData;

/**
 * Battery state from the sticky BATTERY_CHANGED broadcast (unknown level when there is none).
 */
public final class BatteryInfoReader {
    public final Context context;

    public BatteryInfoReader(Context context) {
        this.context = context;
    }

    public BatteryData read() {
        return read(context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED)));
    }

    public BatteryData read(Intent intent) {
        if (intent == null) {
            return new BatteryData(null, false);
        }
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        return new BatteryData(level >= 0 && scale > 0 ? Utils.batteryLevel(level, scale) : null,
                status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL);
    }
}
