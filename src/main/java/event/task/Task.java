/*
 * Marker interface without methods; TaskScheduler implements it.
 */
package event.task;

public interface Task {
}
