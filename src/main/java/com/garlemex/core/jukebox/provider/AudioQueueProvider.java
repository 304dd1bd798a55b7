/*
 * Serves an audio play queue, its play history, pending entries and key-value metadata through a
 * ContentProvider backed by AudioQueueDatabase. query, insert, update, bulkInsert and delete map
 * the URI to a code through the UriMatcher from AudioQueueUris and hand the work to one table;
 * codes without a branch change nothing and return null or 0. The current track index is kept in
 * the metadata table under POSITION, mirrored in UI_POSITION. bulkInsert, delete and reorder read
 * it before changing queue rows and shift it afterwards by the rows added or removed ahead of it.
 * Named operations such as reorder, shuffle and clear go through call, and QueueChangeNotifier
 * tells observers which URIs changed.
 */
package com.garlemex.core.jukebox.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.Locale;

import unnamed.AudioContextTable;
import unnamed.AudioQueueDatabase;
import unnamed.AudioQueueUris;
import unnamed.DbTable;
import unnamed.InfoTable;
import unnamed.Range;
import unnamed.QueueChangeNotifier;
import unnamed.QueueTracksDao;
import unnamed.ShiftConfig;

public class AudioQueueProvider extends ContentProvider {

    private static final String TAG = AudioQueueProvider.class.getSimpleName();

    /**
     * All four helpers are assigned in onCreate, and every other method relies on onCreate having
     * run first.
     */
    AudioQueueDatabase dbHelper;
    UriMatcher uriMatcher;
    AudioQueueUris uriHelper;
    QueueChangeNotifier notifier;


    @Override
    public boolean onCreate() {
        Context context = getContext();
        assert context != null;

        dbHelper = new AudioQueueDatabase(context);
        uriHelper = new AudioQueueUris(context);
        uriMatcher = uriHelper.getUriMatcher();
        notifier = new QueueChangeNotifier(uriHelper, getContext().getContentResolver());

        return true;
    }

    @Override
    public String getType(final Uri uri) {
        // No MIME type is reported for any URI.
        return null;
    }

    @Override
    public Cursor query(final Uri uri, final String[] projection, final String selection, final String[] selectionArgs,
                        final String sortOrder) {
        // Unmatched URIs get null, not an empty cursor.
        Cursor result = null;

        switch (uriMatcher.match(uri)) {
            case 200:
                // The limit parameter is optional. For example, limit=20 gives LIMIT 20, while an
                // absent, empty, zero or negative value gives no LIMIT. A non-numeric value makes
                // parseInt throw.
                String limitStr = uri.getQueryParameter("limit");
                int limit = 0;
                if (!TextUtils.isEmpty(limitStr)) {
                    limit = Integer.parseInt(limitStr);
                }
                DbTable historyTable = dbHelper.historyTable;
                // This history branch ignores the caller's projection, selection and sort order.
                // It returns every column of AUDIO_CONTEXTS rows whose timestamp is above zero,
                // newest first.
                result = historyTable.helper.getReadableDatabase()
                        .query("AUDIO_CONTEXTS", historyTable.columnNames,
                                AudioContextTable.AudioContextColumns.timestampColumn.name + ">0", null, null, null,
                                AudioContextTable.AudioContextColumns.timestampColumn.name + " DESC",
                                limit > 0 ? String.valueOf(limit) : null);
                break;
            case 300:
                // The queue, pending and metadata branches pass the caller's arguments through
                // unchanged.
                result = dbHelper.queueTable.queryTracks(projection, selection, selectionArgs, sortOrder);
                break;

            case 400:
                result = dbHelper.pendingTable.query(projection, selection, selectionArgs, sortOrder);
                break;

            case 100:
                result = dbHelper.metadataTable.query(projection, selection, selectionArgs, sortOrder);
                break;

            case 101:
                // This branch reads one metadata entry, using the last path segment as its key.
                String key = uri.getLastPathSegment();
                result = dbHelper.metadataTable.query(projection, key);
                break;

            default:
                break;
        }

        return result;
    }

    @Override
    public Uri insert(final Uri uri, final ContentValues values) {
        // Returns a URI for the new row, or null for codes without a branch. That includes 300 and
        // 301, which only bulkInsert and delete act on.
        Uri res = null;
        long id;

        switch (uriMatcher.match(uri)) {
            case 200:

                // upsert returns the row id, which becomes the last path segment. For example, id
                // 7 gives contexts/7 under baseUri.
                id = dbHelper.historyTable.upsert(values);
                res = uriHelper.baseUri.buildUpon().appendEncodedPath("contexts/".concat(String.valueOf(id))).build();
                break;

            case 100:
                // Metadata rows are replaced by key, and the returned URI ends in infos/ plus that
                // key. Of the insert branches, only this one notifies observers.
                dbHelper.metadataTable.replace(values);
                res = uriHelper.baseUri.buildUpon()
                        .appendEncodedPath("infos/" + values.getAsString(InfoTable.InfoColumns.keyColumn.name))
                        .build();
                notifier.notifyUri(res);
                break;

            case 400:
                // Pending rows get a channels/ URI with the new id, and nobody is notified.
                id = dbHelper.pendingTable.insert(values);
                res = uriHelper.baseUri.buildUpon().appendEncodedPath("channels/".concat(String.valueOf(id))).build();
                break;
            case 300:
            case 301:
            default:
                break;
        }

        return res;
    }

    @Override
    public int update(final Uri uri, final ContentValues values, final String selection, final String[] selectionArgs) {
        // Only queue rows can be updated here. The position is not adjusted and no observer is
        // notified.
        int result = 0;
        switch (uriMatcher.match(uri)) {
            case 300:
                result = dbHelper.queueTable.update(values, selection, selectionArgs);
                break;
            default:
                break;
        }
        return result;
    }

    @Override
    public int bulkInsert(final Uri uri, final ContentValues[] values) {
        int res = 0;
        switch (uriMatcher.match(uri)) {
            case 100:
                // After replacing the metadata rows, the notification goes to the request URI
                // itself.
                res = dbHelper.metadataTable.replaceAll(values);
                notifier.notifyUri(uri);
                break;
            case 301:
                // The position is read before the insert so it can be shifted afterwards.
                int oldPosition = getPosition();
                // insertAtPosition must be present and numeric, otherwise parseInt throws.
                final int insertAtPosition = Integer.parseInt(uri.getQueryParameter("insertAtPosition"));
                final boolean isShuffleContext = Boolean.parseBoolean(uri.getQueryParameter("shuffle"));
                res = dbHelper.queueTable.insertTracksAfter(values, insertAtPosition, isShuffleContext);
                // A current track at or after the insertion point moves down by values.length, not
                // by the count the table returns. For example, current 5 with 3 tracks inserted at
                // 2 gives 8.
                if (oldPosition >= insertAtPosition) setPosition(oldPosition + values.length);
                notifier.notifyQueueChanged();
                notifier.notifyPositionChanged();
                break;
            case 300:
            {
                // A shuffled queue scatters new tracks through the queue. An unshuffled one
                // appends them at the end, where the current position needs no change.
                if(isShuffled()) {
                    // shuffle_forceFirst becomes -1 when it is absent or not a number.
                    int forceFirstCurrentPosition = getForceFirstPosition(uri);
                    final int currentPosition = getPosition();

                    // Shuffle new tracks into the queue
                    int[] positions = dbHelper.queueTable.insertTracksShuffled(values, currentPosition, forceFirstCurrentPosition);
                    // Move the current position past the tracks inserted before it
                    int newCurrentPosition = currentPosition;
                    // Each comparison is against the running value, not the starting one. For
                    // example, current 3 with positions {1, 5, 4} goes to 4 after 1, skips 5, then
                    // goes to 5 after 4. Negative entries are skipped.
                    for (int i : positions) {
                        if(i >= 0 && i <= newCurrentPosition) {
                            newCurrentPosition++;
                        }
                    }
                    if (newCurrentPosition != currentPosition) {
                        setPosition(newCurrentPosition);
                    }
                    // The count includes every returned entry, negative ones too.
                    res = positions.length;
                } else {
                    res = dbHelper.queueTable.appendTracks(values);
                }
                // play_at_position, when given, overrides any adjusted position and must be
                // numeric.
                String playAtPosition = uri.getQueryParameter("play_at_position");
                if (playAtPosition != null) {
                    setPosition(Integer.parseInt(playAtPosition));
                }
                notifier.notifyQueueChanged();
                notifier.notifyPositionChanged();
                break;
            }
            case 303:
                // replaceAll swaps the whole queue but leaves POSITION as it was, and no
                // position-changed notification is sent.
                res = dbHelper.queueTable.replaceAll(values);
                notifier.notifyQueueChanged();
                break;
            case 302:
                // Inserts "normally" and does *not* update the position
                res = dbHelper.queueTable.insertNewTracks(values);
                notifier.notifyQueueChanged();
                // Observers of the POSITION info URI are still told, although the stored value is
                // untouched.
                notifier.notifyUri(uriHelper.getInfosUri("POSITION"));
                break;


            default:
                break;
        }
        return res;
    }

    /**
     * Parses shuffle_forceFirst from the URI. For example, "2" gives 2, while an absent value or
     * "abc" gives -1.
     */
    private static int getForceFirstPosition(Uri uri) {
        final String forceFirstCurrentPosition_ = uri.getQueryParameter("shuffle_forceFirst");
        int forceFirstCurrentPosition = -1;
        if(forceFirstCurrentPosition_ != null) {
            try {
                forceFirstCurrentPosition = Integer.parseInt(forceFirstCurrentPosition_);
            } catch (NumberFormatException e) {
                // not a number: no forced first track
            }
        }
        return forceFirstCurrentPosition;
    }

    @Override
    public int delete(final Uri uri, final String selection, final String[] selectionArgs) {
        int result = 0;
        int match = uriMatcher.match(uri);
        // The position is read before the switch so the remove branch can compare against its
        // value from before the delete.
        int oldPosition = getPosition();
        switch (match) {
            case 200:
                // Deleting history, metadata keys or pending rows neither moves the position nor
                // notifies anyone.
                result = dbHelper.historyTable.delete(selection, selectionArgs);
                break;

            case 101:
                final String key = uri.getLastPathSegment();
                result = dbHelper.metadataTable.deleteByKey(key);
                break;
            case 400:
                result = dbHelper.pendingTable.delete(selection, selectionArgs);
                break;

            case 301:
                // Here insertAtPosition names the track to remove, and a missing or non-numeric
                // value throws.
                final int insertAtPosition = Integer.parseInt(uri.getQueryParameter("insertAtPosition"));
                result = dbHelper.queueTable.removeTrack(insertAtPosition);
                // Removing at or before the current track moves it up one. For example, current 4
                // with track 2 removed gives 3.
                if(oldPosition >= insertAtPosition) setPosition(oldPosition - 1);
                notifier.notifyQueueChanged();
                notifier.notifyPositionChanged();
                break;
            case 300:
            default:
                break;
        }

        return result;
    }

    @Override
    public Bundle call(final String method, final String arg, final Bundle extras) {
        // Both values are read once, so every branch works with the state from before its own
        // changes.
        int oldPosition = getPosition();
        boolean isShuffled = isShuffled();
        Bundle ret = null;
        switch (method) {
            case "reorder": {
                // reorder reads extras without a null check, so extras must be supplied.
                final int origin = extras.getInt("reorder_original");
                final int destination = extras.getInt("reorder_destination");
                DbTable queueTable = dbHelper.queueTable;
                // When origin equals destination no rows change, but the position checks and
                // notifications below still run.
                if (origin != destination) {
                    SQLiteDatabase db = queueTable.helper.getWritableDatabase();
                    db.beginTransaction();
                    try {
                        // Park the moved track at a temporary position
                        db.execSQL(String.format(Locale.US,
                                "UPDATE %1$s SET %2$s = -42 WHERE %2$s = %3$d", "QUEUE_TRACKS",
                                QueueTracksDao.QueueTrackColumns.position.name, Integer.valueOf(origin)));
                        // Moving a track down, where destination is greater than origin, uses
                        // shift mode 1 over [origin, destination]. Moving it up uses mode 2 over
                        // [destination, origin]. The offset is 1 in both cases.
                        Range<Integer> range;
                        int direction;
                        if (destination > origin) {
                            range = Range.of(origin, destination);
                            direction = 1;
                        } else {
                            range = Range.of(destination, origin);
                            direction = 2;
                        }
                        ShiftConfig shift = new ShiftConfig(direction, range, false, 1);
                        QueueTracksDao.destroyAudioTracks(shift, db);
                        // Unshuffled queues get a second shift pass with the flag set to true. The
                        // final UPDATE then writes destination into originalPosition as well as
                        // position.
                        if (!isShuffled) {
                            QueueTracksDao.destroyAudioTracks(new ShiftConfig(shift.shiftMode, shift.range, true, shift.offset), db);
                        }
                        db.execSQL(isShuffled
                                ? String.format(Locale.US, "UPDATE %1$s SET %2$s = %3$d WHERE %2$s = -42",
                                "QUEUE_TRACKS", QueueTracksDao.QueueTrackColumns.position.name,
                                Integer.valueOf(destination))
                                : String.format(Locale.US,
                                "UPDATE %1$s SET %2$s = %3$d, %4$s = %3$d  WHERE %2$s = -42", "QUEUE_TRACKS",
                                QueueTracksDao.QueueTrackColumns.position.name, Integer.valueOf(destination),
                                QueueTracksDao.QueueTrackColumns.originalPosition.name));
                        // Any SQLiteException skips this line, so the whole move rolls back. The
                        // exception is swallowed, and the position and notification code below
                        // still runs.
                        db.setTransactionSuccessful();
                    } catch (SQLiteException ignored) {
                    } finally {
                        db.endTransaction();
                    }
                }

                // The position follows the tracks. With origin 2 and destination 5, current 2
                // becomes 5, current 4 becomes 3 and current 6 stays. With origin 5 and
                // destination 2, current 3 becomes 4.
                if (oldPosition == origin) {
                    // set the new position to the origin
                    setPosition(destination);
                }
                else if(destination >= oldPosition && oldPosition > origin) {
                    setPosition(oldPosition - 1);
                }
                else if(destination <= oldPosition && oldPosition < origin) {
                    setPosition(oldPosition + 1);
                }

                notifier.notifyQueueChanged();
                notifier.notifyPositionChanged();
                break;
            }

            case "shuffle":
                if (!isShuffled) {
                    // This runs only from the unshuffled state, so a repeated shuffle changes
                    // nothing. After shuffleKeepingCurrent the position is reset to 0.
                    dbHelper.queueTable.shuffleKeepingCurrent(oldPosition);
                    dbHelper.metadataTable.insert("IS_SHUFFLED", Boolean.TRUE.toString());
                    setPosition(0);
                    notifier.notifyQueueChanged();
                    notifier.notifyUri(uriHelper.infosUri);
                }
                break;

            case "unshuffle":
                if (isShuffled) {
                    // resetOriginalPositions returns where the current track lands, and that index
                    // becomes the new position.
                    int newPosition = dbHelper.queueTable.resetOriginalPositions(oldPosition);
                    dbHelper.metadataTable.insert("IS_SHUFFLED", Boolean.FALSE.toString());
                    setPosition(newPosition);
                    notifier.notifyQueueChanged();
                    notifier.notifyUri(uriHelper.infosUri);
                }
                break;

            case "clear": {
                // clear needs extras. queue_changed only decides whether the queue-changed
                // notification is sent.
                boolean argQueueChanged = extras.getBoolean("queue_changed");
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                db.beginTransaction();

                boolean clearSuccessful = false;
                try {
                    dbHelper.queueTable.clearTable(db);
                    dbHelper.pendingTable.clearTable(db);

                    // After these deletes getPosition returns -1. IS_SHUFFLED is kept.
                    dbHelper.metadataTable.deleteByKey("POSITION");
                    dbHelper.metadataTable.deleteByKey("UI_POSITION");
                    dbHelper.metadataTable.deleteByKey("IS_MOD");
                    db.setTransactionSuccessful();
                    clearSuccessful = true;
                } catch (SQLiteException ignored) {
                } finally {
                    db.endTransaction();
                }

                // Ensure that we notify about it only after the transaction
                // is committed.
                if (clearSuccessful) {
                    if(argQueueChanged) {
                        notifier.notifyQueueChanged();
                    }
                    notifier.notifyUri(notifier.uris.getInfosUri("QUEUE_CLEARED"));
                    notifier.notifyUri(uriHelper.infosUri);
                }
                break;
            }

            case "clear_from_position": {
                // Deletes every queue row at or after the index. For example, 3 keeps positions 0
                // to 2. A missing key reads as 0 and clears the whole queue, while a negative
                // index does nothing. The stored position is left unchanged.
                final int idx = extras.getInt("clear_position");
                if (idx >= 0) {
                    dbHelper.queueTable.delete(QueueTracksDao.QueueTrackColumns.position.name + ">=?",
                            new String[]{String.valueOf(idx)});
                    notifier.notifyQueueChanged();
                }
                break;
            }

            case "clear_all":
                // clearAll empties the database through dbHelper. The queue, infos, channels and
                // contexts URIs are then all notified.
                dbHelper.clearAll();
                notifier.notifyQueueChanged();
                notifier.notifyUri(uriHelper.infosUri);
                notifier.notifyUri(uriHelper.channelsUri);
                notifier.notifyUri(uriHelper.contextsUri);
                break;

            case "remove_keys": {
                // A Bundle with the deleted row count under rows is returned only when extras
                // carry a keys array; otherwise the result is null.
                int nbRows = 0;
                if (extras != null) {
                    String[] keys = extras.getStringArray("keys");
                    if (keys != null) {
                        nbRows = dbHelper.metadataTable.deleteKeys(keys);
                        ret = new Bundle();
                        ret.putInt("rows", nbRows);
                        notifier.notifyUri(uriHelper.infosUri);
                    }
                }
                break;
            }

            case "increment_ui_position": {
                String uiPositionStr = dbHelper.metadataTable.getInfo("UI_POSITION");
                // A missing UI_POSITION counts as -1, so the first increment stores 0, and a
                // stored 4 becomes 5. POSITION is not touched.
                int uiPosition = (uiPositionStr != null) ? Integer.parseInt(uiPositionStr) : -1;
                dbHelper.metadataTable.insert("UI_POSITION", Integer.toString(uiPosition + 1));
                notifier.notifyUri(uriHelper.getInfosUri("UI_POSITION"));
                break;
            }

            case "set_position_from_origin_position": {
                if (extras != null) {
                    final int originalPosition = extras.getInt("original_position");
                    // Maps an original position to its current queue index and stores only
                    // POSITION, leaving UI_POSITION as it was. A missing key reads as 0.
                    if (originalPosition >= 0) {
                        int newPosition = dbHelper.queueTable.getPosition(originalPosition);
                        dbHelper.metadataTable.insert("POSITION", Integer.toString(newPosition));
                        notifier.notifyQueueChanged();
                    }
                }
                break;
            }

            default:
                break;
        }

        // ret is non-null only from remove_keys.
        return ret;
    }

    /**
     * Keeps POSITION and UI_POSITION equal. Only increment_ui_position and
     * set_position_from_origin_position write one of them alone.
     */
    private void setPosition(int position) {
        dbHelper.metadataTable.insert("POSITION",Integer.toString(position));
        dbHelper.metadataTable.insert("UI_POSITION",Integer.toString(position));
    }


    private int getPosition() {
        // Returns -1 when no POSITION is stored, as after clear. A stored value that is not a
        // number makes parseInt throw.
        String positionStr = dbHelper.metadataTable.getInfo("POSITION");
        if (positionStr == null) return -1;
        int position = Integer.parseInt(positionStr);
        return position;
    }

    private boolean isShuffled() {
        // A missing IS_SHUFFLED value parses as false, so the queue counts as unshuffled until
        // shuffle stores true.
        return Boolean.parseBoolean(dbHelper.metadataTable.getInfo("IS_SHUFFLED"));
    }
}
