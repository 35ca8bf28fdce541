package app.cyrarix.core.system.info;

/**
 * Made for the active session from the device source; the session reads nothing from it.
 */
public final class DeviceInfoCollector {
    public DeviceInfoCollector(DeviceInfoSource source) {
    }
}
