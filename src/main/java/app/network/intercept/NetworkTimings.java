package app.network.intercept;

import androidx.annotation.Nullable;

import k.r;

/**
 * Mutable holder attached to a request as a tag. Either header field may be null.
 */
public class NetworkTimings {

    @Nullable
    public r responseHeaders;
    @Nullable
    public r requestHeaders;
    public long dnsStart;
    public long dnsEnd;
    public long connectDuration;
    public long connectStart;
    public long connectEnd;
    public long secureDuration;
    public long secureStart;
}
