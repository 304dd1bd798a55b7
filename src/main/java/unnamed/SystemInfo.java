/*
 * Reads device figures from three sources: ActivityManager, the Java runtime and the CPU frequency
 * file in sysfs. The memory and frequency readers return -1 whenever their source is missing or
 * unusable.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * Device figures for the listening logs. -1 stands for a value the device does not give.
 */
public final class SystemInfo {

    private static final String CPU_MAX_FREQ = "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq";

    private SystemInfo() {
    }

    /**
     * Total memory in bytes.
     */
    public static long getTotalMemory(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return -1L;
        }
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        manager.getMemoryInfo(info);
        // A zero or negative total is reported as -1.
        return info.totalMem > 0L ? info.totalMem : -1L;
    }

    public static int getCpuCount() {
        // This is never below 1, so no -1 case exists here.
        return Runtime.getRuntime().availableProcessors();
    }

    public static int getCpuMaxFrequencyInKHz() {
        // The file holds a single number in kHz on its first line.
        try (BufferedReader reader = new BufferedReader(new FileReader(CPU_MAX_FREQ))) {
            String line = reader.readLine();
            return line == null ? -1 : Integer.parseInt(line.trim());
        } catch (IOException | NumberFormatException e) {
            return -1;
        }
    }
}
