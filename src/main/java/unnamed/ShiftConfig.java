/*
 * Holds the parameters that ShiftStatementBuilder turns into one UPDATE on QUEUE_TRACKS. Mode 2
 * adds offset and mode 1 subtracts it, applied to POSITION, or to ORIGINAL_POSITION when
 * shiftOriginalPosition is set, for values inside range.
 */
package unnamed;

public final class ShiftConfig {

    public final Range<Integer> range;

    public final boolean shiftOriginalPosition;

    public final int shiftMode;

    public final int offset;

    public ShiftConfig(int shiftMode, Range<Integer> range, boolean originalPosition, int offset) {
        super();
        this.range = range;
        this.shiftOriginalPosition = originalPosition;
        this.shiftMode = shiftMode;
        this.offset = offset;
    }

    @Override
    public String toString() {
        return "ShiftConfig{" +
                "range=" + range +
                ", shiftOriginalPosition=" + shiftOriginalPosition +
                ", shiftMode=" + shiftMode +
                ", offset=" + offset +
                '}';
    }
}
