/*
 * Caches Track objects in the tracks table and keeps that table's schema up to date across model
 * numbers. fillValues turns a Track into ContentValues, writing the favourite and banned flags
 * only when they are set and the rights columns with their hash as a group, while TrackCursor maps
 * rows back. Ordering columns, cache keys built from the track API path, and a refresh of
 * unfavourite entries against the user's loved tracks playlist complete the AbstractCachedDao
 * contract. Two query modifiers join the album or playlist caches with the track cache, and
 * onMigrate adds columns and backfills values step by step for older databases.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public final class TrackTable extends AbstractCachedDao {
    public TrackTable(final CacheOpenHelper dbHelper, final CacheColumns columns) {
        super(dbHelper, columns);
    }

    @Override
    final void fillValues(final ContentValues values, final Object entity, final boolean isUpdate) {
        final Track t = (Track) entity;

        ContentValuesUtils.putString(values, Columns.id.name, t.id, isUpdate);
        ContentValuesUtils.putString(values, Columns.title.name, t.title, isUpdate);
        ContentValuesUtils.putString(values, Columns.titleShort.name, t.titleShort,
                isUpdate);
        ContentValuesUtils.putString(values, Columns.link.name, t.link, isUpdate);
        ContentValuesUtils.putString(values, Columns.share.name, t.share, isUpdate);
        ContentValuesUtils.putInteger(values, Columns.duration.name, t.duration,
                isUpdate);
        ContentValuesUtils.putInteger(values, Columns.rank.name, t.rank, isUpdate);
        ContentValuesUtils.putInteger(values, Columns.diskNumber.name, t.diskNumber,
                isUpdate);
        ContentValuesUtils.putInteger(values, Columns.trackPosition.name,
                t.trackPosition, isUpdate);
        ContentValuesUtils.putInteger(values, Columns.explicitLyrics.name,
                t.explicitLyrics, isUpdate);
        ContentValuesUtils.putString(values, Columns.preview.name, t.preview,
                isUpdate);
        ContentValuesUtils.putString(values, Columns.isrc.name, t.isrc, isUpdate);
        ContentValuesUtils.putInteger(values, Columns.releaseDate.name,
                t.releaseDate, isUpdate);
        ContentValuesUtils.putFloat(values, Columns.bpm.name, t.bpm, isUpdate);
        ContentValuesUtils.putFloat(values, Columns.gain.name, t.gain, isUpdate);
        ContentValuesUtils.putString(values, Columns.md5Origin.name, t.md5Origin,
                isUpdate);
        ContentValuesUtils.putString(values, Columns.md5Image.name, t.md5Image,
                isUpdate);
        ContentValuesUtils.putInteger(values, Columns.mediaVersion.name,
                t.mediaVersion, isUpdate);
        ContentValuesUtils.putInteger(values, Columns.filesizeAac96.name,
                t.filesizeAac96, isUpdate);
        ContentValuesUtils.putInteger(values, Columns.filesize64.name, t.filesize64,
                isUpdate);
        ContentValuesUtils.putInteger(values, Columns.filesize128.name,
                t.filesize128, isUpdate);
        ContentValuesUtils.putInteger(values, Columns.filesize320.name,
                t.filesize320, isUpdate);
        ContentValuesUtils.putInteger(values, Columns.filesizeMisc.name,
                t.filesizeMisc, isUpdate);
        ContentValuesUtils.putString(values, Columns.lyricsId.name, t.lyricsId,
                isUpdate);
        ContentValuesUtils.putInteger(values, Columns.artistId.name, t.artistId,
                isUpdate);
        ContentValuesUtils.putString(values, Columns.artistName.name,
                t.artistName, isUpdate);
        ContentValuesUtils.putInteger(values, Columns.albumId.name, t.albumId,
                isUpdate);
        ContentValuesUtils.putString(values, Columns.albumTitle.name,
                t.albumTitle, isUpdate);
        ContentValuesUtils.putInteger(values, Columns.unseen.name, t.unseen,
                isUpdate);
        ContentValuesUtils.putString(values, Columns.version.name, t.version,
                isUpdate);
        ContentValuesUtils.putString(values, Columns.fallbackId.name, t.fallbackId,
                isUpdate);
        // When favourite is null the key is left out of the values, so an update leaves the stored
        // IS_FAVOURITE as it is and an insert takes the column default of 0.
        if (t.favourite != null) {
            values.put(Columns.createFavouriteColumn.name, t.isPlayable());
        }
        ContentValuesUtils.putInteger(values, Columns.explicitLyricsStatus.name,
                t.explicitLyricsStatus, isUpdate);
        ContentValuesUtils.putInteger(values, Columns.explicitCoverStatus.name,
                t.explicitCoverStatus, isUpdate);

        // True as soon as any one of the eight rights fields is set.
        final boolean hasRights =
                t.rightsStreamAds != null || t.rightsStreamSub != null ||
                        t.rightsDownloadAlc != null ||
                        t.rightsDateStart != null ||
                        t.rightsDateStartPremium != null ||
                        t.rightsStatus != null || t.rightsSmod != null ||
                        t.rightsSPremium != null;

        // The eight rights columns and RIGHTS_HASH are written as a group: on an update they are
        // always written, nulls included, so stale rights are cleared; on an insert they are
        // written only when hasRights holds, so a track with no rights at all inserts no rights
        // keys and no hash.
        if (isUpdate || hasRights) {
            values.put(Columns.rightsStreamAds.name, t.rightsStreamAds);
            values.put(Columns.rightsStreamSub.name, t.rightsStreamSub);
            values.put(Columns.rightsDownloadAlc.name, t.rightsDownloadAlc);
            values.put(Columns.rightsDateStart.name, t.rightsDateStart);
            values.put(Columns.rightsDateStartPremium.name,
                    t.rightsDateStartPremium);
            values.put(Columns.rightsStatus.name, t.rightsStatus);
            values.put(Columns.rightsSMod.name, t.rightsSmod);
            values.put(Columns.rightsSPremium.name, t.rightsSPremium);
            values.put(Columns.rightsHash.name, Track.sourceHash(t));
        }
        // Like the favourite flag, IS_BANNED is written only when banned is non-null, so an update
        // without that field keeps the stored value.
        if (t.banned != null) {
            values.put(Columns.isBanned.name, t.isFavorite());
        }

        ContentValuesUtils.putString(values, Columns.trackToken.name, t.trackToken,
                isUpdate);
        ContentValuesUtils.putLong(values, Columns.trackTokenExpirationTimeMillis.name, t.trackTokenExpirationDate,
                isUpdate);
    }

    @Override
    protected final Object getId(final Object track) {
        return ((Track) track).id;
    }

    @Override
    protected final Column2 getSecondaryOrder() {
        // Tracks are ordered by the IS_FAVOURITE column as a secondary key.
        return Columns.createFavouriteColumn;
    }

    @Override
    public final Column2 getDefaultOrder() {
        // The default order comes from a column declared on UserDao, not from a column of this
        // table.
        return UserDao.Columns.nbUserLovetracksColumn;
    }

    @Override
    public final Column2 getPrimaryKey() {
        return Columns.id;
    }

    @Override
    public final String keyOf(final Object id) {
        // The cache key is the TRACK path pattern with the id substituted through String.format,
        // so the id must fit the pattern's format specifier.
        return String.format(ApiPath.TRACK.path, id);
    }

    @Override
    public final int refreshUnfavouriteEntries() {
        final Playlist lovedTracks = dbHelper.playlistDao.findLovedPlaylist();
        if (lovedTracks == null) {
            return 0;
        }
        return DaoUtils.refreshUnfavouriteEntries(this, ApiPath.PLAYLIST_TRACKS.format(lovedTracks.id),
                Columns.id, Columns.createFavouriteColumn);
    }

    /**
     * @return list of interesting columns for an Track
     */
    @Override
    public final List<Column2> getColumnList() {
        // Lists 46 columns, the rights group between ALBUM_TITLE and UNSEEN, and covers every
        // column that fillValues writes.
        final List<Column2> columns = new ArrayList<>();
        columns.add(Columns.id);
        columns.add(Columns.title);
        columns.add(Columns.titleShort);
        columns.add(Columns.link);
        columns.add(Columns.share);
        columns.add(Columns.duration);
        columns.add(Columns.rank);
        columns.add(Columns.diskNumber);
        columns.add(Columns.trackPosition);
        columns.add(Columns.explicitLyrics);
        columns.add(Columns.preview);
        columns.add(Columns.isrc);
        columns.add(Columns.releaseDate);
        columns.add(Columns.bpm);
        columns.add(Columns.gain);
        columns.add(Columns.md5Origin);
        columns.add(Columns.md5Image);
        columns.add(Columns.mediaVersion);
        columns.add(Columns.filesizeAac96);
        columns.add(Columns.filesize64);
        columns.add(Columns.filesize128);
        columns.add(Columns.filesize320);
        columns.add(Columns.filesizeMisc);
        columns.add(Columns.lyricsId);
        columns.add(Columns.artistId);
        columns.add(Columns.artistName);
        columns.add(Columns.albumId);
        columns.add(Columns.albumTitle);
        columns.add(Columns.rightsStreamAds);
        columns.add(Columns.rightsStreamSub);
        columns.add(Columns.rightsDownloadAlc);
        columns.add(Columns.rightsDateStart);
        columns.add(Columns.rightsDateStartPremium);
        columns.add(Columns.rightsStatus);
        columns.add(Columns.rightsSMod);
        columns.add(Columns.rightsSPremium);
        columns.add(Columns.rightsHash);
        columns.add(Columns.unseen);
        columns.add(Columns.version);
        columns.add(Columns.fallbackId);
        columns.add(Columns.createFavouriteColumn);
        columns.add(Columns.explicitLyricsStatus);
        columns.add(Columns.explicitCoverStatus);
        columns.add(Columns.isBanned);
        columns.add(Columns.trackToken);
        columns.add(Columns.trackTokenExpirationTimeMillis);
        return columns;
    }

    @Override
    public final String getTableName() {
        return "tracks";
    }

    @Override
    public final CursorMapper2<Track> cursorToModel(final Cursor cursor) {
        return new TrackCursor<>(cursor);
    }

    /**
     * Joins the album cache (alc2) on the cache key produced by AlbumDao.formatSelectQuery for
     * this database name, then joins this table's cache (tc2) on rows whose target is the track T
     * and whose key is built with SQL concatenation; an album target id of 42 requires the key
     * /album/42/tracks.
     */
    private final QueryModifier albumJoin = new QueryModifier() {
        @Override
        public final QueryBuilder2 transformQuery(final QueryBuilder2 query) {

            final CacheTableHelper albumCache =
                    dbHelper.albumDao.getTableHelper();

            final String albumTargetJoin =
                    "  INNER JOIN " + albumCache.tableName + " alc2 ON (alc2." +
                            CacheTableHelper.Columns.cacheKeyColumn.name + "='" +
                            AlbumDao.formatSelectQuery(getDatabaseName()) + "')";

            final String tracksCacheJoin = "  INNER JOIN " + tableHelper.tableName +
                    " tc2 ON (tc2." + CacheTableHelper.Columns.targetIdColumn.name +
                    "=T.id  AND (tc2." +
                    CacheTableHelper.Columns.cacheKeyColumn.name +
                    "='/album/' || alc2." + CacheTableHelper.Columns.targetIdColumn.name + " || '/tracks'))";

            return query.joins(albumTargetJoin, tracksCacheJoin);
        }
    };

    /**
     * Like albumJoin, but the playlist cache (pc2) is matched against either of two keys built
     * from the database name, and each matched playlist's target id is turned into a key such as
     * /playlist/99/tracks for the track cache.
     */
    private final QueryModifier playlistJoin = new QueryModifier() {
        @Override
        public final QueryBuilder2 transformQuery(final QueryBuilder2 query) {

            final CacheTableHelper playlistCache =
                    dbHelper.playlistDao.getTableHelper();

            final String userId = getDatabaseName();

            final String playlistTargetJoin =
                    "  INNER JOIN " + playlistCache.tableName + " pc2 ON (pc2." +
                            CacheTableHelper.Columns.cacheKeyColumn.name + "='" +
                            PlaylistDao.getCoverUrl(userId) + "' OR pc2." +
                            CacheTableHelper.Columns.cacheKeyColumn.name + "='" +
                            PlaylistDao.getImageUrl(userId) + "')";

            final String tracksCacheJoin = "  INNER JOIN " + tableHelper.tableName +
                    " tc2 ON (tc2." + CacheTableHelper.Columns.targetIdColumn.name +
                    "=T.id  AND (tc2." +
                    CacheTableHelper.Columns.cacheKeyColumn.name +
                    "='/playlist/' || pc2." +
                    CacheTableHelper.Columns.targetIdColumn.name + " || '/tracks'))";

            return query.joins(playlistTargetJoin, tracksCacheJoin);
        }
    };

    @Override
    public final void onMigrate(final SQLiteDatabase db, final int oldModel) {
        // Each step is a separate if, not an else-if, so an old database receives every later
        // step: oldModel 11 gets UNSEEN, VERSION, FALLBACK_ID, IS_FAVOURITE and the favourite
        // backfill, the explicit status columns, IS_BANNED and the token columns.
        super.onMigrate(db, oldModel);
        if (oldModel < 12) {
            // Unseen
            addColumn(db, Columns.unseen);
        }
        if (oldModel < 14) {
            // Track Version
            addColumn(db, Columns.version);
        }
        if (oldModel < 25) {
            // Track Fallback
            addColumn(db, Columns.fallbackId);
        }
        if (oldModel < 30) {
            // The user id comes from the database name and is written into the cache key of the
            // user's playlists.
            final String userId = getDatabaseName();
            addColumn(db, Columns.createFavouriteColumn);
            // Flags the tracks of the user's loved tracks playlist as favourites
            db.execSQL(Strings.format("UPDATE tracks SET %s=1 WHERE id IN    (SELECT tc.target_id     FROM tracksCache tc     INNER JOIN playlists pl ON pl.is_loved_track=1     INNER JOIN playlistsCache plc ON (plc.target_id=pl.id                                       AND plc.cache_key='/user/%s/playlists')     INNER JOIN tracks t2 ON (t2.id=tc.target_id                              AND tc.cache_key='/playlist/' || pl.ID || '/tracks'))",
                    new Object[]{Columns.createFavouriteColumn.name, userId}));
        }
        if (oldModel < 48) {
            addColumn(db, Columns.explicitLyricsStatus);
            addColumn(db, Columns.explicitCoverStatus);
        }
        if (oldModel < 51) {
            addColumn(db, Columns.isBanned);
        }

        if (oldModel < 55) {
            addColumn(db, Columns.trackToken);
            addColumn(db, Columns.trackTokenExpirationTimeMillis);
        }

        // This rights-hash backfill runs after all the addColumn calls above, so the table already
        // has every added column when it is read back.
        if (oldModel < 10) {
            Cursor tracksCursor = null;
            db.beginTransaction();

            try {
                tracksCursor = QueryBuilder2.from(this).query(db);

                if (tracksCursor.moveToFirst()) {
                    final DelegatingTrackCursor trackCursor =
                            new DelegatingTrackCursor<>(tracksCursor, new TrackCursor<>(tracksCursor));

                    final ContentValues values = new ContentValues();
                    // One ContentValues and one argument array are reused for every row, each loop
                    // pass overwriting the single hash value and the single argument.
                    final String[] args = new String[1];

                    // Each row's RIGHTS_HASH is recomputed with Track.sourceHash on the row the
                    // delegating cursor is moved to, then written back with an update whose WHERE
                    // clause compares the id column to args[0].
                    for (int i = 0; i < trackCursor.getCount(); ++i) {
                        trackCursor.moveTo(i);

                        final int hash = Track.sourceHash(trackCursor);
                        args[0] = trackCursor.getTitle();
                        values.put(Columns.rightsHash.name, hash);
                        db.update("tracks", values,
                                Columns.id.name + "=?", args);
                    }
                    schemaCache.debug("TrackDao",
                            "Migrated %d hash rights", trackCursor.getCount());
                }
            } catch (final Exception iae) {
                schemaCache.info("TrackDao", iae, "Failed to migrate hash rights");
            } finally {
                // setTransactionSuccessful is called in finally, so rows updated before an
                // exception are still committed when endTransaction runs.
                db.setTransactionSuccessful();
                db.endTransaction();
                IoUtils.closeQuietly(tracksCursor);
            }
        }
    }

    /**
     * Column definitions shared by fillValues, getColumnList, the joins and onMigrate; the names
     * given here are the SQL column names.
     */
    public interface Columns {
        Column2 id =
                new Column2("ID", "TEXT").asPrimaryKey();
        Column2 title =
                new Column2("TITLE", "TEXT");
        Column2 titleShort =
                new Column2("TITLE_SHORT", "TEXT");
        Column2 link =
                new Column2("LINK", "TEXT");
        Column2 share =
                new Column2("SHARE", "TEXT");
        Column2 duration =
                new Column2("DURATION", "INTEGER");
        Column2 rank =
                new Column2("RANK", "INTEGER");
        Column2 diskNumber =
                new Column2("DISK_NUMBER", "INTEGER");
        Column2 trackPosition =
                new Column2("TRACK_POSITION", "INTEGER");
        Column2 explicitLyrics =
                new Column2("EXPLICIT_LYRICS", "INTEGER");
        Column2 preview =
                new Column2("PREVIEW", "TEXT");
        Column2 isrc =
                new Column2("ISRC", "TEXT");
        Column2 releaseDate =
                new Column2("RELEASE_DATE", "INTEGER");
        Column2 bpm =
                new Column2("BPM", "REAL");
        Column2 gain =
                new Column2("GAIN", "REAL");
        Column2 md5Origin =
                new Column2("MD5_ORIGIN", "TEXT");
        Column2 md5Image =
                new Column2("MD5_IMAGE", "TEXT");
        Column2 mediaVersion =
                new Column2("MEDIA_VERSION", "INTEGER");
        Column2 filesizeAac96 =
                new Column2("FILESIZE_AAC_96", "INTEGER");
        Column2 filesize64 =
                new Column2("FILESIZE_64", "INTEGER");
        Column2 filesize128 =
                new Column2("FILESIZE_128", "INTEGER");
        Column2 filesize320 =
                new Column2("FILESIZE_320", "INTEGER");
        Column2 filesizeMisc =
                new Column2("FILESIZE_MISC", "INTEGER");
        Column2 lyricsId =
                new Column2("LYRICS_ID", "TEXT");
        Column2 artistId =
                new Column2("ARTIST_ID", "INTEGER");
        Column2 artistName =
                new Column2("ARTIST_NAME", "TEXT");
        Column2 albumId =
                new Column2("ALBUM_ID", "INTEGER");
        Column2 albumTitle =
                new Column2("ALBUM_TITLE", "TEXT");
        Column2 rightsStreamAds =
                new Column2("RIGHTS_STREAM_ADS", "INTEGER");
        Column2 rightsStreamSub =
                new Column2("RIGHTS_STREAM_SUB", "INTEGER");
        Column2 rightsDownloadAlc =
                new Column2("RIGHTS_DOWNLOAD_ALC", "INTEGER");
        Column2 rightsDateStart =
                new Column2("RIGHTS_DATE_START", "INTEGER");
        Column2 rightsDateStartPremium =
                new Column2("RIGHTS_DATE_START_PREMIUM",
                        "INTEGER");
        Column2 rightsStatus =
                new Column2("RIGHTS_STATUS", "TEXT");
        Column2 rightsSMod =
                new Column2("RIGHTS_S_MOD", "TEXT");
        Column2 rightsSPremium =
                new Column2("RIGHTS_S_PREMIUM", "TEXT");
        Column2 rightsHash =
                new Column2("RIGHTS_HASH", "INTEGER");
        Column2 unseen =
                new Column2("UNSEEN", "INTEGER");
        Column2 version =
                new Column2("VERSION", "TEXT");
        Column2 fallbackId =
                new Column2("FALLBACK_ID", "TEXT");
        /**
         * Java initializes interface fields in textual order and runs this static factory method
         * during that pass.
         */
        Column2 createFavouriteColumn =
                newFavouriteColumn();

        /**
         * Built as NOT NULL with default 0, so existing rows get 0 when the column is added, a
         * requirement SQLite places on adding a NOT NULL column to a table that already has rows.
         */
        static Column2 newFavouriteColumn() {
            final Column2 column = new Column2("IS_FAVOURITE", "INTEGER");
            column.notNull = true;
            column.defaultValue = "0";
            return column;
        }

        Column2 explicitLyricsStatus =
                new Column2("EXPLICIT_LYRICS_STATUS", "INTEGER");
        Column2 explicitCoverStatus =
                new Column2("EXPLICIT_COVER_STATUS", "INTEGER");
        /**
         * Same NOT NULL default 0 rule as IS_FAVOURITE, so adding it in the model 51 step gives
         * existing rows 0.
         */
        Column2 isBanned =
                newBannedColumn();

        static Column2 newBannedColumn() {
            final Column2 column = new Column2("IS_BANNED", "INTEGER");
            column.notNull = true;
            column.defaultValue = "0";
            return column;
        }

        Column2 trackToken =
                new Column2("TRACK_TOKEN", "TEXT");

        /**
         * Written through ContentValuesUtils.putLong from trackTokenExpirationDate.
         */
        Column2 trackTokenExpirationTimeMillis =
                new Column2("TRACK_TOKEN_EXPIRATION_TIME_MILLIS", "INTEGER");
    }
}
