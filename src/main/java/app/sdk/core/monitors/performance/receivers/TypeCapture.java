package app.sdk.core.monitors.performance.receivers;

/**
 * Names T in an anonymous subclass's generic superclass: new TypeCapture&lt;X&gt;(){}.
 */
public abstract class TypeCapture<T> {
}
