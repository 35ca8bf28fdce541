package event.task;

import protocol.model.ErrorEvent;

/**
 * Runs one scheduled task and forwards its outcome through the scheduler's event sender.
 */
public class TaskRunner implements Runnable {

    public final TaskScheduler scheduler;
    public final TaskScheduler.ScheduledTask task;

    public TaskRunner(TaskScheduler scheduler, TaskScheduler.ScheduledTask task) {
        this.scheduler = scheduler;
        this.task = task;
    }

    @Override
    public void run() {
        try {
            // A callback that throws is reported as an error.
            Object result = task.callback.sample();
            // A successful result is sent with the task's indexes.
            scheduler.eventSender.send(task.name, result, task.indexes);
        } catch (Throwable error) {
            // Report the failure as an error event for this task
            scheduler.eventSender.send(task.name, new ErrorEvent(error.getMessage()), task.indexes);
        }
    }
}
