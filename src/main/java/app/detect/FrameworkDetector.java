package app.detect;

/**
 * Detects the development framework the app is built with.
 *
 * @see FlutterDetector
 * @see ReactNativeDetector
 */
public interface FrameworkDetector {
}
