package app.cyrarix.common.util;

import app.common.util.logging.Logger;

/**
 * The logger that the builder installs in SdkRuntime.
 */
public class DefaultLogger extends Logger {
}
