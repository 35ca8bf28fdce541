package com.cyrarix.sdk.monitors.performance.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One disk's read and write rates.
 */
public class DiskIOData {
    @JsonProperty("read")
    public final long read;
    @JsonProperty("write")
    public final long write;

    public DiskIOData(long read, long write) {
        this.read = read;
        this.write = write;
    }
}
