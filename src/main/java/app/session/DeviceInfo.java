/*
 * Immutable device and app description that Jackson writes using the JSON names in each
 * JsonProperty annotation; every value is fixed by the single constructor.
 */
package app.session;

import com.fasterxml.jackson.annotation.JsonProperty;

public class DeviceInfo {

    @JsonProperty("deviceKey")
    public final String deviceKey;
    @JsonProperty("deviceName")
    public final String deviceName;
    @JsonProperty("deviceType")
    public final String deviceType;
    @JsonProperty("modelName")
    public final String modelName;
    @JsonProperty("modelNumber")
    public final String modelNumber;
    /**
     * The JSON names for the OS fields are capitalised, OSName and OSVersion, unlike the
     * camel-case field names.
     */
    @JsonProperty("OSName")
    public final String osName;
    @JsonProperty("OSVersion")
    public final String osVersion;
    @JsonProperty("platform")
    public final String platform;
    @JsonProperty("appVersion")
    public final String appVersion;
    @JsonProperty("buildNumber")
    public final String buildNumber;
    @JsonProperty("bundleId")
    public final String bundleId;
    /**
     * Written under the JSON name icon, though the constructor parameter that fills it is called
     * iconUrl.
     */
    @JsonProperty("icon")
    public final String icon;
    @JsonProperty("appName")
    public final String appName;
    @JsonProperty("sdkVersion")
    public final String sdkVersion;
    @JsonProperty("compressionDictHash")
    public final String compressionDictHash;
    /**
     * Boxed type, but the constructor takes a primitive boolean, so this field is never null.
     */
    @JsonProperty("isRealDevice")
    public final Boolean isRealDevice;

    /**
     * Parameter order differs from field order and most arguments are Strings, so two swapped
     * positional arguments still compile; match them by name, e.g. deviceName is the eighth
     * argument and deviceKey the ninth.
     */
    public DeviceInfo(
            String modelName,
            String modelNumber,
            String osName,
            String osVersion,
            String platform,
            String sdkVersion,
            String compressionDictHash,
            String deviceName,
            String deviceKey,
            String deviceType,
            String appName,
            String appVersion,
            String buildNumber,
            String bundleId,
            String iconUrl,
            boolean isRealDevice) {
        this.deviceKey = deviceKey;
        this.deviceName = deviceName;
        this.deviceType = deviceType;
        this.modelName = modelName;
        this.modelNumber = modelNumber;
        this.osName = osName;
        this.osVersion = osVersion;
        this.platform = platform;
        this.appVersion = appVersion;
        this.buildNumber = buildNumber;
        this.bundleId = bundleId;
        this.icon = iconUrl;
        this.appName = appName;
        this.sdkVersion = sdkVersion;
        this.compressionDictHash = compressionDictHash;
        this.isRealDevice = isRealDevice;
    }
}
