package app.cyrarix.core.crash;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Lets one crash be reported at a time, so a failure while reporting is not reported again.
 */
public final class CrashGuard {
    public final AtomicBoolean reporting = new AtomicBoolean(false);
}
