/*
 * Immutable DeviceInfo2 value holding the three device figures, with equality and hashing based on
 * those values.
 */
package unnamed;

final class LogDeviceInfo extends DeviceInfo2 {

    private final int cpuCount;
    private final int cpuMaxFrequencyInKHz;
    private final int totalMemoryInMb;

    LogDeviceInfo(int cpuCount, int cpuMaxFrequencyInKHz, int totalMemoryInMb) {
        this.cpuCount = cpuCount;
        this.cpuMaxFrequencyInKHz = cpuMaxFrequencyInKHz;
        this.totalMemoryInMb = totalMemoryInMb;
    }

    @Override
    public int getCpuCount() {
        return cpuCount;
    }

    @Override
    public int getCpuMaxFrequencyInKHz() {
        return cpuMaxFrequencyInKHz;
    }

    @Override
    public int getTotalMemoryInMb() {
        return totalMemoryInMb;
    }

    @Override
    public String toString() {
        return "LogDeviceInfo{"
                + "cpuCount=" + cpuCount
                + ", cpuMaxFrequencyInKHz=" + cpuMaxFrequencyInKHz
                + "" + totalMemoryInMb
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares against any DeviceInfo2 through its getters, not only LogDeviceInfo, so two
        // implementations with the same three numbers are equal.
        if (o instanceof DeviceInfo2) {
            DeviceInfo2 that = (DeviceInfo2) o;
            return (this.cpuCount == that.getCpuCount()) &&
                    (this.cpuMaxFrequencyInKHz == that.getCpuMaxFrequencyInKHz()) &&
                    (this.totalMemoryInMb == that.getTotalMemoryInMb());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the fields in order by multiplying by 1000003 and then XOR-ing each one. For
        // example, cpuCount 4 turns 1000003 into 1000003 ^ 4 = 1000007 before the next multiply.
        // Overflow simply wraps, which is harmless for a hash.
        int h = 1;
        h *= 1000003;
        h ^= cpuCount;
        h *= 1000003;
        h ^= cpuMaxFrequencyInKHz;
        h *= 1000003;
        h ^= totalMemoryInMb;
        return h;
    }
}
