package com.cyrarix.sdk.monitors.performance.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * CPU use in percent: each core's and this process's; all zero when not sampled.
 */
public class CPUData {
    @JsonProperty("cores")
    public final int cores;
    @JsonProperty("coreUsage")
    public final float[] coreUsage;
    @JsonProperty("processUsage")
    public final float processUsage;
    @JsonProperty("threads")
    public final int threads;

    public CPUData() {
        this(0, new float[0], 0f, 0);
    }

    public CPUData(int cores, float[] coreUsage, float processUsage, int threads) {
        this.cores = cores;
        this.coreUsage = coreUsage;
        this.processUsage = processUsage;
        this.threads = threads;
    }
}
