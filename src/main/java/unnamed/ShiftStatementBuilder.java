/*
 * Turns a ShiftConfig into a single UPDATE statement that moves a block of queue positions up or
 * down by its offset.
 */
package unnamed;

final class ShiftStatementBuilder {

    private final ShiftConfig shiftConfig;

    ShiftStatementBuilder(ShiftConfig shiftConfig) {
        super();
        this.shiftConfig = shiftConfig;
    }

    final String toSql() {
        String query;
        switch (shiftConfig.shiftMode) {
            case 2:
                query = "UPDATE %1$s SET %2$s = %2$s + %3$d WHERE %2$s >= %4$d AND %2$s <= %5$d";
                break;
            case 1:
                query = "UPDATE %1$s SET %2$s = %2$s - %3$d WHERE %2$s >= %4$d AND %2$s <= %5$d";
                break;
            default:
                throw new IllegalArgumentException("Unknown shift mode " + shiftConfig.shiftMode);
        }

        // Both range bounds are inclusive: mode 1 with range 4 to MAX_VALUE and offset 1 turns
        // positions 4, 5 and 6 into 3, 4 and 5.
        return Strings.format(query,
                "QUEUE_TRACKS",
                shiftConfig.shiftOriginalPosition ? QueueTracksDao.QueueTrackColumns.originalPosition.name : QueueTracksDao.QueueTrackColumns.position.name,
                shiftConfig.offset, shiftConfig.range.lower, shiftConfig.range.upper);
    }
}
