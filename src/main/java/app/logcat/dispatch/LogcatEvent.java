/*
 * Carries no data: the type passed to the constructor is not stored.
 */
package app.logcat.dispatch;

public class LogcatEvent {

    public LogcatEvent(int type) {
    }
}
