/*
 * Stores Episode models in the "episodes" table on top of AbstractCachedDao. getColumnList
 * declares the schema, fillValues turns an Episode into ContentValues for those columns, and
 * cursorToModel returns the mapper that reads rows back. getPrimaryKey and getId tie each row to
 * its text ID. keyOf builds the cache key from the EPISODE API path, and onMigrate adds the
 * columns introduced after older schema versions once the base class has run its own migration.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public final class EpisodeDao extends AbstractCachedDao {

    /**
     * The key fills the EPISODE path's format placeholder, so an episode's cache key is its API
     * path.
     */
    @Override
    public final String keyOf(Object key) {
        return String.format(ApiPath.EPISODE.path, key);
    }

    @Override
    public final Column2 getPrimaryKey() {
        return EpisodeColumns.idColumn;
    }

    public EpisodeDao(CacheOpenHelper openHelper, CacheColumns cacheColumns) {
        super(openHelper, cacheColumns);
    }

    /**
     * A new list is built on each call, so callers may change it freely. It includes the columns
     * added later by onMigrate, so a fresh table gets them too, and its order is the order the
     * columns are declared in.
     */
    @Override
    public final List<Column2> getColumnList() {
        List<Column2> list = new ArrayList<>();
        list.add(EpisodeColumns.idColumn);
        list.add(EpisodeColumns.titleColumn);
        list.add(EpisodeColumns.descriptionColumn);
        list.add(EpisodeColumns.availableColumn);
        list.add(EpisodeColumns.releaseDateColumn);
        list.add(EpisodeColumns.durationColumn);
        list.add(EpisodeColumns.pictureColumn);
        list.add(EpisodeColumns.linkColumn);
        list.add(EpisodeColumns.shareColumn);
        list.add(EpisodeColumns.md5OriginColumn);
        list.add(EpisodeColumns.md5x32Column);
        list.add(EpisodeColumns.md5x64Column);
        list.add(EpisodeColumns.filesize32Column);
        list.add(EpisodeColumns.filesize64Column);
        list.add(EpisodeColumns.podcastIdColumn);
        list.add(EpisodeColumns.podcastTitleColumn);
        list.add(EpisodeColumns.typeColumn);
        list.add(EpisodeColumns.externalUrlColumn);
        list.add(EpisodeColumns.directStreamingColumn);
        list.add(EpisodeColumns.trackTokenColumn);
        list.add(EpisodeColumns.trackTokenExpirationColumn);
        return list;
    }

    /**
     * The replace flag is passed unchanged to every helper. Boolean and date fields go through
     * typed helpers into INTEGER columns, and an item that is not an Episode throws
     * ClassCastException.
     */
    @Override
    final void fillValues(ContentValues values, Object item, boolean replace) {
        Episode model = (Episode) item;
        ContentValuesUtils.putString(values, EpisodeColumns.idColumn.name, model.id, replace);
        ContentValuesUtils.putString(values, EpisodeColumns.titleColumn.name, model.title, replace);
        ContentValuesUtils.putString(values, EpisodeColumns.descriptionColumn.name, model.description, replace);
        ContentValuesUtils.putBoolean(values, EpisodeColumns.availableColumn.name, model.available, replace);
        ContentValuesUtils.putDate(values, EpisodeColumns.releaseDateColumn.name, model.releaseDate, replace);
        ContentValuesUtils.putInteger(values, EpisodeColumns.durationColumn.name, model.duration, replace);
        ContentValuesUtils.putString(values, EpisodeColumns.pictureColumn.name, model.picture, replace);
        ContentValuesUtils.putString(values, EpisodeColumns.linkColumn.name, model.link, replace);
        ContentValuesUtils.putString(values, EpisodeColumns.shareColumn.name, model.share, replace);
        ContentValuesUtils.putString(values, EpisodeColumns.md5OriginColumn.name, model.md5Origin, replace);
        ContentValuesUtils.putString(values, EpisodeColumns.md5x32Column.name, model.md5x32, replace);
        ContentValuesUtils.putString(values, EpisodeColumns.md5x64Column.name, model.md5x64, replace);
        ContentValuesUtils.putLong(values, EpisodeColumns.filesize32Column.name, model.filesize32, replace);
        ContentValuesUtils.putLong(values, EpisodeColumns.filesize64Column.name, model.filesize64, replace);
        ContentValuesUtils.putString(values, EpisodeColumns.podcastIdColumn.name, model.podcastId, replace);
        ContentValuesUtils.putString(values, EpisodeColumns.podcastTitleColumn.name, model.podcastTitle, replace);
        ContentValuesUtils.putString(values, EpisodeColumns.typeColumn.name, model.type, replace);
        ContentValuesUtils.putString(values, EpisodeColumns.externalUrlColumn.name, model.externalUrl, replace);
        ContentValuesUtils.putBoolean(values, EpisodeColumns.directStreamingColumn.name, model.directStreaming, replace);
        ContentValuesUtils.putString(values, EpisodeColumns.trackTokenColumn.name, model.trackToken, replace);
        ContentValuesUtils.putLong(values, EpisodeColumns.trackTokenExpirationColumn.name, model.trackTokenExpiration, replace);
    }

    @Override
    public final CursorMapper2<Episode> cursorToModel(Cursor cursor) {
        return new EpisodeCursorMapper<>(cursor);
    }

    /**
     * The version checks add up rather than exclude each other. For example oldVersion 20 adds
     * DIRECT_STREAMING and both token columns, 40 adds only the token columns, and 57 or higher
     * adds nothing.
     */
    @Override
    public final void onMigrate(SQLiteDatabase db, int oldVersion) {
        super.onMigrate(db, oldVersion);
        if (oldVersion < 29) {
            addColumn(db, EpisodeColumns.directStreamingColumn);
        }
        if (oldVersion < 57) {
            addColumn(db, EpisodeColumns.trackTokenColumn);
            addColumn(db, EpisodeColumns.trackTokenExpirationColumn);
        }
    }

    /**
     * Returns the text ID used as the primary key; a non-Episode item throws ClassCastException.
     */
    @Override
    protected final Object getId(Object item) {
        return ((Episode) item).id;
    }

    @Override
    public final String getTableName() {
        return "episodes";
    }

    /**
     * Each column pairs a SQLite name with its storage type. ID is the primary key, and boolean
     * fields such as AVAILABLE and DIRECT_STREAMING are stored as INTEGER.
     */
    public interface EpisodeColumns {
        Column2 idColumn = new Column2("ID", "TEXT").asPrimaryKey();
        Column2 titleColumn = new Column2("TITLE", "TEXT");
        Column2 descriptionColumn = new Column2("DESCRIPTION", "TEXT");
        Column2 availableColumn = new Column2("AVAILABLE", "INTEGER");
        Column2 releaseDateColumn = new Column2("RELEASE_DATE", "INTEGER");
        Column2 durationColumn = new Column2("DURATION", "INTEGER");
        Column2 linkColumn = new Column2("LINK", "TEXT");
        Column2 shareColumn = new Column2("SHARE", "TEXT");
        Column2 pictureColumn = new Column2("PICTURE", "TEXT");
        Column2 md5OriginColumn = new Column2("MD5_ORIGIN", "TEXT");
        Column2 md5x32Column = new Column2("MD5_32", "TEXT");
        Column2 md5x64Column = new Column2("MD5_64", "TEXT");
        Column2 filesize32Column = new Column2("FILESIZE_32", "INTEGER");
        Column2 filesize64Column = new Column2("FILESIZE_64", "INTEGER");
        Column2 podcastIdColumn = new Column2("PODCAST_ID", "TEXT");
        Column2 podcastTitleColumn = new Column2("PODCAST_TITLE", "TEXT");
        Column2 typeColumn = new Column2("TYPE", "TEXT");
        Column2 externalUrlColumn = new Column2("EXTERNAL_URL", "TEXT");
        /**
         * Columns added by onMigrate must also stay in getColumnList so that upgraded and fresh
         * tables match.
         */
        Column2 directStreamingColumn = new Column2("DIRECT_STREAMING", "INTEGER");
        Column2 trackTokenColumn = new Column2("TRACK_TOKEN", "TEXT");
        Column2 trackTokenExpirationColumn = new Column2("TRACK_TOKEN_EXPIRATION_TIME_MILLIS", "INTEGER");
    }
}
