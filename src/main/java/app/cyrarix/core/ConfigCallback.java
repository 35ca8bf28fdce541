package app.cyrarix.core;

/**
 * Told when the remote configuration has loaded (RequestHeaders' client config).
 */
public interface ConfigCallback {
}
