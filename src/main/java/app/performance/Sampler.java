package app.performance;

/**
 * Represents a sampler that produces some output on 'sample' event.
 *
 * @param <T> Sample event type
 */
public interface Sampler<T> {
    /**
     * Produces a sample
     */
    T sample() throws Exception;

    /**
     * Produces a default value of sample that can be used without sampler execution.
     * It is used for Android O+ only.
     */
    T defaultValue();
}
