/*
 * Turns the cumulative transmit and receive byte counters that TrafficStats keeps for this app's
 * uid into per-second rates. Each sample is differenced against lastSnapshot, which every call
 * then replaces. The first call has no previous snapshot and reports speeds of 0 alongside the
 * totals.
 */
package app.performance;

import android.net.TrafficStats;
import android.os.Process;

import com.cyrarix.sdk.monitors.performance.model.NetworkData;

/**
 * Measures network traffic: transmitted and received bytes
 *
 * @see android.net.TrafficStats
 */
public class NetworkSampler implements Sampler<NetworkData> {
    public TrafficSnapshot lastSnapshot;

    /**
     * Measures network speed as number of transmitted and received bytes and calculate
     * receive/trasmit speed.
     *
     * @see android.net.TrafficStats
     */
    @Override
    public NetworkData sample() {
        // Taking new network snapshot
        TrafficSnapshot networkSnapshot = new TrafficSnapshot(
                TrafficStats.getUidTxBytes(Process.myUid()),
                TrafficStats.getUidRxBytes(Process.myUid()),
                System.currentTimeMillis()
        );

        long txSpeed = 0;
        long rxSpeed = 0;

        if (lastSnapshot != null) {
            // For example, 300000 more bytes sent over 1500 ms gives 1.5 s and a txSpeed of 200000
            // bytes per second.
            float timeSeconds = (networkSnapshot.timestamp - lastSnapshot.timestamp) / 1000f;
            // If two samples share a timestamp, the divisor is 0: a positive difference becomes
            // Infinity, cast to Long.MAX_VALUE, and a zero difference gives NaN, cast to 0.
            txSpeed = (long) ((networkSnapshot.txBytes - lastSnapshot.txBytes) / timeSeconds);
            rxSpeed = (long) ((networkSnapshot.rxBytes - lastSnapshot.rxBytes) / timeSeconds);
        }
        lastSnapshot = networkSnapshot;

        return new NetworkData(
            txSpeed,
            rxSpeed,
            networkSnapshot.txBytes,
            networkSnapshot.rxBytes
        );
    }

    @Override
    public NetworkData defaultValue() {
        return new NetworkData();
    }

    public static final class TrafficSnapshot {
        public final long txBytes;
        public final long rxBytes;
        public final long timestamp;

        public TrafficSnapshot(long txBytes, long rxBytes, long timestamp) {
            this.txBytes = txBytes;
            this.rxBytes = rxBytes;
            this.timestamp = timestamp;
        }
    }
}
