/*
 * Reports whether the React Native application class can be found through this class's loader.
 */
package app.detect;

public class ReactNativeDetector implements CompositeDetector.Detector {

    @Override
    public boolean isAvailable() {
        try {
            // Passing false skips static initialisation, and either lookup error yields false
            // instead of propagating.
            Class.forName("com.facebook.react.ReactApplication",
                    false, getClass().getClassLoader());
            return true;
        } catch (NoClassDefFoundError | ClassNotFoundException e) {
            return false;
        }
    }
}
