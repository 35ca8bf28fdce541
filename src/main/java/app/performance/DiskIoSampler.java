package app.performance;

import app.io.stream.TextFileReader;

import com.cyrarix.sdk.monitors.performance.model.DiskIOData;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads disk usage statistics and calculates load in bytes per second
 */
public final class DiskIoSampler implements Sampler<Map<String, DiskIOData>> {
    /**
     * Regexp pattern for parsing disk stats files
     *
     * Example:
     *8        0 sda 539742 113336 59888033 2610977 503384 301848 35213488 5951535 0 9136262 8562288
     */
    public static final Pattern DISKSTATS_PATTERN = Pattern.compile(" *\\d+ +" + // kernel dev id (major)
            " *\\d+ +" + // kernel dev id (minor)
            "([A-Za-z0-9/-]+) +" + // device name
            "\\d+ +" + // reads completed successfully
            "\\d+ +" + // reads merged
            "(\\d+) +" + // read sectors
            "\\d+ +" + // read ms
            "\\d+ +" + // writes completed
            "\\d+ +" + // writes merged
            "(\\d+) +" + // written sectors
            "\\d+ +" + // write ms
            "\\d+ +" + // active i/o
            "\\d+ +" + // active ms
            "\\d+" + // weighted active ms
            "(?: +\\d+)*"); // optional further counters (discard, flush) on newer kernels

    public final TextFileReader diskStatsFile;
    /**
     * Cumulative sector counts per device name from the previous call; entries are never removed.
     */
    public final Map<String, DiskStat> lastStats = new HashMap<>();

    public DiskIoSampler() {
        diskStatsFile = new TextFileReader("/proc/diskstats");
    }

    /**
     * Reads disk loading statistics and produces current load in bytes per second
     */
    @Override
    public Map<String, DiskIOData> sample() throws Exception {
        try {
            //read all system disk statistics
            return parseDiskStats(diskStatsFile.read());
        } catch (IOException e) {
            // Only the message of the IOException is kept.
            throw new Exception("Couldn't take stat file. message: " + e.getMessage());
        }
    }

    @Override
    public Map<String, DiskIOData> defaultValue() {
        return Collections.emptyMap();
    }

    /**
     * A device seen for the first time yields no entry, so the first call returns an empty map.
     */
    public final Map<String, DiskIOData> parseDiskStats(TextFileReader.TextFileContent content) {
        Map<String, DiskIOData> result = new HashMap<>();
        for (String statString : content.lines) {
            final Matcher matcher = DISKSTATS_PATTERN.matcher(statString);
            if (!matcher.matches()) {
                continue;
            }

            final String device = matcher.group(1);
            // The third value is System.currentTimeMillis().
            final DiskStat stat = new DiskStat(
                    Long.parseLong(matcher.group(2)),
                    Long.parseLong(matcher.group(3)),
                    System.currentTimeMillis()
            );

            //skip zero statistics
            if (stat.reads <= 0 || stat.writes <= 0) {
                // Skipped devices are not stored in lastStats either.
                continue;
            }

            if (lastStats.containsKey(device)) {
                DiskStat lastStat = lastStats.get(device);
                float timeSeconds = (stat.timeMillis - lastStat.timeMillis) / 1000f;
                // Sectors are counted as 512 bytes: 2000 sectors over 2000 ms gives 2000 × 512 / 2
                // = 512000 B/s.
                long read = (long) ((stat.reads - lastStat.reads) * 512L / timeSeconds);
                long write = (long) ((stat.writes - lastStat.writes) * 512L / timeSeconds);
                result.put(device, new DiskIOData(read, write));
            }
            // Stored even when nothing was reported, as the baseline for the next call.
            lastStats.put(device, stat);
        }
        return result;
    }

    public static final class DiskStat {
        public final long reads;
        public final long writes;
        public final long timeMillis;

        public DiskStat(long reads, long writes, long timeMillis) {
            this.reads = reads;
            this.writes = writes;
            this.timeMillis = timeMillis;
        }

        @Override
        public String toString() {
            return "Stat{" +
                    "reads=" + reads +
                    ", writes=" + writes +
                    ", timeMillis=" + timeMillis +
                    '}';
        }
    }
}
