package app.crash.report;

import app.common.util.logging.Logger;
import app.cyrarix.core.crash.CrashGuard;

import java.util.concurrent.TimeUnit;

/**
 * The default uncaught-exception handler while the SDK runs: it sends a "fatal" report (waiting at
 * most REPORT_WAIT_MS), then hands the exception to the handler that was installed before it.
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public static final long REPORT_WAIT_MS = 5000;
    public final SentryReporter reporter;
    public final CrashGuard guard;
    public final Thread.UncaughtExceptionHandler previous;

    public CrashHandler(SentryReporter reporter, CrashGuard guard) {
        this.reporter = reporter;
        this.guard = guard;
        this.previous = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        if (guard.reporting.compareAndSet(false, true)) {
            try {
                reporter.executor.submit(new ReportSendTask(reporter, reporter.eventBuilder.buildEvent(error, "fatal")))
                        .get(REPORT_WAIT_MS, TimeUnit.MILLISECONDS);
            } catch (Throwable e) {
                Logger.error(e);
            } finally {
                guard.reporting.set(false);
            }
        }
        if (previous != null) {
            previous.uncaughtException(thread, error);
        }
    }
}
