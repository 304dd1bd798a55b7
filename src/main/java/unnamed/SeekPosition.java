/*
 * Holds a position in milliseconds given to its constructor.
 */
package unnamed;

public final class SeekPosition {
    private long positionMillis;

    public SeekPosition(long positionMillis) {
        this.positionMillis = positionMillis;
    }
}
