package app.cyrarix.core.system.info;

/**
 * Holds the device source of the active session.
 */
public final class DeviceInfoCollector {
    public final DeviceInfoSource source;

    public DeviceInfoCollector(DeviceInfoSource source) {
        this.source = source;
    }
}
