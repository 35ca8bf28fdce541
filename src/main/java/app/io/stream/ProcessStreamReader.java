/*
 * Reads a child process's standard output line by line on whatever thread runs it, passing each
 * line to the listener's onLine and any failure to its onError. The listener is stored under the
 * empty OutputListener type but cast to ProcessOutputMonitor.OutputHandler at every call, so it
 * must implement that handler.
 */
package app.io.stream;

import app.common.CommonUtils;

import net.process.ProcessOutputMonitor;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

public class ProcessStreamReader implements Runnable {

    public final Process process;
    public final ThreadHolder.OutputListener outputListener;

    public ProcessStreamReader(Process process, ThreadHolder.OutputListener outputListener) {
        this.process = process;
        this.outputListener = outputListener;
    }

    @Override
    public void run() {
        BufferedReader reader = null;
        try {
            // A null stream is turned into an IOException so that it reaches onError like any
            // other read failure.
            InputStream is = process.getInputStream();
            if (is == null) {
                throw new IOException();
            }
            reader = new BufferedReader(new InputStreamReader(is, Charset.defaultCharset()));
            String line = reader.readLine();
            // The loop ends when readLine returns null, which happens once the process closes its
            // output; each line arrives without its terminator.
            while (line != null) {
                ((ProcessOutputMonitor.OutputHandler) outputListener).onLine(line);
                line = reader.readLine();
            }
        } catch (Exception e) {
            ((ProcessOutputMonitor.OutputHandler) outputListener).onError(e);
        } finally {
            // reader is still null if the stream was missing, and then nothing is closed; a
            // failure while closing is only logged and never reaches the listener.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    CommonUtils.logError(e);
                }
            }
        }
    }
}
