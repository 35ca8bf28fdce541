package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import app.common.util.logging.Logger;

import java.util.Locale;
import java.util.UUID;

/**
 * Helpers of the SDK's session start.
 */
public final class Utils {
    private Utils() {
    }

    /**
     * "pixel 7" gives "Pixel 7"; null and empty stay as they are.
     */
    public static String capitalize(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        return text.substring(0, 1).toUpperCase(Locale.US) + text.substring(1);
    }

    /**
     * A random id made on first use and kept in the SDK's preferences, so it stays the same
     * across starts.
     */
    public static String uniqueId(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("cyrarix", Context.MODE_PRIVATE);
        String id = preferences.getString("uniqueId", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString("uniqueId", id).apply();
        }
        return id;
    }

    public static void logError(Throwable error) {
        Logger.error(error);
    }

    public static void logWarning(String format, Object... args) {
        Logger.warn(format, args);
    }
}
