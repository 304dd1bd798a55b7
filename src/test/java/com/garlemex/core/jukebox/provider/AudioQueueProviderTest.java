/*
 * Checks AudioQueueProvider's shuffle and unshuffle calls on a queue of five tracks. One
 * livestream context is inserted, and tracks t0 to t4 are bulk-inserted at positions 0 to 4 with
 * play_at_position=2. Shuffle must put the current track, t2, first and keep all five distinct
 * ids. Unshuffle must restore the original order and bring the POSITION info back to 2. The ids
 * helper reads MEDIA_ID sorted by T.POSITION, so it always reflects the queue order.
 */
package com.garlemex.core.jukebox.provider;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.AudioContextTable;
import unnamed.AudioQueueUris;
import unnamed.PlayableContext;
import unnamed.QueueTrackEntity;
import unnamed.QueueTracksDao;
import unnamed.TrackContainer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AudioQueueProviderTest {

    @Test
    public void shuffleKeepsTheCurrentTrackFirstAndUnshuffleRestoresTheOrder() {
        AudioQueueUris uris = new AudioQueueUris(RuntimeEnvironment.getApplication());
        AudioQueueProvider provider = Robolectric.setupContentProvider(AudioQueueProvider.class);
        ContentValues context = new ContentValues();
        TrackContainer.Builder builder = new TrackContainer.Builder(PlayableContext.ListenContext.unknown, "1");
        builder.listenTypeValue = PlayableContext.ListenType.LIVE_STREAM;
        AudioContextTable.fillContentValues(context, builder.setContainer(PlayableContext.ContainerType.Livestream, "1").build(), null);
        // The inserted URI ends in the new row id, and that id becomes the context id of every
        // track.
        long contextId = Long.parseLong(provider.insert(uris.contextsUri, context).getLastPathSegment());
        ContentValues[] rows = new ContentValues[5];
        for (int i = 0; i < rows.length; i++) {
            QueueTrackEntity track = new QueueTrackEntity();
            track.uniqueId = "t" + i;
            // Each track gets an empty cue-point map before its values are written.
            track.cuePoints = new java.util.concurrent.ConcurrentHashMap<>();
            rows[i] = new ContentValues();
            // The loop index i is each track's queue position within the context.
            QueueTracksDao.putQueueTrackValues(rows[i], track, contextId, i, null);
        }
        // play_at_position=2 marks the third row, t2, as the track being played.
        provider.bulkInsert(uris.tracksUri.buildUpon().appendQueryParameter("play_at_position", "2").build(), rows);
        assertEquals("[t0, t1, t2, t3, t4]", ids(provider, uris).toString());

        provider.call("shuffle", null, null);
        List<String> shuffled = ids(provider, uris);
        assertEquals("t2", shuffled.get(0));
        // A set of size five shows that no track was dropped or duplicated; the order of the other
        // four is not checked.
        assertEquals(5, new java.util.HashSet<>(shuffled).size());

        provider.call("unshuffle", null, null);
        assertEquals("[t0, t1, t2, t3, t4]", ids(provider, uris).toString());
        // After unshuffle, the current index is 2 again, which is where t2 sits in the restored
        // order.
        Cursor position = provider.query(uris.getInfosUri("POSITION"), null, null, null, null);
        position.moveToFirst();
        assertEquals("2", position.getString(position.getColumnIndex("INFO")));
        position.close();
    }

    /**
     * The cursor is closed once all rows are read, so each call leaves nothing open.
     */
    private static List<String> ids(AudioQueueProvider provider, AudioQueueUris uris) {
        List<String> ids = new ArrayList<>();
        Cursor cursor = provider.query(uris.tracksUri, null, null, null, "T.POSITION");
        while (cursor.moveToNext()) {
            ids.add(cursor.getString(cursor.getColumnIndex("MEDIA_ID")));
        }
        cursor.close();
        return ids;
    }
}
