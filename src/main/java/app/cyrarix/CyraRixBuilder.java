package app.cyrarix;

import android.content.Context;

import androidx.annotation.NonNull;

import app.cyrarix.common.util.DefaultLogger;
import app.command.MonitorHub;
import core.runtime.SdkRuntime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builder for CyraRixSdk.
 */
public final class CyraRixBuilder {
    public final List<Monitor> monitors = new ArrayList<>();
    public boolean enabled = true;
    public final MonitorHub monitorHub = new MonitorHub();
    public final Context context;
    public final Options options;
    public final Map<String, String> properties;

    public CyraRixBuilder(@NonNull Context context, @NonNull Options options) {
        this.context = context;
        this.options = options;
        properties = new HashMap<>();
        // Installs the default logger globally each time a builder is made.
        SdkRuntime.logger = new DefaultLogger();
    }

    /**
     * Add new monitor for getting actual runtime application information.
     * A monitor of the same class that was added before is replaced.
     *
     * @param monitor advanced monitor
     * @return CyraRixBuilder instance that allows multiple parameters to be configured in the same way
     */
    @NonNull
    public CyraRixBuilder addMonitor(@NonNull Monitor monitor) {
        Class monitorClass = monitor.getClass();
        int indexToRemove = -1;

        // Matches by exact class, so subclasses are kept separately; the last match wins.
        for (Monitor storedMonitor : monitors) {
            if (storedMonitor.getClass() == monitorClass) {
                indexToRemove = monitors.indexOf(storedMonitor);
            }
        }

        if (indexToRemove >= 0) {
            // Removal by index keeps the new monitor at the end of the order.
            monitors.remove(indexToRemove);
        }
        monitors.add(monitor);
        return this;
    }

    /**
     * Options holder for a new {@link CyraRixSdk} instance.
     */
    public interface Options {
    }

}
