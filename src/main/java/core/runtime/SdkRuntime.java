package core.runtime;

import app.common.util.logging.Logger;

/**
 * Global state of the SDK: its logger, the extended mode (set when an sdkConfig is given) and the
 * sink of errors that the SDK catches in its own code.
 */
public final class SdkRuntime {
    public static Logger logger;
    public static boolean extendedMode;

    private SdkRuntime() {
    }

    public static void handleError(Throwable error) {
        Logger.error(error);
    }
}
