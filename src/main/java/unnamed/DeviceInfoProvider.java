/*
 * Holds an Android context and lazily builds a LogDeviceInfo snapshot from SystemInfo readings of
 * CPU count, CPU frequency and total memory.
 */
package unnamed;

import android.content.Context;

public final class DeviceInfoProvider {

    final LazyValue<DeviceInfo2> deviceInfo = new LazyValue<DeviceInfo2>() {
        @Override
        public final DeviceInfo2 create() {
            final long memory = SystemInfo.getTotalMemory(context);
            final int cpuCount = SystemInfo.getCpuCount();
            final int cpuMaxFrequencyInKHz = SystemInfo.getCpuMaxFrequencyInKHz();
            // Bytes become whole megabytes by integer division by 2^20, dropping any fraction, so
            // 3,221,225,472 bytes gives 3072. A -1 reading is passed through as -1 rather than
            // divided.
            final int totalMemoryInMb = memory == -1L ? -1 : (int) (memory / 1048576L); // 2^20, 1 MB
            return new LogDeviceInfo(
                    cpuCount,
                    cpuMaxFrequencyInKHz,
                    totalMemoryInMb
            );
        }
    };
    final Context context;
    private final DeviceInfoSource source;

    private DeviceInfoProvider(Context context, DeviceInfoSource source) {
        this.context = context;
        this.source = source;
    }

    public DeviceInfoProvider(Context context) {
        this(context, new DeviceInfoSource());
    }
}
