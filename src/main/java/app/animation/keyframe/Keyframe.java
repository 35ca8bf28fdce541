package app.animation.keyframe;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;

/**
 * Data class to combine all of the information about a keyframe.
 *
 * @param <T> the type of keyframe data
 */
public class Keyframe<T> {
    @Nullable
    public final com.airbnb.lottie.LottieComposition composition;
    /**
     * Float.MIN_VALUE marks a progress value not yet computed; the getters fill it lazily and
     * cache it.
     */
    public float startProgress = Float.MIN_VALUE;
    public float endProgress = Float.MIN_VALUE;
    public PointF startPoint = null;
    public PointF endPoint = null;
    public final float startFrame;
    public final @Nullable
    T startValue;
    public final @Nullable
    T endValue;
    public final @Nullable
    Interpolator interpolator;

    // A null end frame makes the keyframe run to the end of the progress range.
    public @Nullable
    Float endFrame;

    public Keyframe(@Nullable com.airbnb.lottie.LottieComposition composition, @Nullable T startValue,
                    @Nullable T endValue, @Nullable Interpolator interpolator,
                    float startFrame, @Nullable Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * A static keyframe holds one value over the whole range and never interpolates, since its
     * interpolator is null.
     */
    public Keyframe(T value) {
        this.composition = null;
        this.startValue = value;
        this.endValue = value;
        this.interpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    /**
     * The range is half-open, so a progress equal to the end belongs to the next keyframe.
     */
    public boolean containsProgress(@FloatRange(from = 0, to = 1) float progress) {
        return progress >= getStartProgress() && progress < getEndProgress();
    }

    /**
     * Without a composition the keyframe spans to 1. Example: startProgress 0.25, frames 10 to 30
     * over a duration of 80 gives 0.25 + 20/80 = 0.5.
     */
    public float getEndProgress() {
        if (composition == null) {
            return 1f;
        }
        // Computed once; later changes to endFrame or startFrame are not reflected after the first
        // call.
        if (endProgress == Float.MIN_VALUE) {
            if (endFrame == null) {
                endProgress = 1f;
            } else {
                float startProgress = getStartProgress();
                float keyframeLength = endFrame - startFrame;

                float durationFrames = composition.getDurationFrames();
                endProgress = startProgress + (keyframeLength / durationFrames);
            }
        }
        return endProgress;
    }

    public float getStartProgress() {
        if (composition == null) {
            return 0f;
        }
        // Example: startFrame 30 with composition's start frame 10 and duration 80 gives (30 - 10) / 80 =
        // 0.25.
        if (startProgress == Float.MIN_VALUE) {
            float durationFrames = composition.getDurationFrames();
            startProgress = (startFrame - composition.getStartFrame()) / durationFrames;
        }
        return startProgress;
    }

    // A keyframe without an interpolator is a hold keyframe.
    public boolean isHold() {
        return interpolator == null;
    }

    @Override
    public String toString() {
        return "Keyframe{" +
                "startValue=" + startValue +
                ", endValue=" + endValue +
                ", startFrame=" + startFrame +
                ", endFrame=" + endFrame +
                ", interpolator=" + interpolator +
                '}';
    }
}
