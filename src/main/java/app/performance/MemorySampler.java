/*
 * Builds a MemoryInfo from two sources: the MemTotal, MemFree and Cached lines of /proc/meminfo,
 * converted from kB to bytes, and the ActivityManager's availMem and low-memory threshold. Used
 * memory is derived as MemTotal minus availMem rather than from MemFree.
 */
package app.performance;

import android.app.ActivityManager;
import android.content.Context;

import app.io.stream.TextFileReader;

import com.cyrarix.sdk.monitors.performance.model.MemoryInfo;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads current memory usage statistics
 */
public final class MemorySampler implements Sampler<MemoryInfo> {
    /**
     * matches() needs the whole line to fit, so only lines that end right after "kB" count, and
     * lines that carry no unit are skipped.
     */
    public static final Pattern MEMINFO_PATTERN =
            Pattern.compile("^(\\w+):\\s+(\\d+)\\skB");

    public final TextFileReader meminfoFile;
    public final ActivityManager activityManager;

    public MemorySampler(Context appContext) {
        meminfoFile = new TextFileReader("/proc/meminfo");
        activityManager = (ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE);
    }

    /**
     * Reads meminfo statistics and produces current memory consumption in bytes
     */
    @Override
    public MemoryInfo sample() throws Exception {
        try {
            // Only IOException is rewrapped, keeping just its message; a number parse error
            // propagates as thrown.
            return readMemoryInfo(meminfoFile.read(), activityManager);
        } catch (IOException e) {
            throw new Exception("Couldn't fetch memory info. message: " + e.getMessage());
        }
    }

    @Override
    public MemoryInfo defaultValue() {
        return new MemoryInfo();
    }

    public final MemoryInfo readMemoryInfo(TextFileReader.TextFileContent info,
                                      ActivityManager activityManager) {
        // A key missing from the file leaves its value at 0.
        long totalMem = 0, freeMem = 0, cachedMem = 0;
        for (String line : info.lines) {
            Matcher matcher = MEMINFO_PATTERN.matcher(line);
            if (!matcher.matches()) {
                continue;
            }

            if (matcher.group(1).equals("MemTotal")) {
                // For example, "MemTotal: 3881412 kB" becomes 3974565888 bytes.
                totalMem = Long.parseLong(matcher.group(2)) * 1024;
            } else
            if (matcher.group(1).equals("MemFree")) {
                freeMem = Long.parseLong(matcher.group(2)) * 1024;
            } else
            if (matcher.group(1).equals("Cached")) {
                cachedMem = Long.parseLong(matcher.group(2)) * 1024;
            }
        }
        android.app.ActivityManager.MemoryInfo memoryInfo =
                new android.app.ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        final long availMem = memoryInfo.availMem;
        // With availMem at 1500000000 and that total, the used figure is 2474565888 bytes.
        return new MemoryInfo(totalMem,
                totalMem - availMem,
                availMem, freeMem, cachedMem, memoryInfo.threshold);
    }
}
