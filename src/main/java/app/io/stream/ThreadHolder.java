/*
 * Holds a mutable thread field and an empty listener marker interface.
 */
package app.io.stream;

public class ThreadHolder {

    public Thread thread;

    public interface OutputListener {
    }
}
