package app.crash.report;

/**
 * What a crash report says about the SDK: EventBuilder reads it as SessionCoordinator.SessionTask.
 */
public interface ReportTarget {
}
