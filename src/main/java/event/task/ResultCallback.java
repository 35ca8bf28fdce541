package event.task;

/**
 * Source of a scheduled task's result.
 * @param <T> result type
 */
public interface ResultCallback<T> {
    T sample() throws Exception;
}
