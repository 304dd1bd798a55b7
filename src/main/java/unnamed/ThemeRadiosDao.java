/*
 * Caches theme radios in the themeRadios table. It maps ThemeRadio models to ContentValues, with
 * the tag list joined into one string, and maps cursor rows back through ThemeRadioCursor. Entries
 * are keyed by the radio API path and grouped under the user favourite-radios path formatted with
 * the database name. They are ordered secondarily by the favourite flag, and the unfavourite
 * refresh uses the same group. Its query modifier returns the builder unchanged, and onMigrate
 * rebuilds very old tables or adds columns and favourite marks step by step.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public final class ThemeRadiosDao extends AbstractCachedDao {

    public interface ThemeRadioColumns {
        Column2 globalRank = new Column2("GLOBAL_RANK", "INTEGER");
        Column2 id = new Column2("ID", "TEXT").asPrimaryKey();
        /**
         * Also flagged as primary key, with default 0, so rows written without a favourite flag
         * read as not favourite.
         */
        Column2 isFavourite = createIsFavouriteColumn();
        Column2 md5Image = new Column2("MD5_IMAGE", "TEXT");
        Column2 name = new Column2("NAME", "TEXT");
        Column2 tags = new Column2("TAGS", "TEXT");

        static Column2 createIsFavouriteColumn() {
            Column2 column = new Column2("IS_FAVOURITE", "INTEGER");
            column.primaryKey = true;
            column.defaultValue = "0";
            return column;
        }
    }

    @Override
    protected final Object getId(Object obj) {
        return ((ThemeRadio) obj).id;
    }

    @Override
    public final String getTableName() {
        return "themeRadios";
    }

    @Override
    final void fillValues(ContentValues cv, Object model, boolean partialModel) {
        ThemeRadio themeRadio2 = (ThemeRadio) model;
        ContentValuesUtils.putString(cv, ThemeRadioColumns.id.name, themeRadio2.id, partialModel);
        ContentValuesUtils.putString(cv, ThemeRadioColumns.name.name, themeRadio2.name, partialModel);
        ContentValuesUtils.putString(cv, ThemeRadioColumns.md5Image.name, themeRadio2.md5Image, partialModel);
        // Full write with a null list stores null; a partial write with a null list leaves tags
        // out; an empty list stores an empty string; any other list is joined.
        String str = ThemeRadioColumns.tags.name;
        List<String> list = themeRadio2.tags;
        // Tags are stored as one string joined with U+241D
        if (partialModel || list != null) {
            ContentValuesUtils.putString(cv, str, list == null ? null : CollectionUtils.isEmpty(list) ? "" : Strings.joinList("\u241d", true, list), partialModel);
        }
        ContentValuesUtils.putInteger(cv, ThemeRadioColumns.globalRank.name, themeRadio2.globalRank, partialModel);
        // The favourite flag is written only when the model has one; any non-TRUE value stores
        // false.
        if ((themeRadio2.favourite == null ? 0 : 1) != 0) {
            String str2 = ThemeRadioColumns.isFavourite.name;
            Boolean bool = themeRadio2.favourite;
            cv.put(str2, Boolean.valueOf(Boolean.TRUE.equals(bool)));
        }
    }

    public ThemeRadiosDao(CacheOpenHelper cacheOpenHelper, CacheColumns cacheColumns) {
        super(cacheOpenHelper, cacheColumns);
    }

    @Override
    public final List<Column2> getColumnList() {
        List<Column2> columnList = new ArrayList<>();
        columnList.add(ThemeRadioColumns.id);
        columnList.add(ThemeRadioColumns.name);
        columnList.add(ThemeRadioColumns.md5Image);
        columnList.add(ThemeRadioColumns.tags);
        columnList.add(ThemeRadioColumns.globalRank);
        columnList.add(ThemeRadioColumns.isFavourite);
        return columnList;
    }

    @Override
    public final CursorMapper2<ThemeRadio> cursorToModel(Cursor cursor) {
        return new ThemeRadioCursor<>(cursor);
    }

    @Override
    public final Column2 getPrimaryKey() {
        return ThemeRadioColumns.id;
    }

    @Override
    public final String keyOf(Object id) {
        // The cache key is the radio API path with the id substituted.
        return String.format(ApiPath.RADIO.path, id);
    }

    @Override
    protected final String getGroupBy() {
        // The group key is the user favourite-radios path formatted with this DAO's database name.
        return String.format(ApiPath.USER_FAV_RADIOS.path, getDatabaseName());
    }

    @Override
    protected final Column2 getSecondaryOrder() {
        return ThemeRadioColumns.isFavourite;
    }

    @Override
    public final int refreshUnfavouriteEntries() {
        return DaoUtils.refreshUnfavouriteEntries(this, getGroupBy(), ThemeRadioColumns.id, ThemeRadioColumns.isFavourite);
    }

    @Override
    public final Column2 getDefaultOrder() {
        // The default order is UserDao.Columns.nbMixesColumn, a column defined outside
        // ThemeRadioColumns.
        return UserDao.Columns.nbMixesColumn;
    }

    @Override
    protected final QueryModifier createQueryDecorator() {
        // Identity modifier: queries on this DAO pass through unchanged.
        return new QueryModifier() {
            @Override
            public final QueryBuilder2 transformQuery(QueryBuilder2 queryBuilder) {
                return queryBuilder;
            }
        };
    }

    @Override
    public final void onMigrate(SQLiteDatabase db, int newVersion) {
        super.onMigrate(db, newVersion);
        // Below 6 the table is rebuilt and the method returns, skipping the later steps. Version 7
        // adds globalRank and then marks favourites; version 20 only marks favourites.
        if (newVersion < 6) {
            dropTable(db);
            createTable(db);
            return;
        }
        if (newVersion < 8) {
            addColumn(db, ThemeRadioColumns.globalRank);
        }
        if (newVersion < 30) {
            FavouriteMigrations.markFavourites(db, this);
        }
    }
}
