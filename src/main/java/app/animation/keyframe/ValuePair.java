package app.animation.keyframe;

/**
 * Mutable pair of values.
 */
public class ValuePair<First> {
    /**
     * Both slots share one type and are overwritten in place by callers.
     */
    public First first;
    public First second;
}
