package app.cyrarix.core.system.info;

import android.app.Application;

/**
 * The application whose device the session describes.
 */
public final class DeviceInfoSource {
    public final Application application;

    public DeviceInfoSource(Application application) {
        this.application = application;
    }
}
