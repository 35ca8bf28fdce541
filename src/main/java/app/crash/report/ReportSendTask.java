package app.crash.report;

import event.model.ErrorEvent;

/**
 * Sends one report.
 */
public final class ReportSendTask implements Runnable {
    public final SentryReporter reporter;
    public final ErrorEvent event;

    public ReportSendTask(SentryReporter reporter, ErrorEvent event) {
        this.reporter = reporter;
        this.event = event;
    }

    @Override
    public void run() {
        reporter.send(event);
    }
}
