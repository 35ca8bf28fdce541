/*
 * Mutable per-call holder for captured headers and for DNS, connect and secure-phase timing
 * values; until they are set, the fields are null or zero.
 */
package app.network.intercept;

import androidx.annotation.Nullable;

import okhttp3.Headers;

public class NetworkTimings {

    @Nullable
    public Headers responseHeaders;
    @Nullable
    public Headers requestHeaders;
    public long dnsStart;
    public long dnsEnd;
    public long connectDuration;
    public long connectStart;
    public long connectEnd;
    public long secureDuration;
    public long secureStart;
}
