/*
 * Samples device and app performance about once a second while the app is in the foreground,
 * running SampleProducer as a scheduled task on the TaskScheduler that eventSink must be.
 * onForeground builds the producer once, starts frame counting on the main thread, seeds and
 * subscribes to battery updates, stores the sampling task under PerformanceEvent.class and
 * reschedules every scheduler task. onBackground cancels that task, unregisters the battery
 * receiver and stops frame counting. The samplers are created once in the constructor, so their
 * delta state carries across foreground cycles.
 */
package app.performance;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import app.cyrarix.Monitor;
import app.sdk.core.events.registry.ClassRegistry;
import app.sdk.core.monitors.performance.events.PerformanceEvent;
import app.sdk.core.monitors.performance.receivers.ReceiverSource;
import app.sdk.core.monitors.performance.receivers.SourceReceiver;
import event.task.TaskScheduler;
import event.task.ResultCallback;
import event.task.TaskRunner;

import util.check.Checks;

import com.cyrarix.sdk.monitors.performance.model.BatteryData;
import com.cyrarix.sdk.monitors.performance.model.CPUData;
import com.cyrarix.sdk.monitors.performance.model.DiskIOData;
import com.cyrarix.sdk.monitors.performance.model.MemoryInfo;
import com.cyrarix.sdk.monitors.performance.model.NetworkData;

import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Monitor that periodically samples performance metrics of the device.
 *
 * Metrics that are collected: battery; FPS; CPU usage: per system core, per process;
 * Memory: total, used, available, free, cached; disk load: read, write;
 * Network traffic: receive, transmit, total, speed
 */
public final class PerformanceMonitor extends Monitor {
    /**
     * Combines the values of all samplers into a single {@link PerformanceEvent}
     */
    public static final class SampleProducer implements ResultCallback<PerformanceEvent> {
        /**
         * CPU, disk and memory are wrapped so that from API level O on they yield defaultValue()
         * instead of reading; network, FPS and battery are always sampled directly.
         */
        public final SdkSafeSampler<CPUData> cpu;
        public final SdkSafeSampler<Map<String,DiskIOData>> disk;
        public final SdkSafeSampler<MemoryInfo> memory;
        public final Sampler<NetworkData> network;
        public final Sampler<Float> fps;
        public final Sampler<BatteryData> battery;

        public SampleProducer(SdkSafeSampler<CPUData> cpu,
                       SdkSafeSampler<Map<String,DiskIOData>> disk,
                       SdkSafeSampler<MemoryInfo> memory,
                       Sampler<NetworkData> networkSampler,
                       Sampler<Float> fpsSampler,
                       Sampler<BatteryData> battery) {
            this.cpu = cpu;
            this.disk = disk;
            this.memory = memory;
            this.network = networkSampler;
            this.fps = fpsSampler;
            this.battery = battery;
        }

        /**
         * Any sampler exception propagates, and no event is built for that run. CPU, disk and
         * network measure against their previous call, so the scheduling period is their
         * measurement window.
         */
        @Override
        public PerformanceEvent sample() throws Exception {
            final BatteryData batteryData = battery.sample();
            final Float fpsData = fps.sample();
            final CPUData cpuData = cpu.sample();
            final Map<String,DiskIOData> diskIOData = disk.sample();
            final MemoryInfo memoryInfo = memory.sample();
            final NetworkData networkData = network.sample();

            return new PerformanceEvent(
                    batteryData,
                    cpuData,
                    diskIOData,
                    memoryInfo,
                    networkData,
                    fpsData
            );
        }
    }

    public FpsSampler fpsSampler;
    public CpuSampler cpuSampler;
    public DiskIoSampler diskSampler;
    public MemorySampler memorySampler;
    public NetworkSampler networkSampler;
    public BatterySampler batterySampler;
    public SampleProducer sampler;

    public PerformanceMonitor(Context appContext) {
        fpsSampler = new FpsSampler();
        batterySampler = new BatterySampler(appContext);
        cpuSampler = new CpuSampler();
        diskSampler = new DiskIoSampler();
        memorySampler = new MemorySampler(appContext);
        networkSampler = new NetworkSampler();
    }

    @Override
    public void onStart() {
        //nothing to do
    }

    @Override
    public void onForeground() {
        // The producer is built only on the first foreground and reused, so later cycles keep the
        // same wrapper objects.
        if (sampler == null) {
            sampler = new SampleProducer(
                new SdkSafeSampler<>(cpuSampler),
                new SdkSafeSampler<>(diskSampler),
                new SdkSafeSampler<>(memorySampler),
                networkSampler,
                fpsSampler,
                batterySampler
            );
        }

        // start counting frames on the main thread
        final FpsSampler fps = fpsSampler;
        // FPS is recomputed once more than 1000 ms of frames have passed.
        fps.intervalMillis = 1000L;
        fps.handler.post(new FrameStartTask(fps));

        // take the current battery state and listen for battery changes
        final BatterySampler battery = batterySampler;
        // A direct read comes first, so sample() has a value before the first broadcast arrives.
        battery.lastBattery.set(battery.batteryInfoReader.read());
        final ReceiverSource<BatteryData> receiverSource = battery.batteryReceiverSource;
        final SourceReceiver receiver = new SourceReceiver(receiverSource);
        // Kept on the source so that onBackground can find and unregister the same receiver.
        receiverSource.receiver = receiver;
        receiverSource.context.registerReceiver(receiver, new IntentFilter("android.intent.action.BATTERY_CHANGED"));

        // register the sampling task
        final SampleProducer producer = sampler;
        final int[] options = new int[0];
        Checks.checkNotNull(PerformanceEvent.class, "eventClass must be not null");
        Checks.checkNotNull(producer, "sampler must be not null");
        Checks.checkArgument(true, "interval must be greater than 0");
        final String monitorId = getMonitorId();
        // eventSink must be a TaskScheduler; any other type throws ClassCastException here.
        final TaskScheduler taskScheduler = (TaskScheduler) eventSink;
        Checks.checkNotNull(monitorId, "monitorId must be not null");
        Checks.checkNotNull(PerformanceEvent.class, "eventClass must be not null");
        Checks.checkNotNull(producer, "sampler must be not null");
        Checks.checkArgument(true, "samplingInterval must be greater than 0");
        ClassRegistry.register(PerformanceEvent.class);
        // Period of 1000 ms with no options, stored under the key that onBackground later looks
        // up.
        final TaskScheduler.ScheduledTask task = new TaskScheduler.ScheduledTask<>(monitorId, producer, 1000L, options);
        taskScheduler.tasks.put(PerformanceEvent.class, task);

        // restart all scheduled tasks
        final TaskScheduler activeScheduler = (TaskScheduler) eventSink;
        // Every scheduled task, not just this one, is cancelled and restarted with no initial
        // delay, so the performance sample fires at once and then every 1000 ms.
        for (TaskScheduler.ScheduledTask scheduledTask : activeScheduler.tasks.values()) {
            activeScheduler.cancel(scheduledTask);
            // The returned future is kept on the task for later cancellation.
            scheduledTask.future = activeScheduler.executor.scheduleAtFixedRate(
                    new TaskRunner(activeScheduler, scheduledTask), 0L, scheduledTask.delayMillis, TimeUnit.MILLISECONDS);
        }
    }

    @Override
    public void onBackground() {
        final TaskScheduler taskScheduler = (TaskScheduler) eventSink;
        final TaskScheduler.ScheduledTask task = taskScheduler.tasks.get(PerformanceEvent.class);
        // Null when onBackground comes before any onForeground.
        if (task != null) {
            taskScheduler.cancel(task);
        }

        final ReceiverSource<BatteryData> receiverSource = batterySampler.batteryReceiverSource;
        final BroadcastReceiver receiver = receiverSource.receiver;
        if (receiver != null) {
            // Failures are swallowed. Android throws IllegalArgumentException for a receiver that
            // is not registered, which happens on a second onBackground because the field is not
            // cleared here.
            try {
                receiverSource.context.unregisterReceiver(receiver);
            } catch (Exception ignored) {
            }
        }

        final FpsSampler fps = fpsSampler;
        // Posted to the same main-thread handler as FrameStartTask, so the looper runs stop and
        // start in the order they were called.
        fps.handler.post(new FrameStopTask(fps));
    }

    @Override
    public String getMonitorId() {
        // Also used as the monitor id of the scheduled task.
        return "performance";
    }
}
