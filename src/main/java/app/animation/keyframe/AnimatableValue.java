package app.animation.keyframe;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

public class AnimatableValue<V> {
    public final ValuePair<V> valuePair = new ValuePair<>();
    @Nullable
    public V value = null;

    public AnimatableValue(@Nullable V value) {
        this.value = value;
    }

    // Records the keyframe's start and end values and returns the stored value.
    @Nullable
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public final V updateValue(float startProgress, float endProgress, V from, V to,
                               float linearKeyframeProgress, float keyframeProgress, float interpolatedKeyframeProgress) {
        valuePair.first = from;
        valuePair.second = to;

        return this.value;
    }
}
