package app.support.common.util;

import android.util.Log;

/**
 * Helpers of the crash event builder.
 */
public final class Utils {
    private Utils() {
    }

    public static void logError(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    /**
     * Battery level in percent: level 50 of scale 200 gives 25.
     */
    public static Float batteryLevel(int level, int scale) {
        return level * 100f / scale;
    }
}
