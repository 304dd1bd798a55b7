/*
 * Caches search extras in the "SearchExtras" table: an original query, a revised query, an
 * autocorrect flag and an ordering JSON string, exposed through ItemInfo's getTitle, getSubtitle,
 * isAvailable and getImage. SearchExtrasTable is the DAO spec. putValues writes the four values,
 * and SearchExtrasCursor reads them back into a SearchExtrasEntity. The integer ID column is
 * neither written nor read by this class. onMigrate rebuilds the table below SCHEMA_VERSION and
 * otherwise adds the AUTOCORRECT and ORDER_JSON columns to older tables.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class SearchExtrasEntity extends ItemInfo {

    public static final Column2[] COLUMNS;
    @NonNull
    public static final SearchExtrasTable TABLE = new SearchExtrasTable();

    static {
        COLUMNS = new Column2[]{
                SearchExtrasColumns.ID,
                SearchExtrasColumns.ORIGINAL_QUERY,
                SearchExtrasColumns.REVISED_QUERY,
                SearchExtrasColumns.AUTOCORRECT,
                SearchExtrasColumns.ORDER_JSON
        };
    }

    /**
     * Pairings kept by putValues and the cursor: originalQuery as getTitle, revisedQuery as
     * getSubtitle, autocorrect as isAvailable, orderJson as getImage.
     */
    private String originalQuery;
    private String revisedQuery;
    /**
     * A boxed Boolean, so a cached null stays distinct from false. It is read with
     * getNullableBoolean and written with putBoolean.
     */
    private Boolean autocorrect;
    private String orderJson;

    SearchExtrasEntity(String originalQuery, String revisedQuery, Boolean autocorrect, String orderJson) {
        this.originalQuery = originalQuery;
        this.revisedQuery = revisedQuery;
        this.autocorrect = autocorrect;
        this.orderJson = orderJson;
    }

    @Override
    public String getTitle() {
        return originalQuery;
    }

    @Override
    public String getSubtitle() {
        return revisedQuery;
    }

    @Override
    public Boolean isAvailable() {
        return autocorrect;
    }

    @Override
    public String getImage() {
        return orderJson;
    }


    /**
     * Example: a stored version of 10 is below 16, so the table is dropped, recreated and the
     * method returns. Version 20 adds AUTOCORRECT and ORDER_JSON, version 40 adds only ORDER_JSON,
     * and version 54 or above does nothing.
     */
    public static void onMigrate(int version, @NonNull final SQLiteDatabase db, @NonNull final AbstractDao tableDao) {

        //caches serão apagados
        if (version < SearchExtrasTable.SCHEMA_VERSION) {
            // Dropping first means createTable never meets the old table, so the rebuilt table
            // already has every column; all cached search extras are lost.
            tableDao.dropTable(db);
            tableDao.createTable(db);
            return;
        }else {
            // Separate ifs, so a table older than both thresholds gains AUTOCORRECT and then
            // ORDER_JSON in one call.
            if (version <32) {
                tableDao.addColumn(db, SearchExtrasColumns.AUTOCORRECT);
            }
            if (version <54) {
                tableDao.addColumn(db, SearchExtrasColumns.ORDER_JSON);
            }
        }

    }


    /**
     * All four values go through ContentValuesUtils with ignoreNulls, including the possibly null
     * flag. The ID column is left out, so its value comes from the database.
     */
    public static void putValues(@NonNull final ContentValues cv, @NonNull final ItemInfo itemInfo, final boolean ignoreNulls) {
        ContentValuesUtils.putString(cv, SearchExtrasColumns.ORIGINAL_QUERY.name, itemInfo.getTitle(), ignoreNulls);
        ContentValuesUtils.putString(cv, SearchExtrasColumns.REVISED_QUERY.name, itemInfo.getSubtitle(), ignoreNulls);
        ContentValuesUtils.putBoolean(cv, SearchExtrasColumns.AUTOCORRECT.name, itemInfo.isAvailable(), ignoreNulls);
        ContentValuesUtils.putString(cv, SearchExtrasColumns.ORDER_JSON.name, itemInfo.getImage(), ignoreNulls);
    }


    /**
     * Compares the four getters null-safely against any ItemInfo. A null autocorrect flag does not
     * equal false, and the database ID plays no part.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ItemInfo)) return false;

        ItemInfo that = (ItemInfo) o;

        if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null)
            return false;
        if (getSubtitle() != null ? !getSubtitle().equals(that.getSubtitle()) : that.getSubtitle() != null)
            return false;
        if (isAvailable() != null ? !isAvailable().equals(that.isAvailable()) : that.isAvailable() != null)
            return false;
        return getImage() != null ? getImage().equals(that.getImage()) : that.getImage() == null;
    }

    @Override
    public int hashCode() {
        // Example: if only the title is non-null, the result is its hash times 31 three times,
        // since each null adds 0 before the next multiply.
        int result = getTitle() != null ? getTitle().hashCode() : 0;
        result = 31 * result + (getSubtitle() != null ? getSubtitle().hashCode() : 0);
        result = 31 * result + (isAvailable() != null ? isAvailable().hashCode() : 0);
        result = 31 * result + (getImage() != null ? getImage().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("SearchExtras {");
        sb.append("originalQuery=").append(getTitle()).append(",");
        sb.append("revisedQuery=").append(getSubtitle()).append(",");
        sb.append("autocorrect=").append(isAvailable()).append(",");
        sb.append("orderJson=").append(getImage()).append(",");
        sb.append("}");
        return sb.toString();
    }


    public interface SearchExtrasColumns {
        @NonNull
        static Column2 createIdColumn() {
            // An INTEGER column marked both unique and primary key; putValues never fills it.
            Column2 col = new Column2("ID", "INTEGER");
            col.unique = true;
            return col.asPrimaryKey();
        }

        @NonNull
        Column2 ID = createIdColumn();
        Column2 ORIGINAL_QUERY = new Column2("ORIGINAL_QUERY", "TEXT");
        Column2 REVISED_QUERY = new Column2("REVISED_QUERY", "TEXT");
        Column2 AUTOCORRECT = new Column2("AUTOCORRECT", "INTEGER");
        Column2 ORDER_JSON = new Column2("ORDER_JSON", "TEXT");
    }

    public static final class SearchExtrasTable implements TableDao.TableSpec<ItemInfo, ItemInfo> {

        /**
         * Versions below this rebuild the table in onMigrate. Only versions at or above it reach
         * the checks against 32 and 54.
         */
        private static final int SCHEMA_VERSION = 16;


        public SearchExtrasTable() {
        }


        //impl TableSpec

        @NonNull
        @Override
        public String getTableName() {
            return "SearchExtras";
        }

        @NonNull
        @Override
        public Column2 getIdColumn() {
            return SearchExtrasColumns.ID;
        }

        @NonNull
        @Override
        public List<Column2> getColumns() {
            return new ArrayList<Column2>(Arrays.asList(SearchExtrasEntity.COLUMNS));
        }

        @Override
        public ItemInfo getKey(final ItemInfo value) {
            return null;
        }

        @NonNull
        @Override
        public CursorMapper2<ItemInfo> fromCursor(@NonNull final Cursor cursor) {
            return new SearchExtrasCursor<ItemInfo>(cursor);
        }

        @Override
        public void putValues(@NonNull final ContentValues contentValues, final ItemInfo values, final boolean ignoreNulls) {
            SearchExtrasEntity.putValues(contentValues, values, ignoreNulls);
        }

        @Override
        public void upgrade(@NonNull final SQLiteDatabase db, final int oldVersion, @NonNull final AbstractDao dao) {
            SearchExtrasEntity.onMigrate(oldVersion, db, dao);
        }
    }

    /**
     * Lê um SearchExtrasEntity da linha atual do cursor.
     */
    public static final class SearchExtrasCursor<T extends ItemInfo> implements CursorMapper2<T> {
        private final Cursor cursor;
        private final int originalQueryIndex;
        private final int revisedQueryIndex;
        private final int autocorrectIndex;
        private final int orderJsonIndex;

        /**
         * Resolves the four data columns once; the ID index is never looked up. A column missing
         * from the cursor yields -1, which is passed to CursorUtils as is.
         */
        public SearchExtrasCursor(@NonNull final Cursor cursor) {
            this.cursor = cursor;
            originalQueryIndex = cursor.getColumnIndex(SearchExtrasColumns.ORIGINAL_QUERY.name);
            revisedQueryIndex = cursor.getColumnIndex(SearchExtrasColumns.REVISED_QUERY.name);
            autocorrectIndex = cursor.getColumnIndex(SearchExtrasColumns.AUTOCORRECT.name);
            orderJsonIndex = cursor.getColumnIndex(SearchExtrasColumns.ORDER_JSON.name);
        }

        /**
         * Reads the cursor's current row in constructor order; the cast to T is unchecked and the
         * object built is always a SearchExtrasEntity.
         */
        @Override
        public T map() {
            return (T) new SearchExtrasEntity(
                    CursorUtils.getString(cursor, originalQueryIndex),
                    CursorUtils.getString(cursor, revisedQueryIndex),
                    CursorUtils.getNullableBoolean(cursor, autocorrectIndex),
                    CursorUtils.getString(cursor, orderJsonIndex));
        }
    }
}
