/*
 * Runs as a CountedTask that stores one key and value row in the queue store. Its result is
 * whether the insert affected any row. SkipHistoryLoader reads the same key back and splits it on
 * commas.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;

/**
 * Writes the joined skip time stamps under one setting of the queue store.
 */
final class SkipHistorySaver extends CountedTask<Boolean> {
    private final TrackDatabase queueStore;
    private final String value;
    private final String key;

    SkipHistorySaver(Context context, TrackDatabase queueStore, String value, String key) {
        super(context);
        this.queueStore = queueStore;
        this.value = value;
        this.key = key;
    }

    @Override
    public Boolean getResult() {
        ContentValues row = new ContentValues();
        InfoTable.fillContentValues(row, key, value);
        // Gives false when insertRows reports 0 rows. Any positive count gives true.
        return queueStore.insertRows(row) > 0;
    }
}
