package net.process;

import app.io.stream.ThreadHolder;

/**
 * Reading of a process's output, line by line (see ProcessStreamReader).
 */
public final class ProcessOutputMonitor {
    private ProcessOutputMonitor() {
    }

    public interface OutputHandler extends ThreadHolder.OutputListener {
        void onLine(String line);

        void onError(Exception error);
    }
}
