/*
 * Caches podcast records in the podcasts table. It defines the columns, maps a Podcast model to
 * ContentValues and cursor rows back to models, and builds the API path keys that cached entries
 * are filed under. Entries are grouped under the user podcasts path formatted with the database
 * name, and they are ordered secondarily by the favourite flag. refreshUnfavouriteEntries applies
 * the shared refresh to that group using the id and favourite columns. onMigrate marks favourites
 * and adds the download-allowed column for older versions.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public final class PodcastDao extends AbstractCachedDao {

    public interface PodcastColumns {
        Column2 adsAllowed = new Column2("ADS_ALLOWED", "INTEGER");
        Column2 available = new Column2("AVAILABLE", "INTEGER");
        Column2 description = new Column2("DESCRIPTION", "TEXT");
        Column2 directStreaming = new Column2("DIRECT_STREAMING", "INTEGER");
        Column2 fans = new Column2("FANS", "INTEGER");
        Column2 id = new Column2("ID", "TEXT").asPrimaryKey();
        /**
         * Also flagged as primary key, with default 0, so a row written without the flag reads as
         * not favourite.
         */
        Column2 isFavourite = createIsFavouriteColumn();
        Column2 link = new Column2("LINK", "TEXT");
        Column2 md5Image = new Column2("MD5_IMAGE", "TEXT");
        Column2 picture = new Column2("PICTURE", "TEXT");
        Column2 podcastIsDownloadAllowed = new Column2("PODCAST_IS_DOWNLOAD_ALLOWED", "INTEGER");
        Column2 rating = new Column2("RATING", "INTEGER");
        Column2 share = new Column2("SHARE", "TEXT");
        Column2 title = new Column2("TITLE", "TEXT");
        Column2 type = new Column2("TYPE", "TEXT");

        static Column2 createIsFavouriteColumn() {
            Column2 column = new Column2("IS_FAVOURITE", "INTEGER");
            column.primaryKey = true;
            column.defaultValue = "0";
            return column;
        }
    }

    @Override
    protected final Object getId(Object obj) {
        return ((Podcast) obj).id;
    }

    @Override
    public final String getTableName() {
        return "podcasts";
    }

    @Override
    final void fillValues(ContentValues cv, Object model, boolean partialModel) {
        // Every field except the favourite flag goes through ContentValuesUtils with the
        // partialModel flag.
        Podcast podcast2 = (Podcast) model;
        ContentValuesUtils.putString(cv, PodcastColumns.id.name, podcast2.id, partialModel);
        ContentValuesUtils.putString(cv, PodcastColumns.title.name, podcast2.title, partialModel);
        ContentValuesUtils.putString(cv, PodcastColumns.description.name, podcast2.description, partialModel);
        ContentValuesUtils.putInteger(cv, PodcastColumns.available.name, podcast2.available, partialModel);
        ContentValuesUtils.putInteger(cv, PodcastColumns.rating.name, podcast2.rating, partialModel);
        ContentValuesUtils.putInteger(cv, PodcastColumns.fans.name, podcast2.fans, partialModel);
        ContentValuesUtils.putString(cv, PodcastColumns.link.name, podcast2.link, partialModel);
        ContentValuesUtils.putString(cv, PodcastColumns.share.name, podcast2.share, partialModel);
        ContentValuesUtils.putString(cv, PodcastColumns.picture.name, podcast2.picture, partialModel);
        ContentValuesUtils.putString(cv, PodcastColumns.type.name, podcast2.type, partialModel);
        ContentValuesUtils.putInteger(cv, PodcastColumns.directStreaming.name, podcast2.directStreaming, partialModel);
        ContentValuesUtils.putString(cv, PodcastColumns.md5Image.name, podcast2.md5Image, partialModel);
        ContentValuesUtils.putInteger(cv, PodcastColumns.adsAllowed.name, podcast2.adsAllowed, partialModel);
        ContentValuesUtils.putInteger(cv, PodcastColumns.podcastIsDownloadAllowed.name, podcast2.downloadable, partialModel);
        // The favourite flag is written only when the model has one: null leaves the column out,
        // TRUE stores true and FALSE stores false.
        if ((podcast2.favourite != null ? 1 : 0) != 0) {
            String str = PodcastColumns.isFavourite.name;
            Boolean bool = podcast2.favourite;
            cv.put(str, Boolean.valueOf(Boolean.TRUE.equals(bool)));
        }
    }

    public PodcastDao(CacheOpenHelper cacheOpenHelper, CacheColumns cacheColumns) {
        super(cacheOpenHelper, cacheColumns);
    }

    @Override
    public final List<Column2> getColumnList() {
        // The column order matches fillValues, except that isFavourite comes before
        // podcastIsDownloadAllowed.
        List<Column2> columnList = new ArrayList<>();
        columnList.add(PodcastColumns.id);
        columnList.add(PodcastColumns.title);
        columnList.add(PodcastColumns.description);
        columnList.add(PodcastColumns.available);
        columnList.add(PodcastColumns.rating);
        columnList.add(PodcastColumns.fans);
        columnList.add(PodcastColumns.link);
        columnList.add(PodcastColumns.share);
        columnList.add(PodcastColumns.picture);
        columnList.add(PodcastColumns.type);
        columnList.add(PodcastColumns.directStreaming);
        columnList.add(PodcastColumns.md5Image);
        columnList.add(PodcastColumns.adsAllowed);
        columnList.add(PodcastColumns.isFavourite);
        columnList.add(PodcastColumns.podcastIsDownloadAllowed);
        return columnList;
    }

    @Override
    public final CursorMapper2<Podcast> cursorToModel(Cursor cursor) {
        return new PodcastCursor<>(cursor);
    }

    @Override
    public final Column2 getPrimaryKey() {
        return PodcastColumns.id;
    }

    @Override
    public final String keyOf(Object id) {
        // The cache key is the podcast API path with the id substituted by String.format.
        return String.format(ApiPath.PODCAST.path, id);
    }

    @Override
    protected final String getGroupBy() {
        // The group key is the user podcasts API path formatted with this DAO's database name.
        return String.format(ApiPath.USER_PODCASTS.path, getDatabaseName());
    }

    @Override
    protected final Column2 getSecondaryOrder() {
        return PodcastColumns.isFavourite;
    }

    @Override
    public final int refreshUnfavouriteEntries() {
        // Applies the shared refresh to the user podcasts group, passing the id and favourite
        // columns.
        return DaoUtils.refreshUnfavouriteEntries(this, getGroupBy(), PodcastColumns.id, PodcastColumns.isFavourite);
    }

    @Override
    public final Column2 getDefaultOrder() {
        // The default order is UserDao.Columns.nbTalksColumn, a column defined outside
        // PodcastColumns.
        return UserDao.Columns.nbTalksColumn;
    }

    @Override
    public final void onMigrate(SQLiteDatabase db, int newVersion) {
        super.onMigrate(db, newVersion);
        // The checks are independent. Version 25 runs both steps, favourites first; version 40
        // only adds the download column; 52 and up runs just the base migration.
        if (newVersion < 30) {
            FavouriteMigrations.markFavourites(db, this);
        }
        if (newVersion < 52) {
            addColumn(db, PodcastColumns.podcastIsDownloadAllowed);
        }
    }
}
