/*
 * Receives dispatched logcat signals, either as an event or as a bare type.
 */
package app.logcat.dispatch;

public interface LogcatCallback {
    void onEvent(LogcatEvent event);

    void onId(int signalType);
}
