/*
 * Abstract view of CPU count, peak CPU frequency in kHz and memory in MB.
 */
package unnamed;

public abstract class DeviceInfo2 {

    public abstract int getCpuCount();

    public abstract int getCpuMaxFrequencyInKHz();

    public abstract int getTotalMemoryInMb();
}
