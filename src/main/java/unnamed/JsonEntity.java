/*
 * Stores ItemKey values as rows of the "jsons" table, made of an integer ID primary-key column, a
 * JSON text column and a legacy flag. JsonTable is the spec given to the DAO. putValues writes
 * only the JSON text and the flag; JsonCursor reads those two back into a JsonEntity, and
 * JsonBuilder builds one in code. onMigrate drops and recreates the table whenever the stored
 * version is below SCHEMA_VERSION.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class JsonEntity extends ItemKey {

    public static final Column2[] COLUMNS;
    @NonNull
    public static final JsonTable TABLE = new JsonTable();

    static {
        COLUMNS = new Column2[]{
                JsonColumns.ID,
                JsonColumns.JSON,
                JsonColumns.IS_LEGACY
        };
    }

    /**
     * json is what getKey returns and isLegacy is what isEnabled returns. putValues and JsonCursor
     * move both values through the JSON and IS_LEGACY columns.
     */
    private String json;
    private boolean isLegacy;

    JsonEntity(String json, boolean isLegacy) {
        this.json = json;
        this.isLegacy = isLegacy;
    }

    @Override
    public String getKey() {
        return json;
    }

    @Override
    public boolean isEnabled() {
        return isLegacy;
    }


    /**
     * Example: a stored version of 10 is below 15, so the table is dropped and recreated empty. A
     * version of 15 or more changes nothing.
     */
    public static void onMigrate(int version, @NonNull final SQLiteDatabase db, @NonNull final AbstractDao tableDao) {

        //caches serão apagados
        if (version < JsonTable.SCHEMA_VERSION) {
            tableDao.dropTable(db);
            tableDao.createTable(db);
            return;
        }

    }


    /**
     * The ID column is never written here, so its value comes from the database. IS_LEGACY is put
     * directly as a primitive boolean and is therefore written whatever ignoreNulls says.
     */
    public static void putValues(@NonNull final ContentValues cv, @NonNull final ItemKey itemKey, final boolean ignoreNulls) {
        ContentValuesUtils.putString(cv, JsonEntity.JsonColumns.JSON.name, itemKey.getKey(), ignoreNulls);
        cv.put(JsonEntity.JsonColumns.IS_LEGACY.name, itemKey.isEnabled());
    }


    /**
     * Compares the key null-safely and the enabled flag against any ItemKey, so the database ID
     * plays no part in equality.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ItemKey)) return false;

        ItemKey that = (ItemKey) o;

        if (getKey() != null ? !getKey().equals(that.getKey()) : that.getKey() != null)
            return false;
        return isEnabled() == that.isEnabled();
    }

    @Override
    public int hashCode() {
        // Example: key "abc" with isEnabled false gives "abc".hashCode() * 31 + 0; with isEnabled
        // true it gives one more.
        int result = getKey() != null ? getKey().hashCode() : 0;
        result = 31 * result + (isEnabled() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("JsonEntity {");
        sb.append("json=").append(getKey()).append(",");
        sb.append("isLegacy=").append(isEnabled()).append(",");
        sb.append("}");
        return sb.toString();
    }


    /**
     * Fields start as null and false until a setter changes them. build creates a new JsonEntity
     * on each call, so one builder can produce several entities.
     */
    public static final class JsonBuilder<B extends JsonBuilder> {
        /**
         * Unchecked cast so that setters return the builder's declared type B for chaining.
         */
        final B self = (B) this;
        String json;
        boolean isLegacy;

        JsonBuilder() {
        }

        public final B setJson(String json) {
            this.json = json;
            return self;
        }

        public final B setLegacy(boolean isLegacy) {
            this.isLegacy = isLegacy;
            return self;
        }

        public final ItemKey build() {
            return new JsonEntity(
                    json, isLegacy);
        }
    }

    public interface JsonColumns {
        @NonNull
        static Column2 createIdColumn() {
            // An INTEGER column marked both unique and primary key.
            Column2 col = new Column2("ID", "INTEGER");
            col.unique = true;
            return col.asPrimaryKey();
        }

        @NonNull
        Column2 ID = createIdColumn();
        Column2 JSON = new Column2("JSON", "TEXT");
        Column2 IS_LEGACY = new Column2("IS_LEGACY", "INTEGER");
    }

    public static final class JsonTable implements TableDao.TableSpec<ItemKey, ItemKey> {

        private static final int SCHEMA_VERSION = 15;


        public JsonTable() {
        }


        //impl TableSpec

        @NonNull
        @Override
        public String getTableName() {
            return "jsons";
        }

        @NonNull
        @Override
        public Column2 getIdColumn() {
            return JsonColumns.ID;
        }

        @NonNull
        @Override
        public List<Column2> getColumns() {
            return new ArrayList<Column2>(Arrays.asList(JsonEntity.COLUMNS));
        }

        @Override
        public ItemKey getKey(final ItemKey value) {
            return null;
        }

        @NonNull
        @Override
        public CursorMapper2<ItemKey> fromCursor(@NonNull final Cursor cursor) {
            return new JsonCursor<ItemKey>(cursor);
        }

        @Override
        public void putValues(@NonNull final ContentValues contentValues, final ItemKey values, final boolean ignoreNulls) {
            JsonEntity.putValues(contentValues, values, ignoreNulls);
        }

        @Override
        public void upgrade(@NonNull final SQLiteDatabase db, final int oldVersion, @NonNull final AbstractDao dao) {
            JsonEntity.onMigrate(oldVersion, db, dao);
        }
    }

    /**
     * Lê um JsonEntity da linha atual do cursor.
     */
    public static final class JsonCursor<T extends ItemKey> implements CursorMapper2<T> {
        private final Cursor cursor;
        private final int jsonIndex;
        private final int isLegacyIndex;

        /**
         * Resolves only the JSON and IS_LEGACY indexes; the ID column is never read into the
         * entity.
         */
        public JsonCursor(@NonNull final Cursor cursor) {
            this.cursor = cursor;
            jsonIndex = cursor.getColumnIndex(JsonColumns.JSON.name);
            isLegacyIndex = cursor.getColumnIndex(JsonColumns.IS_LEGACY.name);
        }

        @Override
        public T map() {
            // Reads the cursor's current row; the cast to T is unchecked and the object built is
            // always a JsonEntity.
            return (T) new JsonEntity(
                    CursorUtils.getString(cursor, jsonIndex),
                    CursorUtils.getBoolean(cursor, isLegacyIndex));
        }
    }
}
