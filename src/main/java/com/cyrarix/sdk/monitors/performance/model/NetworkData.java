package com.cyrarix.sdk.monitors.performance.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * This app's traffic: speeds in bytes a second and totals in bytes.
 */
public class NetworkData {
    @JsonProperty("txSpeed")
    public final long txSpeed;
    @JsonProperty("rxSpeed")
    public final long rxSpeed;
    @JsonProperty("txTotal")
    public final long txTotal;
    @JsonProperty("rxTotal")
    public final long rxTotal;

    public NetworkData() {
        this(0, 0, 0, 0);
    }

    public NetworkData(long txSpeed, long rxSpeed, long txTotal, long rxTotal) {
        this.txSpeed = txSpeed;
        this.rxSpeed = rxSpeed;
        this.txTotal = txTotal;
        this.rxTotal = rxTotal;
    }
}
