package app.device;

/**
 * Source of the device's details for the session start and crash reports.
 */
public interface DeviceInfoProvider {
}
