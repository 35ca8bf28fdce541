package app.cyrarix.core.system.info;

import android.app.Application;

/**
 * Made from the application whose device the session describes (see DeviceInfoCollector).
 */
public final class DeviceInfoSource {
    public DeviceInfoSource(Application application) {
    }
}
