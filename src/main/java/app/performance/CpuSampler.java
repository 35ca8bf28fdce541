package app.performance;

import android.os.Process;

import app.io.stream.TextFileReader;

import com.cyrarix.sdk.monitors.performance.model.CPUData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Reads CPU usage statistics and calculates CPU usage
 */
public final class CpuSampler implements Sampler<CPUData> {
    /**
     * Matches per-core lines only: the aggregate "cpu " line has no digit, and "cpu10" fails
     * because exactly one digit must precede the whitespace.
     */
    public static final Pattern CPU_LINE_PATTERN = Pattern.compile("^cpu\\d\\s.*");

    public final TextFileReader systemStatFile;
    public final TextFileReader processStatFile;
    public CpuSnapshot previousSnapshot;

    public CpuSampler() {
        systemStatFile = new TextFileReader("/proc/stat");
        processStatFile = new TextFileReader(String.format(
                Locale.US, "/proc/%d/stat", Process.myPid()));
    }

    /**
     * Reads CPU statistics and calculates CPU usage as percentage
     */
    @Override
    public CPUData sample() throws IOException {
        // The files are read outside the lock; only parsing and the snapshot swap are
        // synchronized.
        final TextFileReader.TextFileContent systemStat = systemStatFile.read();
        final TextFileReader.TextFileContent processStat = processStatFile.read();

        synchronized (this) {
            final CpuTimes[] cpuTimeSnapshot = parseCpuStats(systemStat);

            final float[] usageList = new float[cpuTimeSnapshot.length];
            final float usage;

            long processTotal;

            //parse  /proc/PID/stat for process statistics
            //the fields used from the line are:
            { //14 - utime, 15 - stime, 16 - cutime, 17 - cstime
                // Limit 18 keeps fields 1–17 split apart; indices 13–16 are the 1-based fields
                // 14–17.
                final String[] lineElements = processStat.lines.get(0).split("[ ]+", 18);
                long processWorkTime = Long.parseLong(lineElements[13]);
                processWorkTime += Long.parseLong(lineElements[14]);
                processWorkTime += Long.parseLong(lineElements[15]);
                processWorkTime += Long.parseLong(lineElements[16]);
                processTotal = processWorkTime;
            }

            if (previousSnapshot != null) {
                long diff = 0L;
                // i and j always advance together, so j indexes the same core in both snapshots.
                for (int i = 0, j = 0, cntCpus = cpuTimeSnapshot.length; i < cntCpus; i++, j++) {
                    final CpuTimes cpuTime = cpuTimeSnapshot[i];
                    // A core missing from either snapshot keeps usage 0 and adds nothing to
                    // diff.
                    if (cpuTime != null && previousSnapshot.cpuTimes.length > j) {
                        CpuTimes prev = previousSnapshot.cpuTimes[j];
                        if (prev != null) {
                            final long cpuDiff = cpuTime.totalTime - prev.totalTime;
                            // diff sums every core, so process usage is relative to the whole
                            // machine: 50 process ticks against 4 cores × 100 ticks gives 12.5.
                            diff += cpuDiff;
                            usageList[j] = percentage(cpuTime.workTime - prev.workTime, cpuDiff);
                        }
                    }
                }

                usage = percentage(processTotal - previousSnapshot.processTicks, diff);
            } else {
                // First call has no baseline, so process and per-core usage are all 0.
                usage = 0;
            }

            // Becomes the baseline for the next call.
            previousSnapshot = new CpuSnapshot(cpuTimeSnapshot, processTotal);

            return new CPUData(cpuTimeSnapshot.length, usageList, usage, 0);
        }
    }

    @Override
    public CPUData defaultValue() {
        return new CPUData();
    }

    public static CpuTimes[] parseCpuStats(TextFileReader.TextFileContent stats) {
        ArrayList<CpuTimes> list = new ArrayList<CpuTimes>();
        // Parse /proc/stat for CPU info
        for (String line : stats.lines) {
            if (CPU_LINE_PATTERN.matcher(line).matches()) {
                // Format looks like:
                // cpu0 25989025 117172 5422569 727757516 4457195 0 19579405 0 0 0
                //      user     nice   system  idle      iowait  irq softirq steal guest guest_nice
                // don't care about first field

                final String[] lineElements = line.split("[ ]+", 9);

                // For the example line, work = 25989025+117172+5422569 = 31528766 and total adds
                // idle, iowait, irq and softirq to reach 783322882.
                long workTime = Long.parseLong(lineElements[1]);
                // workTime: nice
                workTime += Long.parseLong(lineElements[2]);
                // workTime: system
                workTime += Long.parseLong(lineElements[3]);
                // add idle
                long totalTime = workTime;
                totalTime += Long.parseLong(lineElements[4]);
                // add wait
                totalTime += Long.parseLong(lineElements[5]);
                // add hirq
                totalTime += Long.parseLong(lineElements[6]);
                // add sirq
                totalTime += Long.parseLong(lineElements[7]);

                // Offline cores are absent from /proc/stat, so keep each core at its own index.
                final int core = Integer.parseInt(lineElements[0].substring(3));
                while (list.size() < core) {
                    list.add(null);
                }
                list.add(new CpuTimes(workTime, totalTime));
            }
        }
        return list.toArray(new CpuTimes[list.size()]);
    }

    /**
     * Clamped to [0, 100]; e.g. 30 of 120 gives 25.0. A zero total gives 100 for a positive value,
     * but 0/0 is NaN, which passes both checks and is returned.
     */
    public static float percentage(long value, long total) {
        float cpu = ((float) (value * 100)) / total;
        if (cpu > 100) {
            return 100;
        } else if (cpu < 0) {
            return 0;
        }
        return cpu;
    }

    public static final class CpuSnapshot {
        public final CpuTimes[] cpuTimes;
        /**
         * The process tick sum from /proc/PID/stat, not a system total.
         */
        public final long processTicks;

        public CpuSnapshot(CpuTimes[] cpuTimes, long processTicks) {
            this.cpuTimes = cpuTimes;
            this.processTicks = processTicks;
        }
    }

    public static final class CpuTimes {
        public final long workTime;
        public final long totalTime;

        public CpuTimes(long workTime, long totalTime) {
            this.workTime = workTime;
            this.totalTime = totalTime;
        }
    }
}
