package com.cyrarix.sdk.monitors.performance.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Battery level in percent (null when unknown) and whether it is charging.
 */
public class BatteryData {
    @JsonProperty("level")
    public final Float level;
    @JsonProperty("charging")
    public final boolean charging;

    public BatteryData(Float level, boolean charging) {
        this.level = level;
        this.charging = charging;
    }
}
