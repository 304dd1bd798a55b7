/*
 * Database helper for the "audio_queue.db" file. Its defineTables builds the four tables, returns
 * them in a list and publishes each one through a public field. Those fields stay null until
 * defineTables has run.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class AudioQueueDatabase extends DbHelper {

    public QueueTracksDao queueTable;
    public ChannelTable pendingTable;
    public AudioContextTable historyTable;
    public InfoTable metadataTable;

    public AudioQueueDatabase(Context context) {
        super(context, "audio_queue.db");
    }

    @Override
    public final List<DbTable> defineTables() {
        // The capacity of 1 is only a starting size; the list grows to hold all four tables.
        List<DbTable> tables = new ArrayList<DbTable>(1);

        metadataTable = new InfoTable(this);
        tables.add(metadataTable);
        queueTable = new QueueTracksDao(this);
        tables.add(queueTable);
        historyTable = new AudioContextTable(this, new DefaultErrorLogger());
        tables.add(historyTable);
        pendingTable = new ChannelTable(this);
        tables.add(pendingTable);

        return tables;
    }
}
