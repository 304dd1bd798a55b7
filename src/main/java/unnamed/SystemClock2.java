package unnamed;

/**
 * Reads the device's system clock.
 */
public final class SystemClock2 implements TimeProvider {

    @Override
    public final long now() {
        return System.currentTimeMillis();
    }
}
