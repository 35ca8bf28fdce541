/*
 * Reports whether the Flutter application class can be found through this class's loader.
 */
package app.detect;

public class FlutterDetector implements CompositeDetector.Detector {

    @Override
    public boolean isAvailable() {
        try {
            // Passing false skips static initialisation, and either lookup error yields false
            // instead of propagating.
            Class.forName("io.flutter.app.FlutterApplication",
                    false, getClass().getClassLoader());
            return true;
        } catch (NoClassDefFoundError | ClassNotFoundException e) {
            return false;
        }
    }
}
