/*
 * Clock2 that reports the device's wall-clock time in epoch milliseconds.
 */
package unnamed;

public final class ServerTimeProvider implements Clock2 {

    ServerTimeProvider() {

    }

    @Override
    public final long getCurrentTime() {

        return System.currentTimeMillis();

    }

}
