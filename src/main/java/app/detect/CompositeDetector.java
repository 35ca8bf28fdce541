/*
 * Pairs two Detector checks, held in public final fields, as one FrameworkDetector; each Detector
 * reports whether its framework is present.
 */
package app.detect;

import androidx.annotation.NonNull;

public class CompositeDetector implements FrameworkDetector {

    public final Detector first;
    public final Detector second;

    public CompositeDetector(@NonNull Detector first, @NonNull Detector second) {
        this.first = first;
        this.second = second;
    }

    public interface Detector {

        boolean isAvailable();
    }
}
