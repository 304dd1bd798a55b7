package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link TrackDatabase} implementation using a content provider.
 */
public class AudioQueueProvider implements TrackDatabase {
	private static final String TAG = "ayz";
	/**
	 * Object containing the uris to query the audio queue content provider.
	 */
	public final AudioQueueUris uris;

	public final ContentResolver resolver;

	private final QueueUriResolver helper;

	public AudioQueueProvider(ContentResolver resolver, AudioQueueUris infos) {
		this.uris = infos;
		this.resolver = resolver;
		helper = new QueueUriResolver(uris, resolver);
	}

	@Override
	public final boolean loadTracks(TrackBatch<Track3> batch, PlayableContext playableContext,
			QueueUpdateRequest update, Clock2 clock) {
		// Type 1 goes straight to insertion, 5 inserts through unique_tracks, 3 deletes, 4
		// reorders; any other type returns false.
		int type = update.type;
		if (type != 1) {
			switch (type) {
			case 3:
				resolver.delete(uris.getTracksInsertUri(update.position, update.shuffle), null, null);
				return true;
			case 4: {
				List<?> tracks;
				if (batch == null) {
					tracks = null;
				} else {
					tracks = new ArrayList<>(batch.allTracks);
				}
				// Reorder is only accepted when the batch carries no tracks.
				if (tracks != null && !tracks.isEmpty()) {
					return false;
				}
				Bundle args = new Bundle(2);
				args.putInt("reorder_original", update.originalPosition);
				args.putInt("reorder_destination", update.position);
				resolver.call(uris.baseUri, "reorder", null, args);
				return true;
			}
			case 5:
				break;
			default:
				// not supported
				return false;
			}
		}
		if (batch == null || batch.allTracks.isEmpty()) {
			// no tracks to load.
			return false;
		}
		if (playableContext == null) {
			return false;
		}
		// The context row is inserted before the tracks because every track row needs its id.
		long contextId = insertContext(playableContext, clock);
		if (contextId < 0) {
			return false;
		}
		QueueInsertBuilder insertBuilder = new QueueInsertBuilder(update.currentIndex, batch, contextId);
		List<ContentValues> row = insertBuilder.values;
		int count = row.size();
		if (count == 0) {
			return false;
		}
		int targetPosition = insertBuilder.targetPosition;
		// Clears before inserting, then clamps the index to the last new row. Example: target 5
		// with 3 rows gives 2.
		if (update.clearQueue) {
			Bundle args = new Bundle();
			args.putBoolean("queue_changed", false);
			helper.resolver.call(helper.uris.baseUri, "clear", null, args);
			update.currentIndex = targetPosition < row.size() ? targetPosition : row.size() - 1;
		}
		// Choose URI to use.
		Uri uri;
		if (update.type == 5) {
			uri = uris.uniqueTracksUri;
		} else if (update.position == -1) {
			uri = uris.tracksUri;
		} else if (update.position == -2) {
			// getRowCount returns -1 when unknown, so this inserts at 0 in that case.
			int pos = getRowCount() + 1;
			uri = uris.getTracksInsertUri(pos, update.shuffle);
		} else { // insert at specified position;
			uri = uris.getTracksInsertUri(update.position, update.shuffle);
		}
		if (update.shuffle) {
			if (update.forceFirst && update.currentIndex >= 0) {
				uri = uri.buildUpon()
						.appendQueryParameter("shuffle_forceFirst", String.valueOf(update.currentIndex))
						.build();
			}
		} else if (update.currentIndex >= 0 && update.currentIndex != getRowCount()) {
			// tell the provider which track to play.
			uri = uri.buildUpon().appendQueryParameter("play_at_position", String.valueOf(update.currentIndex))
					.build();
		}
		// Read before the insert. With 4 rows and 3 inserted, clear_position is 4 + 3 + 1 = 8.
		int prevSize = getRowCount();
		int inserted = resolver.bulkInsert(uri, row.toArray(new ContentValues[count]));
		// Runs only when every row was inserted and the previous position was known.
		if (update.clearAfterInsert && count == inserted && prevSize >= 0) {
			Bundle args = new Bundle();
			args.putInt("clear_position", prevSize + count + 1);
			helper.resolver.call(helper.uris.baseUri, "clear_from_position", null, args);
		}
		// isStale reads IS_SHUFFLED; when the provider is already shuffled, position is set from
		// the original one and read back.
		if (update.shuffle && isStale()) {
			// inserted shuffled, set position as specified by original_position parameter.
			Bundle args = new Bundle(1);
			args.putInt("original_position", targetPosition);
			resolver.call(uris.baseUri, "set_position_from_origin_position", null, args);
			update.currentIndex = getRowCount();
		} else if (update.shuffle != isStale()) {
			// incorrect shuffle state, either shuffle or unshuffle the queue.
			if (update.shuffle) {
				// The position is set before shuffling; the index then becomes 0.
				setPosition(targetPosition);
				resolver.call(uris.baseUri, "shuffle", null, null);
				update.currentIndex = 0;
			} else if (update.clearQueue) {
				resolver.call(uris.baseUri, "unshuffle", null, null);
			}
		}
		return true;
	}

	private long insertContext(PlayableContext c, Clock2 clock) {
		ContentValues contextRow = new ContentValues();
		AudioContextTable.fillContentValues(contextRow, c, clock);
		Uri contextUri = resolver.insert(uris.contextsUri, contextRow);
		if (contextUri == null) {
			return -1;
		}
		long contextId;
		try {
			// The id is the URI's last segment; a non-numeric one gives -1, which aborts
			// loadTracks.
			contextId = Long.parseLong(contextUri.getLastPathSegment());
		} catch (NumberFormatException e) {
			contextId = -1L;
		}
		return contextId;
	}

	/**
	 * Sets the position of the queue to the given index.
	 */
	public final void setPosition(int position) {
		String s = Integer.toString(position);
		putSetting("POSITION", s);
	}
	
	/**
	 * Returns the current position in the queue, or -1.
	 */
	@Override
	public final int getRowCount() {
		String rowCount = getStringValue("POSITION");
		// -1 when the value is missing or not an integer.
		int value = -1;
		if (rowCount != null) {
			try {
				value = Integer.parseInt(rowCount);
			} catch (NumberFormatException e) {
				// keeps -1
			}
		}
		return value;
	}

	/**
	 * Returns the ui position in the queue, or -1.
	 */
	@Override
	public final int getPendingCount() {
		String pendingCount = getStringValue("UI_POSITION");
		int rslt = -1;
		if (pendingCount != null) {
		    try {
		        rslt = Integer.parseInt(pendingCount);
		    } catch (NumberFormatException e) {
		        // keeps -1
		    }
		}
		return rslt;
	}

	/**
	 * Returns the IS_MOD info of the queue.
	 */
	@Override
	public final boolean isEmpty() {
		String row = getStringValue("IS_MOD");
		return Boolean.parseBoolean(row);
	}

	/**
	 * Tells if this queue is currently shuffled.
	 */
	@Override
	public final boolean isStale() {
		String shuffled = getStringValue("IS_SHUFFLED");
		return Boolean.parseBoolean(shuffled);
	}

	/**
	 * Sets the currently selected repeat mode.
	 */
	public final void setRepeatMode(Database repeatMode) {
		String value = repeatMode.toString();
		putSetting("REPEAT_MODE", value);
	}

	/**
	 * Returns the stored repeat mode.
	 */
	@Override
	public final Database getDatabase() {
		String s = getStringValue("REPEAT_MODE");
		// The same object for the same mode, so observers see a change only when the mode changes.
		return Database.valueOf(s);
	}

	/**
	 * Sets the number of skips available.
	 */
	public final void setSkipsAvailable(long skipsAvailable) {
		String value = Long.toString(skipsAvailable);
		putSetting("SKIPS_AVAILABLE", value);
	}

	/**
	 * Returns the stored number of skips available.
	 */
	@Override
	public final long getLastUpdated() {
		String row = getStringValue("SKIPS_AVAILABLE");
		if (row == null) {
			// Missing gives -1 but an unparsable value gives 0.
			return -1;
		}
		try {
			return Long.parseLong(row);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/**
	 * Sets the value of a setting.
	 */
	public final void putSetting(String id, String value) {
		ContentValues row = new ContentValues();
		InfoTable.fillContentValues(row, id, value);
		// Writes through infosUri; reads go through infos/<id>.
		resolver.insert(uris.infosUri, row);
	}

	@Override
	public final String getStringValue(String id) {
		Cursor cursor = null;
		try {
			cursor = resolver.query(uris.getInfosUri(id), null, null, null, null);
			// Only the first row is read; any exception gives null, and the cursor is closed on
			// every path.
			if (cursor != null && cursor.moveToFirst()) {
				StringPair cursor1 = InfoTable.createCursorAdapter(cursor).read();
				return cursor1.value;
			}
		} catch (Exception e) {
			// returns null
		} finally {
			IoUtils.closeQuietly(cursor);
		}
		return null;
	}

	/**
	 * Inserts given values into
	 * the infos table of this database.
	 */
	@Override
	public final int insertRows(ContentValues... values) {
	    return resolver.bulkInsert(uris.infosUri, values);
	}

	@Override
	public final int deleteRows(final String... keys) {
	    int rslt = 0;
	    Bundle b = new Bundle();
        b.putStringArray("keys", keys);
        Bundle result = resolver.call(uris.baseUri, "remove_keys", null, b);
        // A null result bundle counts as 0 rows removed.
        if(result != null) {
        	rslt = result.getInt("rows", 0);
        }
        return rslt;
	}

	@Override
	public final AudioQueueUris getStore() {
		return uris;
	}
}
