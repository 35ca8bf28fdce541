package app.model2;

/** The status that a ResultCallback is handed with its result. */
public final class CallbackStatus {
}
