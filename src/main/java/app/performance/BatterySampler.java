/*
 * Gives the performance monitor battery data from three paths: a direct reader, a broadcast-fed
 * receiver source built on that same reader, and a stored fallback.
 * PerformanceMonitor.onForeground fills that fallback with a direct read before it registers the
 * receiver.
 */
package app.performance;

import android.content.Context;

import app.sdk.core.monitors.performance.battery.BatteryInfoReader;
import app.sdk.core.monitors.performance.battery.BatteryReceiverSource;
import app.sdk.core.monitors.performance.receivers.ReceiverSource;
import app.sdk.core.monitors.performance.receivers.TypeCapture;

import com.cyrarix.sdk.monitors.performance.model.BatteryData;

import java.util.concurrent.atomic.AtomicReference;

/**
 * sample() returns the state of the last battery broadcast, else what onForeground stored in
 * lastBattery (null until then).
 */
public class BatterySampler implements Sampler<BatteryData> {
    public final BatteryInfoReader batteryInfoReader;
    public final ReceiverSource<BatteryData> batteryReceiverSource;
    public final AtomicReference<BatteryData> lastBattery = new AtomicReference<>();

    public BatterySampler(Context context) {
        // The braces make an anonymous subclass, so BatteryData is fixed as the type argument in
        // the class itself.
        final TypeCapture<BatteryData> typeCapture = new TypeCapture<BatteryData>(){};
        batteryInfoReader = new BatteryInfoReader(context);
        batteryReceiverSource = new BatteryReceiverSource(context, typeCapture, batteryInfoReader);
    }

    @Override
    public BatteryData sample() {
        BatteryData broadcast = batteryReceiverSource.last;
        return broadcast != null ? broadcast : lastBattery.get();
    }

    @Override
    public BatteryData defaultValue() {
        // Reads the live state on each call, ignoring both the broadcast value and lastBattery.
        return batteryInfoReader.read();
    }
}
