package app.cyrarix.util.concurrent;

import java.util.concurrent.ThreadFactory;

/**
 * Threads of the given factory, as daemons at background priority, so the SDK never keeps the
 * process alive.
 */
public final class PriorityThreadFactory implements ThreadFactory {
    public final ThreadFactory factory;

    public PriorityThreadFactory(ThreadFactory factory, int id) {
        this.factory = factory;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = factory.newThread(runnable);
        thread.setDaemon(true);
        thread.setPriority(Thread.MIN_PRIORITY);
        return thread;
    }
}
