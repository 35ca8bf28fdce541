package app.common.util.logging;

import android.util.Log;

import java.util.Locale;

/**
 * The SDK's log, under the tag "CyraRix".
 */
public class Logger {
    public static final String TAG = "CyraRix";

    public static void info(String format, Object... args) {
        Log.i(TAG, String.format(Locale.US, format, args));
    }

    public static void warn(String format, Object... args) {
        Log.w(TAG, String.format(Locale.US, format, args));
    }

    public static void error(Throwable error) {
        Log.e(TAG, String.valueOf(error.getMessage()), error);
    }
}
