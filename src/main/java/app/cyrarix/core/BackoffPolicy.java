package app.cyrarix.core;

/**
 * Kept by the session coordinator; the back-off delays themselves are computed in StateTransition.
 */
public final class BackoffPolicy {
}
