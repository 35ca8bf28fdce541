package app.device;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.DisplayMetrics;

import androidx.annotation.Nullable;

import app.session.DeviceType;

/**
 * The device's details, read from the context and Build.
 */
public class DefaultDeviceInfoProvider implements DeviceInfoProvider {
    public final Context context;
    /**
     * Filled on first use under this object's lock (see HttpApiClient).
     */
    @Nullable public String cachedUniqueId;
    /**
     * Filled on first use under this object's lock (see EventBuilder).
     */
    @Nullable public String kernelVersion;

    public DefaultDeviceInfoProvider(Context context) {
        this.context = context;
    }

    public String getDeviceType() {
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return (size >= Configuration.SCREENLAYOUT_SIZE_LARGE ? DeviceType.TABLET : DeviceType.PHONE).value;
    }

    public Screen getScreen() {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Screen(metrics.widthPixels + "x" + metrics.heightPixels);
    }

    public boolean isEmulator() {
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("robolectric")
                || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK")
                || Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu");
    }

    @Nullable
    public String readKernelVersion() {
        return System.getProperty("os.version");
    }

    public static final class Screen {
        public final String resolution;

        public Screen(String resolution) {
            this.resolution = resolution;
        }
    }
}
