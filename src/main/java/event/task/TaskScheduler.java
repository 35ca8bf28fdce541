/*
 * Holds scheduled tasks keyed by class, a one-thread executor to run them, and the event sender
 * their results go through; cancel stops a task's pending or running future.
 */
package event.task;

import util.check.Checks;
import lib.inspector.sdk.messaging.sender.EventSender;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Holds scheduled tasks and the executor that runs them
 */
public final class TaskScheduler implements Task {

    /**
     * Keyed by class, so at most one task per class; a plain HashMap has no synchronisation across
     * threads.
     */
    public final Map<Class, ScheduledTask> tasks = new HashMap<Class, ScheduledTask>();
    public final ScheduledExecutorService executor;
    public final EventSender eventSender;

    public TaskScheduler(final EventSender eventSender) {
        Checks.checkNotNull(eventSender, "eventSender must be not null");
        this.eventSender = eventSender;
        // A single worker thread means scheduled tasks run one after another, never concurrently.
        executor = Executors.newScheduledThreadPool(1);
    }

    public final void cancel(ScheduledTask task) {
        // Acts only on a set future that is still pending or running; clearing it afterwards makes
        // a repeat call do nothing.
        if (task.future != null && !task.future.isDone() && !task.future.isCancelled()) {
            // Passing true interrupts the executor thread if the task is already running.
            task.future.cancel(true);
            task.future = null;
        }
    }

    public static class ScheduledTask<T> {
        public final String name;
        public final ResultCallback<T> callback;
        public final long delayMillis;
        public final int[] indexes;
        public Future future;

        public ScheduledTask(String name, ResultCallback<T> callback, long delayMillis, int[] indexes) {
            this.name = name;
            this.indexes = indexes;
            this.callback = callback;
            this.delayMillis = delayMillis;
        }
    }
}
