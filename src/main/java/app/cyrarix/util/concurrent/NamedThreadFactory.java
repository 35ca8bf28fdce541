package app.cyrarix.util.concurrent;

import java.util.concurrent.ThreadFactory;

/**
 * Gives each thread exactly the given name (SessionCoordinator checks it).
 */
public final class NamedThreadFactory implements ThreadFactory {
    public final String name;

    public NamedThreadFactory(String name) {
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, name);
    }
}
