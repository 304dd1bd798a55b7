/*
 * Stores an ordered playback queue in the QUEUE_TRACKS SQLite table, with two orderings per row:
 * POSITION for the current play order and ORIGINAL_POSITION for the order before shuffling. The
 * insert methods read the row count and number new rows from there, so the numbering relies on
 * positions running from 0 to count-1. Mid-queue inserts and removals keep that numbering by
 * shifting values through ShiftConfig and ShiftStatementBuilder. The shuffle methods rewrite
 * POSITION, and resetOriginalPositions copies ORIGINAL_POSITION back. The write methods each run
 * in a transaction and catch SQLiteException, returning whatever result they had reached, while
 * TrackMapper turns cursor rows into QueueTrackEntity objects.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class QueueTracksDao extends DbTable<QueueTrackEntity, AudioQueueDatabase> {

    private static final String TAG =  "azf";
    private static Map<String, Integer> indexCache = new HashMap<>();

    /**
     * Orders origin IDs both for the sorted array built in insertNewTracks and for
     * Arrays.binarySearch in insertTracks, and the search only works when both use this same
     * comparator. Null sorts before every string, so rows without an ORIGIN_ID get a defined place
     * instead of making String.compareTo throw, and the reference check makes two nulls compare
     * equal.
     */
    private final Comparator<String> stringComparator = new Comparator<String>() {
        @Override
        @SuppressFBWarnings("ES_COMPARING_PARAMETER_STRING_WITH_EQ")
        public final int compare(String a, String b) {
            if (a == b) {
                return 0;
            }

            if (a == null) {
                return -1;
            }

            if (b == null) {
                return 1;
            }

            return a.compareTo(b);
        }
    };

    /**
     * The Column objects here are shared by the table definition, TrackMapper, the queries and the
     * shift SQL, so a renamed column changes every statement that uses its name.
     */
    public interface QueueTrackColumns {
        Column position = new Column("POSITION", "INTEGER");

        Column originalPosition = new Column("ORIGINAL_POSITION", "INTEGER");

        Column mediaId = new Column("MEDIA_ID", "TEXT");

        Column mediaType = new Column("MEDIA_TYPE", "TEXT");

        Column mediaVersion = new Column("MEDIA_VERSION", "TEXT");

        Column originId = new Column("ORIGIN_ID", "TEXT");

        Column fallbackId = new Column("FALLBACK_ID", "TEXT");

        Column puid = new Column("PUID", "TEXT");

        Column title = new Column("TITLE", "TEXT");

        Column type = new Column("TYPE", "TEXT");

        Column albumId = new Column("ALBUM_ID", "TEXT");

        Column albumName = new Column("ALBUM_NAME", "TEXT");

        Column artistId = new Column("ARTIST_ID", "TEXT");

        Column artistName = new Column("ARTIST_NAME", "TEXT");

        Column options = new Column("OPTIONS", "INTEGER");

        Column bookmark = new Column("BOOKMARK", "INTEGER");

        Column heardStatus = new Column("HEARD_STATUS", "INTEGER");

        Column duration = new Column("DURATION", "INTEGER");

        Column coverInfo = new Column("COVER_INFO", "TEXT");

        Column coverType = new Column("COVER_TYPE", "TEXT");

        Column externalUrl = new Column("EXTERNAL_URL", "TEXT");

        Column lyricsId = new Column("LYRICS_ID", "TEXT");

        Column lyricsStatus = new Column("LYRICS_STATUS", "INTEGER");

        /**
         * queryTracks inner-joins on this column, so a track whose context row is missing is left
         * out of its results.
         */
        Column audioContextId = new Column("AUDIO_CONTEXT_ID", "INTEGER").references("AUDIO_CONTEXTS", AudioContextTable.AudioContextColumns.idColumn);

        Column availableFormats = new Column("AVAILABLE_FORMATS", "TEXT");

        Column streamingQuality = new Column("STREAMING_QUALITY", "INTEGER");

        Column lastStreamingQuality = new Column("LAST_STREAMING_QUALITY", "INTEGER");

        Column streamingUrl = new Column("STREAMING_URL", "TEXT");

        Column payload = new Column("PAYLOAD", "TEXT");

        Column trackGroup = new Column("TRACK_GROUP", "INTEGER");

        Column explicitLyricsStatus = createExplicitLyricsStatus();

        Column explicitCoverStatus = createExplicitCoverStatus();

        Column trackToken = new Column("TRACK_TOKEN", "TEXT");

        Column trackTokenExpirationMillis = new Column("TRACK_TOKEN_EXPIRATION_TIME_MILLIS", "INTEGER");

        /**
         * Passed to DbTable as the table's column set. Its order differs from the declarations
         * above, so columns are looked up by name, as TrackMapper does, and never by their index
         * in this array.
         */
        Column[] allColumns = {position, originalPosition, mediaId, mediaType, mediaVersion, originId, puid, title, type, albumId, albumName, artistId, artistName, options, bookmark, heardStatus, duration, coverInfo, coverType, externalUrl, lyricsId, lyricsStatus, audioContextId, availableFormats, streamingQuality, lastStreamingQuality, streamingUrl, payload, fallbackId, trackGroup, explicitLyricsStatus, explicitCoverStatus, trackToken, trackTokenExpirationMillis};

        /**
         * NOT NULL with a zero default lets inserts whose ContentValues lack this key still
         * satisfy the constraint.
         */
        static Column createExplicitLyricsStatus() {
            Column column = new Column("EXPLICIT_LYRICS_STATUS", "INTEGER");
            column.notNull = true;
            return column.withDefaultZero();
        }

        static Column createExplicitCoverStatus() {
            Column column = new Column("EXPLICIT_COVER_STATUS", "INTEGER");
            column.notNull = true;
            return column.withDefaultZero();
        }
    }

    /**
     * onInit resolves each column's index once into the int fields, and populate reads the current
     * row through those indexes, so onInit has to run against the same cursor before populate.
     */
    static final class TrackMapper extends CursorMapper<QueueTrackEntity> {
        int mediaId;

        int mediaType;

        int mediaVersion;

        int position;

        int originalPosition;

        int originId;

        int fallbackId;

        int puid;

        int title;

        int type;

        int albumId;

        int albumName;

        int artistId;

        int artistName;

        int options;

        int bookmark;

        int heardStatus;

        int duration;

        int coverInfo;

        int coverType;

        int externalUrl;

        int lyricsId;

        int lyricsStatus;

        int availableFormats;

        int audioContextId;

        int streamingQuality;

        int lastStreamingQuality;

        int streamingUrl;

        int payload;

        int trackGroup;

        int explicitLyricsStatus;

        int explicitCoverStatus;

        int trackToken;

        int trackTokenExpirationMillis;

        public TrackMapper(Cursor cursor) {
            super(cursor);
        }

        @Override
        public final QueueTrackEntity create() {
            return new QueueTrackEntity();
        }

        @Override
        public final void onInit() {
            mediaId = columnIndex(QueueTrackColumns.mediaId);
            mediaType = columnIndex(QueueTrackColumns.mediaType);
            mediaVersion = columnIndex(QueueTrackColumns.mediaVersion);
            position = columnIndex(QueueTrackColumns.position);
            originalPosition = columnIndex(QueueTrackColumns.originalPosition);
            originId = columnIndex(QueueTrackColumns.originId);
            fallbackId = columnIndex(QueueTrackColumns.fallbackId);
            puid = columnIndex(QueueTrackColumns.puid);
            title = columnIndex(QueueTrackColumns.title);
            type = columnIndex(QueueTrackColumns.type);
            albumId = columnIndex(QueueTrackColumns.albumId);
            albumName = columnIndex(QueueTrackColumns.albumName);
            artistId = columnIndex(QueueTrackColumns.artistId);
            artistName = columnIndex(QueueTrackColumns.artistName);
            options = columnIndex(QueueTrackColumns.options);
            bookmark = columnIndex(QueueTrackColumns.bookmark);
            heardStatus = columnIndex(QueueTrackColumns.heardStatus);
            duration = columnIndex(QueueTrackColumns.duration);
            coverInfo = columnIndex(QueueTrackColumns.coverInfo);
            coverType = columnIndex(QueueTrackColumns.coverType);
            externalUrl = columnIndex(QueueTrackColumns.externalUrl);
            lyricsId = columnIndex(QueueTrackColumns.lyricsId);
            lyricsStatus = columnIndex(QueueTrackColumns.lyricsStatus);
            availableFormats = columnIndex(QueueTrackColumns.availableFormats);
            audioContextId = columnIndex(QueueTrackColumns.audioContextId);
            streamingQuality = columnIndex(QueueTrackColumns.streamingQuality);
            lastStreamingQuality = columnIndex(QueueTrackColumns.lastStreamingQuality);
            streamingUrl = columnIndex(QueueTrackColumns.streamingUrl);
            payload = columnIndex(QueueTrackColumns.payload);
            trackGroup = columnIndex(QueueTrackColumns.trackGroup);
            explicitLyricsStatus = columnIndex(QueueTrackColumns.explicitLyricsStatus);
            explicitCoverStatus = columnIndex(QueueTrackColumns.explicitCoverStatus);
            trackToken = columnIndex(QueueTrackColumns.trackToken);
            trackTokenExpirationMillis = columnIndex(QueueTrackColumns.trackTokenExpirationMillis);
        }

        @Override
        public final void populate(QueueTrackEntity entity) {
            // Each column goes to the entity field on its line, for example MEDIA_ID to uniqueId
            // and ARTIST_NAME to mediaUrl; code reading the entity must follow these pairs rather
            // than matching names.
            entity.uniqueId = getString(mediaId);
            entity.profileId = getString(mediaType);
            entity.language = getString(mediaVersion);
            entity.position = getInteger(position);
            entity.originalPosition = getInteger(originalPosition);
            entity.albumId = getString(originId);
            entity.contentType = getString(fallbackId);
            entity.coverUrl = getString(puid);
            entity.trackTitle = getString(title);
            entity.mediaKind = getString(type);
            entity.contextId = getString(albumId);
            entity.artistName = getString(albumName);
            entity.albumName = getString(artistId);
            entity.mediaUrl = getString(artistName);
            entity.flags = getInt(options, 0);
            entity.trackType = getInt(bookmark, 0);
            entity.count = getInt(heardStatus, 0);
            entity.timestamp = getInt(duration, 0);
            // Cover info and cover type are handed together to setTitles rather than stored as
            // separate fields.
            entity.setTitles(getString(coverInfo), getString(coverType));
            entity.sourceId = getString(externalUrl);
            entity.fileName = getString(lyricsId);
            entity.duration = getInt(lyricsStatus, 0);
            entity.dateAdded = getLong(audioContextId);
            String str = getString(availableFormats);
            // Each populate call creates a new ConcurrentHashMap before parseCuePoints fills it
            // from the AVAILABLE_FORMATS text, so no two entities share a map.
            entity.cuePoints = new ConcurrentHashMap<>();
            QueueTrackEntity.parseCuePoints(str, entity.cuePoints);
            entity.rating = getInt(streamingQuality, 0);
            entity.score = getInt(lastStreamingQuality, 0);
            entity.shareUrl = getString(streamingUrl);
            String extras = getString(payload);
            // A null or malformed PAYLOAD leaves entity.extras unchanged; the JSONException is
            // swallowed so one bad value does not stop the row from being read.
            if (extras != null) {
                try {
                    entity.extras = new JSONObject(extras);
                } catch (JSONException e) {
                    //Ignore
                }
            }
            Integer trackGroupVal = getInteger(trackGroup);
            // A NULL TRACK_GROUP becomes TrackGroup.NO_GROUP.
            entity.sourceType = trackGroupVal == null ? TrackGroup.NO_GROUP : trackGroupVal;
            entity.downloadState = getInt(explicitLyricsStatus, 0);
            entity.readyState = getInt(explicitCoverStatus, 0);
            entity.externalId = getString(trackToken);
            Long expiration = getLong(trackTokenExpirationMillis);
            // A NULL expiry gives a null releaseDate; otherwise the stored value is read as epoch
            // milliseconds.
            entity.releaseDate = expiration == null ? null : new Date(expiration);
        }
    }

    public QueueTracksDao(AudioQueueDatabase database) {
        super(database, "QUEUE_TRACKS", QueueTrackColumns.allColumns);
    }

    /**
     * The track table is aliased T and AUDIO_CONTEXTS is aliased A, so the columns, selection and
     * orderBy passed in can qualify names with T. or A.; orderBy becomes a single ORDER BY term.
     * The cursor outlives the transaction and the caller must close it. Null comes back when
     * building or running the query throws SQLiteException.
     */
    public final Cursor queryTracks(String[] colums, String selection, String[] selectionArgs, String orderBy) {
        SQLiteDatabase writableDatabase = helper.getReadableDatabase();
        writableDatabase.beginTransaction();
        Cursor query = null;
        try {
            QueryBuilder builder = QueryBuilder.from(this);
            builder.alias = "T";
            builder.columns = colums;
            QueryBuilder filtered = builder.where(selection, selectionArgs);
            QueryBuilder.Join join = QueryBuilder.Join.inner("AUDIO_CONTEXTS");
            join.joinAlias = "A";
            QueryBuilder joined = filtered.addJoin(join.on("T", QueueTrackColumns.audioContextId, "A", AudioContextTable.AudioContextColumns.idColumn));
            joined.orderBy = new String[]{orderBy};
            query = joined.query(writableDatabase);
            writableDatabase.setTransactionSuccessful();
        } catch (SQLiteException ignore) {

        } finally {
            writableDatabase.endTransaction();
        }
        return query;
    }

    //inserts additional rows into the current queue table
    public final int appendTracks(ContentValues[] trackContentValues) {
        SQLiteDatabase writableDatabase = helper.getWritableDatabase();
        writableDatabase.beginTransaction();
        int inserted = 0;
        Cursor cursor = null;
        try {
            // New rows are numbered from the current count in both POSITION and ORIGINAL_POSITION:
            // with 5 tracks at 0 to 4, three appended tracks get 5, 6 and 7. No origin check is
            // made here, so a track already queued is added again. If the count row cannot be
            // read, nothing is inserted and 0 is returned.
            cursor = queryCountAndMax(writableDatabase);
            if (cursor != null && cursor.moveToFirst()) {
                int count = cursor.getInt(0);
                inserted = insertTracks(trackContentValues, writableDatabase, count, count, null);
                writableDatabase.setTransactionSuccessful();
            }
        } catch (SQLiteException ignore) {

        } finally {
            IoUtils.closeQuietly(cursor);
            writableDatabase.endTransaction();
        }
        return inserted;
    }

    //appends new tracks to the queue
    public final int insertNewTracks(ContentValues[] trackContentValues) {
        //NOTE: Ok to query count here as track values whose originId is
        //already registered are skipped below to prevent duplicates from being
        //inserted under a different position
        Cursor countCursor = null;
        Cursor cursor = null;
        String[] originIds = null;
        int result = 0;
        SQLiteDatabase writableDatabase = helper.getWritableDatabase();
        writableDatabase.beginTransaction();
        try {
            countCursor = queryCountAndMax(writableDatabase);
            if (countCursor == null || !countCursor.moveToFirst()) {
                // Returning here still runs the finally block, which closes the cursors and ends
                // the transaction without marking it successful.
                return 0;
            }
            int count = countCursor.getInt(0);
            String columnName = QueueTrackColumns.originId.name;
            String tableName = schema.name;
            // Reads the distinct ORIGIN_ID values already stored. With an empty table moveToFirst
            // fails, originIds stays null, and insertTracks then inserts every value unchecked.
            cursor = writableDatabase.query(true, tableName, new String[]{columnName},
                    null, null, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                //generate sorted list of ids so we can establish a binary search for
                //contains operation
                int count2 = cursor.getCount();
                String[] ids = new String[count2];
                int index = 0;
                do {
                    String id = cursor.getString(0);

                    Comparator<String> cmp = stringComparator;
                    //insertion sort: the id goes into the next free slot, larger ids move up
                    if (index >= ids.length || ids[index] != null) {
                        throw new ArrayIndexOutOfBoundsException("The provided next free position for the array was invalid.");
                    }

                    int position = index;
                    // Trace with ids read as "b", "a", null: "b" fills slot 0; "a" shifts "b" up,
                    // giving [a, b]; null compares below both, so both shift and the array ends as
                    // [null, a, b], the order stringComparator needs for binarySearch.
                    while (position > 0 && cmp.compare(ids[position - 1], id) > 0) {
                        ids[position] = ids[position - 1];
                        position--;
                    }
                    ids[position] = id;
                    index++;
                } while (cursor.moveToNext());
                originIds = ids;
            }
            // Values whose ORIGIN_ID is already stored are skipped, but values in the same batch
            // are not checked against each other, so a batch holding one origin twice inserts it
            // twice.
            result = insertTracks(trackContentValues, writableDatabase, count, count, originIds);
            writableDatabase.setTransactionSuccessful();
        } catch (SQLiteException ignore) {

        } finally {
            IoUtils.closeQuietly(countCursor);
            IoUtils.closeQuietly(cursor);
            writableDatabase.endTransaction();
        }
        return result;
    }

    /**
     * Inserts each value at consecutive position and originalPosition numbers, starting from the
     * arguments, and returns how many inserts succeeded. With ids, a value whose ORIGIN_ID is
     * found is skipped without using up a number: starting at 5 with [x already stored, y], y gets
     * 5. Both counters advance per attempted insert, not per successful one.
     */
    private int insertTracks(ContentValues[] contentValues,
                             SQLiteDatabase database,
                             int position,
                             int originalPosition,
                             String[] ids) {
        if (ids == null) {
            int total = 0;
            for (ContentValues values : contentValues) {
                total += insertTrack(database, position, originalPosition, values);
                position++;
                originalPosition++;
            }
            return total;
        } else {
            String columnName = QueueTrackColumns.originId.name;
            int total = 0;
            for (ContentValues contentValues1 : contentValues) {
                if (Arrays.binarySearch(ids, contentValues1.getAsString(columnName), stringComparator) < 0) {
                    total += insertTrack(database, position, originalPosition, contentValues1);
                    position++;
                    originalPosition++;
                }
            }
            return total;
        }
    }

    /**
     * Overwrites any positions the caller's ContentValues carried. The row counts as inserted when
     * SQLiteDatabase.insert returns a row id rather than -1.
     */
    private static int insertTrack(SQLiteDatabase database, int position, int originalPosition, ContentValues values) {
        values.put(QueueTrackColumns.position.name, position);
        values.put(QueueTrackColumns.originalPosition.name, originalPosition);
        long id = database.insert("QUEUE_TRACKS", null, values);
        return id >= 0 ? 1 : 0;
    }

    /**
     * Column 0 is the number of rows with a non-null POSITION and column 1 is the largest
     * POSITION; callers use the count as the next free position.
     */
    private static Cursor queryCountAndMax(SQLiteDatabase database) {
        return database.rawQuery(String.format(Locale.US, "SELECT COUNT(%s),MAX(%s) FROM %s", QueueTrackColumns.position.name, QueueTrackColumns.position.name, "QUEUE_TRACKS"), null);
    }

    /**
     * Returns the current POSITION of the track whose ORIGINAL_POSITION equals the argument, or -1
     * when none matches or the query fails. No ordering is applied, so if two rows share an
     * original position, the first row SQLite returns wins.
     */
    public final int getPosition(int originalPosition) {
        SQLiteDatabase readableDatabase = helper.getReadableDatabase();
        Cursor cursor = null;
        try {
            QueryBuilder builder = QueryBuilder.from(this);
            builder.alias = "T";
            builder.columns = new String[]{QueueTrackColumns.position.name};
            cursor = builder
                    .where(QueueTrackColumns.originalPosition.name + "=?", Integer.toString(originalPosition))
                    .query(readableDatabase);
            if (cursor.moveToFirst()) {
                return cursor.getInt(0);
            }
        } catch (SQLiteException ignore) {
            //Ignore, assume missing value on failure
        } finally {
            IoUtils.closeQuietly(cursor);
        }
        return -1;
    }

    // inserts new tracks into the queue table
    public final int[] insertTracksShuffled(ContentValues[] contentValues, int position, int positionTo) {
        int[] result = {};
        SQLiteDatabase writableDatabase = helper.getWritableDatabase();
        writableDatabase.beginTransaction();
        try {
            // count is the number of tracks before the insert. position1 is the first slot the
            // shuffle may touch: one past the given position, capped at count. Tracks below it
            // keep their places, and with count 0 it is 0.
            Cursor maxPosition = writableDatabase.rawQuery(String.format(Locale.US, "SELECT COUNT(%s),MAX(%s) FROM %s", QueueTrackColumns.position.name, QueueTrackColumns.position.name, "QUEUE_TRACKS"), null);
            int count = 0;
            int position1 = 0;
            if (maxPosition != null && maxPosition.moveToFirst()) {
                count = maxPosition.getInt(0);
                position1 = Math.min(position + 1, count);
            }

            IoUtils.closeQuietly(maxPosition);

            result = new int[contentValues.length];
            Arrays.fill(result, -1);
            int index = 0;
            int next = 0;
            for (ContentValues values : contentValues) {
                // Each value must carry a POSITION, which is read as its index within the batch.
                // Adding count places its original position after the existing tracks. The new
                // POSITION is count plus the number inserted so far, so failed inserts leave no
                // gap. A missing POSITION unboxes null and throws NullPointerException, which the
                // SQLiteException catch does not handle.
                int originalPosition = values.getAsInteger(QueueTrackColumns.position.name) + count;
                int newPosition = next + count;
                values.put(QueueTrackColumns.position.name, newPosition);
                values.put(QueueTrackColumns.originalPosition.name, originalPosition);
                long insert = writableDatabase.insert("QUEUE_TRACKS", null, values);
                if (insert >= 0) {
                    // result lists the new positions of successful inserts in order, and entries
                    // past the last success stay -1.
                    result[next] = newPosition;
                    next++;
                    // index only records that at least one row went in; without one, the shuffle
                    // is skipped.
                    index = 1;
                }
            }
            Random random = RandomProvider.getRandom();
            if (index > 0) {
                // When positionTo is given, the row at count + positionTo, counted within the new
                // batch, is first moved to position1. position1 then advances, so the shuffle
                // below leaves that row there.
                if (positionTo != -1) {
                    swapPositions(position1, positionTo + count);
                    position1++;
                }
                int maxPos = count + next;
                // Each step swaps slot i with a slot drawn from the range [position1,
                // i]. Example: count 10, position 3 and 4 inserted give position1 4 and
                // maxPos 14, so positions 4 to 13, old and new, are mixed.
                for (int i = maxPos - 1; i > position1; i--) {
                    int range = i - position1 + 1;
                    int outer = position1 + random.nextInt(range);
                    // Each swap opens its own transaction nested in this one. On Android, a nested
                    // transaction that ends without success makes the outer one roll back when it
                    // ends, so a failed swap also undoes the inserts.
                    swapPositions(i, outer);
                }
            }
            writableDatabase.setTransactionSuccessful();
        } catch (SQLiteException ignore) {

        } finally {
            writableDatabase.endTransaction();
        }
        return result;
    }

    //Swaps the tracks at the given queue positions by updating the
    //position values.
    //NOTE: A swap is performed by moving one track to a temporary value
    //and moving it to the other position at the end
    private void swapPositions(int startPosition, int endPosition) {
        // Example: swapping 2 and 7 parks the row at 2 on the temporary value, moves the row at 7
        // to 2, then moves the parked row to 7. Doing the middle step first would leave two rows
        // at 2 that the last step could not tell apart. If one position is empty, the other row
        // simply moves there.
        SQLiteDatabase writableDatabase = helper.getWritableDatabase();
        writableDatabase.beginTransaction();
        try {
            String name = QueueTrackColumns.position.name;
            writableDatabase.execSQL(Strings.format("UPDATE %s SET %s=%d WHERE %s=%d",
                    "QUEUE_TRACKS", name, -140, name, startPosition));
            writableDatabase.execSQL(Strings.format("UPDATE %s SET %s=%d WHERE %s=%d",
                    "QUEUE_TRACKS", name, startPosition, name, endPosition));
            writableDatabase.execSQL(Strings.format("UPDATE %s SET %s=%d WHERE %s=%d",
                    "QUEUE_TRACKS", name, endPosition, name, -140));
            writableDatabase.setTransactionSuccessful();
        } catch (SQLiteException ignore) {

        } finally {
            writableDatabase.endTransaction();
        }
    }

    /**
     * Opens a gap of contentValues.length at index by adding that amount to every POSITION from
     * index upward (shift mode 2). The same is done to ORIGINAL_POSITION unless
     * pauseOriginalPosition is set. When paused, the new original positions start at the row
     * count, after every existing track. Example: 6 tracks, index 2 and 3 new ones move old
     * positions 2 to 5 to 5 to 8; the new tracks take 2 to 4 and, if paused, original positions 6
     * to 8.
     */
    public final int insertTracksAfter(ContentValues[] contentValues, int index, boolean pauseOriginalPosition) {
        SQLiteDatabase writableDatabase = helper.getWritableDatabase();
        writableDatabase.beginTransaction();
        int inserted = 0;
        try {
            int length = contentValues.length;
            destroyAudioTracks(new ShiftConfig(2, Range.of(index, Integer.MAX_VALUE), false, length), writableDatabase);
            if (!pauseOriginalPosition) {
                int length2 = contentValues.length;
                destroyAudioTracks(new ShiftConfig(2, Range.of(index, Integer.MAX_VALUE), true, length2), writableDatabase);
            }
            inserted = insertTracks(contentValues, writableDatabase, index, pauseOriginalPosition ? queryCount(writableDatabase) : index, null);
            writableDatabase.setTransactionSuccessful();
        } catch (SQLiteException ignore) {

        } finally {
            writableDatabase.endTransaction();
        }
        return inserted;
    }

    //removes an item at specified position
    //NOTE: Audio items are shifted down accordingly
    public final int removeTrack(int position) {
        int result = 0;
        SQLiteDatabase writableDatabase = helper.getWritableDatabase();
        writableDatabase.beginTransaction();
        String queryString = String.format(Locale.US, "%s=?", QueueTrackColumns.position.name);
        String[] whereArgs = {Integer.toString(position)};
        try {
            // The row's ORIGINAL_POSITION has to be read before the delete, because once the row
            // is gone the gap in the original order cannot be found.
            QueryBuilder builder = QueryBuilder.from(this);
            builder.columns = new String[]{QueueTrackColumns.originalPosition.name};
            Cursor query = builder
                    .where(queryString, whereArgs)
                    .query(writableDatabase);
            int originalPosition = -1;
            if (query.moveToFirst()) {
                originalPosition = query.getInt(0);
            }
            IoUtils.closeQuietly(query);
            result = writableDatabase.delete("QUEUE_TRACKS", queryString, whereArgs);
            if (result > 0) {
                // Shift mode 1 subtracts 1 from every value in the range, and starting at the
                // deleted value does no harm because the deleted row held it. Example: removing
                // position 3 with original position 7 moves positions 4 and up to 3 and up, and
                // original positions 8 and up to 7 and up. When nothing is deleted, nothing is
                // shifted.
                destroyAudioTracks(new ShiftConfig(1, Range.of(position, Integer.MAX_VALUE), false, 1), writableDatabase);
                if (originalPosition >= 0) {
                    destroyAudioTracks(new ShiftConfig(1, Range.of(originalPosition, Integer.MAX_VALUE), true, 1), writableDatabase);
                }
            }
            writableDatabase.setTransactionSuccessful();
        } catch (SQLiteException ignore) {

        } finally {
            writableDatabase.endTransaction();
        }
        return result;
    }

    //shuffle all tracks except the indicated track position
    //which will be moved to position 0
    public final int shuffleKeepingCurrent(int position) {
        SQLiteDatabase writableDatabase = helper.getWritableDatabase();
        writableDatabase.beginTransaction();
        ContentValues updateValues = new ContentValues();
        int nextPosition = 1;
        String[] whereArgs = new String[1];
        Cursor cursor = null;
        try {
            QueryBuilder builder = QueryBuilder.from(this);
            builder.columns = new String[]{"rowid", QueueTrackColumns.position.name, QueueTrackColumns.originalPosition.name};
            // SQLite's random() supplies the order, and rows are renumbered as the cursor returns
            // them. The row at the given position gets 0 and every other row takes the next number
            // from 1: with positions 0 to 3 keeping 2, row 2 becomes 0 and the others get 1 to 3
            // in random order. A negative position matches no row, so numbering starts at 0.
            // ORIGINAL_POSITION is left as it was.
            builder.orderBy = new String[]{"random()"};
            cursor = builder.query(writableDatabase);
            if (position < 0) {
                nextPosition = 0;
            }
            int index = cursor.getColumnIndex("rowid");
            String columnName = QueueTrackColumns.position.name;
            while (cursor.moveToNext()) {
                whereArgs[0] = String.valueOf(cursor.getInt(index));
                if (cursor.getInt(cursor.getColumnIndex(columnName)) == position) {
                    updateValues.put(columnName, 0);
                } else {
                    updateValues.put(columnName, nextPosition);
                    nextPosition++;
                }
                // Rows are matched by rowid rather than POSITION because positions are being
                // rewritten during the loop and would collide.
                writableDatabase.update("QUEUE_TRACKS", updateValues, "rowid=?", whereArgs);
            }
            writableDatabase.setTransactionSuccessful();
        } catch (SQLiteException ignore) {

        } finally {
            IoUtils.closeQuietly(cursor);
            writableDatabase.endTransaction();
        }
        return 0;
    }

    /**
     * Copies ORIGINAL_POSITION into POSITION for every row and returns where the track at
     * newPosition ends up. The lookup must run before the UPDATE, which changes which row sits at
     * newPosition. Example: a track at position 0 with original position 5 gives 5. If no row is
     * at newPosition, the argument comes back unchanged.
     */
    public final int resetOriginalPositions(int newPosition) {
        SQLiteDatabase writableDatabase = helper.getWritableDatabase();
        writableDatabase.beginTransaction();
        try {
            QueryBuilder builder = QueryBuilder.from(this);
            builder.columns = new String[]{QueueTrackColumns.originalPosition.name};
            Cursor cursor = builder
                    .where(
                            String.format(Locale.US, "%s=?", QueueTrackColumns.position.name),
                            Integer.toString(newPosition)).query(writableDatabase);
            if (cursor.moveToFirst()) {
                newPosition = cursor.getInt(0);
            }
            IoUtils.closeQuietly(cursor);
            writableDatabase.execSQL(String.format(Locale.US, "UPDATE %s SET %s = %s", "QUEUE_TRACKS", QueueTrackColumns.position.name, QueueTrackColumns.originalPosition.name));
            writableDatabase.setTransactionSuccessful();
        } catch (SQLiteException ignore) {

        } finally {
            writableDatabase.endTransaction();
        }
        return newPosition;
    }

    /**
     * Counts rows with a non-null POSITION, returning 0 when the cursor is null or empty and
     * closing any cursor it got.
     */
    private static int queryCount(SQLiteDatabase database) {
        Cursor cursor = database
                .rawQuery(String.format(Locale.US,
                        "SELECT COUNT(%s) FROM %s",
                        QueueTrackColumns.position.name, "QUEUE_TRACKS"), null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    return cursor.getInt(0);
                }
            } finally {
                IoUtils.closeQuietly(cursor);
            }
        }
        return 0;
    }

    /**
     * Runs the built UPDATE in the caller's database and transaction. An unknown shiftMode throws
     * IllegalArgumentException before any SQL runs, and SQLite errors propagate to the caller's
     * catch.
     */
    public static void destroyAudioTracks(ShiftConfig config, SQLiteDatabase database) {
        database.execSQL(new ShiftStatementBuilder(config).toSql());
    }

    /**
     * The three extra columns are read back by TrackMapper into rating, score and shareUrl.
     */
    public static void putTrackInfo(ContentValues values, Track4 track) {
        QueueContentValues.fillContentValues(values, track, true);
        ContentValuesUtils.putInteger(values, QueueTrackColumns.streamingQuality.name, track.getTrackIndex(), true);
        ContentValuesUtils.putInteger(values, QueueTrackColumns.lastStreamingQuality.name, track.getTrackCount(), true);
        ContentValuesUtils.putString(values, QueueTrackColumns.streamingUrl.name, track.getSourceId(), true);
    }

    /**
     * Seeds POSITION and ORIGINAL_POSITION with the same value, so a new row starts in unshuffled
     * order; insertTracksShuffled reads this POSITION as the track's index within its batch.
     */
    public static void putQueueTrackValues(ContentValues values, Track3 track, Long audioContextId, Integer position, Integer trackGroup) {
        QueueContentValues.fillContentValues(values, track, false);
        ContentValuesUtils.putLong(values, QueueTrackColumns.audioContextId.name, audioContextId, false);
        ContentValuesUtils.putInteger(values, QueueTrackColumns.position.name, position, false);
        ContentValuesUtils.putInteger(values, QueueTrackColumns.originalPosition.name, position, false);
        ContentValuesUtils.putInteger(values, QueueTrackColumns.trackGroup.name, trackGroup, false);
    }

    public static CursorMapper<QueueTrackEntity> createMapper(Cursor cursor) {
        return new TrackMapper(cursor);
    }

    public static QueueTrackEntity readTrack(Cursor cursor) {
        return new TrackMapper(cursor).read();
    }

    /**
     * The version checks are cumulative, so a database at version 1 receives every added column in
     * order. A new column has to be added here and also listed in allColumns.
     */
    @Override
    public final void upgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        super.upgrade(database, oldVersion, newVersion);
        if (oldVersion < 2) {
            addColumnIfMissing(database, QueueTrackColumns.payload);
        }

        if (oldVersion < 3) {
            addColumnIfMissing(database, QueueTrackColumns.fallbackId);
        }

        if (oldVersion < 5) {
            addColumnIfMissing(database, QueueTrackColumns.trackGroup);
        }

        if (oldVersion < 5) {
            addColumnIfMissing(database, QueueTrackColumns.lastStreamingQuality);
        }

        if (oldVersion < 8) {
            addColumnIfMissing(database, QueueTrackColumns.explicitLyricsStatus);
            addColumnIfMissing(database, QueueTrackColumns.explicitCoverStatus);
        }

        if (oldVersion < 9) {
            addColumnIfMissing(database, QueueTrackColumns.trackToken);
            addColumnIfMissing(database, QueueTrackColumns.trackTokenExpirationMillis);
        }
    }
}
