package app.sdk.core.monitors.performance.receivers;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Keeps T at run time: make an anonymous subclass, new TypeCapture&lt;X&gt;(){}.
 */
public abstract class TypeCapture<T> {
    public final Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
}
