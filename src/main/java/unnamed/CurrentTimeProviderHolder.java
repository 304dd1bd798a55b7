/*
 * Holds one SystemClock2; the no-argument constructor creates a new one and delegates to the other
 * constructor.
 */
package unnamed;

public final class CurrentTimeProviderHolder {
    public final SystemClock2 systemCurrentTimeProvider;

    public CurrentTimeProviderHolder(SystemClock2 systemCurrentTimeProvider) {
        this.systemCurrentTimeProvider = systemCurrentTimeProvider;
    }

    public CurrentTimeProviderHolder() {
        this(new SystemClock2());
    }
}
