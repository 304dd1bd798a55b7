/*
 * Maps rows of the smartTrackLists table to immutable objects and back. SmartTrackListTable gives
 * the DAO code the table name, columns, key and upgrade steps. SmartTrackListCursor reads one row
 * into a SmartTrackList, and writeValues turns any SmartTrackList2 into ContentValues. Reading and
 * writing pair getters and columns the same way, so a row that is read and written again keeps
 * each value in its own column.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class SmartTrackList extends SmartTrackList2 {
    /**
     * Column order used by getColumns. It matches the constructor's argument order, and the
     * unique_id column is the primary key.
     */
    public static final Column2[] columns = {Columns.uniqueIdColumn, Columns.idColumn, Columns.methodColumn, Columns.titleColumn, Columns.subtitleColumn, Columns.picturesJsonColumn, Columns.clusterNumberColumn, Columns.contextVersionColumn, Columns.configVersionColumn, Columns.labelColumn};
    /**
     * Shared table description handed to the DAO code; SmartTrackListTable has no fields, so it
     * carries no state.
     */
    public static final SmartTrackListTable TABLE = new SmartTrackListTable();
    private String uniqueId;
    private String id;
    private String method;
    private String title;
    private String subtitle;
    private String picturesJson;
    private String clusterNumber;
    private String contextVersion;
    private String configVersion;
    private String label;

    /**
     * Package-private. The cursor mapper below builds instances by passing one string per column,
     * in the order of the columns array.
     */
    SmartTrackList(String uniqueId, String id, String method, String title, String subtitle, String picturesJson, String clusterNumber, String contextVersion, String configVersion, String label) {
        this.uniqueId = uniqueId;
        this.id = id;
        this.method = method;
        this.title = title;
        this.subtitle = subtitle;
        this.picturesJson = picturesJson;
        this.clusterNumber = clusterNumber;
        this.contextVersion = contextVersion;
        this.configVersion = configVersion;
        this.label = label;
    }

    /**
     * Each getter returns the constructor argument in the same position: getId gives uniqueId,
     * getMethod gives id, getTitle gives method, and so on down to getType giving label.
     * writeValues, equals and the cursor mapper all rely on this pairing, so changing one getter
     * means changing them all together.
     */
    @Override
    public final String getId() {
        return uniqueId;
    }

    @Override
    public final String getMethod() {
        return id;
    }

    @Override
    public final String getTitle() {
        return method;
    }

    @Override
    public final String getSubtitle() {
        return title;
    }

    @Override
    public final String getPictures() {
        return subtitle;
    }

    @Override
    public final String getClusterNumber() {
        return picturesJson;
    }

    @Override
    public final String getContextVersion() {
        return clusterNumber;
    }

    @Override
    public final String getConfigVersion() {
        return contextVersion;
    }

    @Override
    public final String getLabel() {
        return configVersion;
    }

    @Override
    public final String getType() {
        return label;
    }

    /**
     * Accepts any SmartTrackList2, not just this class. It compares this object's fields against
     * the other object's getters, using the getter pairing. A null field matches only a null
     * value, and the first mismatch returns false.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SmartTrackList2)) {
            return false;
        }
        SmartTrackList2 smartTrackList = (SmartTrackList2) o;
        String str = this.uniqueId;
        String id2 = smartTrackList.getId();
        if (str == null ? id2 != null : !str.equals(id2)) {
            return false;
        }
        String str2 = this.id;
        String method2 = smartTrackList.getMethod();
        if (str2 == null ? method2 != null : !str2.equals(method2)) {
            return false;
        }
        String str3 = this.method;
        String title2 = smartTrackList.getTitle();
        if (str3 == null ? title2 != null : !str3.equals(title2)) {
            return false;
        }
        String str4 = this.title;
        String subtitle2 = smartTrackList.getSubtitle();
        if (str4 == null ? subtitle2 != null : !str4.equals(subtitle2)) {
            return false;
        }
        String str5 = this.subtitle;
        String pictures2 = smartTrackList.getPictures();
        if (str5 == null ? pictures2 != null : !str5.equals(pictures2)) {
            return false;
        }
        String str6 = this.picturesJson;
        String clusterNumber2 = smartTrackList.getClusterNumber();
        if (str6 == null ? clusterNumber2 != null : !str6.equals(clusterNumber2)) {
            return false;
        }
        String str7 = this.clusterNumber;
        String contextVersion2 = smartTrackList.getContextVersion();
        if (str7 == null ? contextVersion2 != null : !str7.equals(contextVersion2)) {
            return false;
        }
        String str8 = this.contextVersion;
        String configVersion2 = smartTrackList.getConfigVersion();
        if (str8 == null ? configVersion2 != null : !str8.equals(configVersion2)) {
            return false;
        }
        String str9 = this.configVersion;
        String label2 = smartTrackList.getLabel();
        if (str9 == null ? label2 != null : !str9.equals(label2)) {
            return false;
        }
        String str10 = this.label;
        String type2 = smartTrackList.getType();
        if (str10 == null ? type2 != null : !str10.equals(type2)) {
            return false;
        }
        return true;
    }

    /**
     * 31-multiplier hash over the ten fields in constructor order, with null adding 0. Example:
     * only label set to "a" gives 97; only configVersion set to "a" gives 97 * 31 = 3007.
     */
    @Override
    public final int hashCode() {
        int i;
        String str = this.uniqueId;
        int i2 = 0;
        if (str != null) {
            i = str.hashCode();
        } else {
            i = 0;
        }
        // Adding 0 leaves the first term unchanged, so this is just uniqueId's hash times 31.
        int i3 = (i + 0) * 31;
        String str2 = this.id;
        int hashCode = (i3 + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.method;
        int hashCode2 = (hashCode + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.title;
        int hashCode3 = (hashCode2 + (str4 != null ? str4.hashCode() : 0)) * 31;
        String str5 = this.subtitle;
        int hashCode4 = (hashCode3 + (str5 != null ? str5.hashCode() : 0)) * 31;
        String str6 = this.picturesJson;
        int hashCode5 = (hashCode4 + (str6 != null ? str6.hashCode() : 0)) * 31;
        String str7 = this.clusterNumber;
        int hashCode6 = (hashCode5 + (str7 != null ? str7.hashCode() : 0)) * 31;
        String str8 = this.contextVersion;
        int hashCode7 = (hashCode6 + (str8 != null ? str8.hashCode() : 0)) * 31;
        String str9 = this.configVersion;
        int hashCode8 = (hashCode7 + (str9 != null ? str9.hashCode() : 0)) * 31;
        String str10 = this.label;
        if (str10 != null) {
            i2 = str10.hashCode();
        }
        return hashCode8 + i2;
    }

    @Override
    public final String toString() {
        // Lists the fields under their field names and ends with a trailing comma before the
        // closing brace.
        return "SmartTrackList {" + "uniqueId=" + uniqueId + ",id=" + id + ",method=" + method + ",title=" + title + ",subtitle=" + subtitle + ",picturesJson=" + picturesJson + ",clusterNumber=" + clusterNumber + ",contextVersion=" + contextVersion + ",configVersion=" + configVersion + ",label=" + label + ",}";
    }

    /**
     * Writes one string per column, taking each from the getter that equals and the cursor mapper
     * pair with it: getId goes into unique_id, getMethod into id, and so on through getType into
     * label. putNulls is passed unchanged to every ContentValuesUtils.putString call.
     */
    public static void writeValues(ContentValues contentValues, SmartTrackList2 smartTrackList, boolean putNulls) {
        ContentValuesUtils.putString(contentValues, Columns.uniqueIdColumn.name, smartTrackList.getId(), putNulls);
        ContentValuesUtils.putString(contentValues, Columns.idColumn.name, smartTrackList.getMethod(), putNulls);
        ContentValuesUtils.putString(contentValues, Columns.methodColumn.name, smartTrackList.getTitle(), putNulls);
        ContentValuesUtils.putString(contentValues, Columns.titleColumn.name, smartTrackList.getSubtitle(), putNulls);
        ContentValuesUtils.putString(contentValues, Columns.subtitleColumn.name, smartTrackList.getPictures(), putNulls);
        ContentValuesUtils.putString(contentValues, Columns.picturesJsonColumn.name, smartTrackList.getClusterNumber(), putNulls);
        ContentValuesUtils.putString(contentValues, Columns.clusterNumberColumn.name, smartTrackList.getContextVersion(), putNulls);
        ContentValuesUtils.putString(contentValues, Columns.contextVersionColumn.name, smartTrackList.getConfigVersion(), putNulls);
        ContentValuesUtils.putString(contentValues, Columns.configVersionColumn.name, smartTrackList.getLabel(), putNulls);
        ContentValuesUtils.putString(contentValues, Columns.labelColumn.name, smartTrackList.getType(), putNulls);
    }

    /**
     * Migrates the table from oldVersion. Below 34 the table is dropped and recreated, which
     * discards stored rows; otherwise only the missing columns are added. Example: oldVersion 40
     * skips the two version-37 columns and adds configVersion and label. Version 46 or above
     * changes nothing.
     */
    public static void upgrade(int oldVersion, SQLiteDatabase sQLiteDatabase, AbstractDao abstractDao) {
        if (oldVersion < 34) {
            abstractDao.dropTable(sQLiteDatabase);
            abstractDao.createTable(sQLiteDatabase);
            // This return matters: any version below 34 also passes every later check, so without
            // it the addColumn steps would run on the newly created table too.
            return;
        }
        // clusterNumber and contextVersion share the same threshold and are added by two separate
        // calls.
        if (oldVersion < 37) {
            abstractDao.addColumn(sQLiteDatabase, Columns.clusterNumberColumn);
        }
        if (oldVersion < 37) {
            abstractDao.addColumn(sQLiteDatabase, Columns.contextVersionColumn);
        }
        if (oldVersion < 44) {
            abstractDao.addColumn(sQLiteDatabase, Columns.configVersionColumn);
        }
        if (oldVersion < 46) {
            abstractDao.addColumn(sQLiteDatabase, Columns.labelColumn);
        }
    }

    /**
     * Column definitions. Every column is TEXT, and unique_id is the primary key, which
     * getIdColumn returns and getKey reads through getId.
     */
    public interface Columns {
        public static final Column2 idColumn = new Column2("id", "TEXT");
        public static final Column2 methodColumn = new Column2("method", "TEXT");
        public static final Column2 picturesJsonColumn = new Column2("picturesJson", "TEXT");
        public static final Column2 titleColumn = new Column2("title", "TEXT");
        public static final Column2 uniqueIdColumn = new Column2("unique_id", "TEXT").asPrimaryKey();
        public static final Column2 subtitleColumn = new Column2("subtitle", "TEXT");
        public static final Column2 clusterNumberColumn = new Column2("clusterNumber", "TEXT");
        public static final Column2 contextVersionColumn = new Column2("contextVersion", "TEXT");
        public static final Column2 configVersionColumn = new Column2("configVersion", "TEXT");
        public static final Column2 labelColumn = new Column2("label", "TEXT");
    }

    /**
     * Connects this entity to TableDao: the DAO calls these methods for keys, row values, schema,
     * upgrades and cursor mapping.
     */
    public static final class SmartTrackListTable implements TableDao.TableSpec {
        @Override
        public final Object getKey(Object obj) {
            // The key is getId, which holds the unique_id value, matching getIdColumn.
            return ((SmartTrackList2) obj).getId();
        }

        @Override
        public final void putValues(ContentValues contentValues, Object obj, boolean putNulls) {
            // Casts obj to SmartTrackList2, so any other type throws ClassCastException.
            SmartTrackList.writeValues(contentValues, (SmartTrackList2) obj, putNulls);
        }

        @Override
        public final Column2 getIdColumn() {
            return Columns.uniqueIdColumn;
        }

        /**
         * The argument order differs from the static upgrade, which takes oldVersion first; this
         * method reorders them.
         */
        @Override
        public final void upgrade(SQLiteDatabase sQLiteDatabase, int oldVersion, AbstractDao abstractDao) {
            SmartTrackList.upgrade(oldVersion, sQLiteDatabase, abstractDao);
        }

        /**
         * Returns a fresh ArrayList copy on each call, so a caller may change it without touching
         * the shared static array.
         */
        @Override
        public final List<Column2> getColumns() {
            return new ArrayList<>(Arrays.asList(SmartTrackList.columns));
        }

        @Override
        public final CursorMapper2 fromCursor(Cursor cursor) {
            // Creates a new mapper for each cursor, because the mapper captures that cursor's
            // column indexes.
            return new SmartTrackListCursor<>(cursor);
        }

        @Override
        public final String getTableName() {
            return "smartTrackLists";
        }
    }

    /**
     * Reads the current row of one cursor into a SmartTrackList. Column indexes are looked up once
     * in the constructor, and a column missing from the cursor gets index -1 from getColumnIndex.
     */
    public static final class SmartTrackListCursor<T extends SmartTrackList2> implements CursorMapper2 {
        private final Cursor cursor;
        private final int uniqueIdColumn;
        private final int idColumn;
        private final int methodColumn;
        private final int titleColumn;
        private final int subtitleColumn;
        private final int picturesJsonColumn;
        private final int clusterNumberColumn;
        private final int contextVersionColumn;
        private final int configVersionColumn;
        private final int labelColumn;

        /**
         * Column names come from Columns, so they match the names writeValues writes.
         */
        public SmartTrackListCursor(Cursor cursor) {
            this.cursor = cursor;
            this.uniqueIdColumn = cursor.getColumnIndex(Columns.uniqueIdColumn.name);
            this.idColumn = cursor.getColumnIndex(Columns.idColumn.name);
            this.methodColumn = cursor.getColumnIndex(Columns.methodColumn.name);
            this.titleColumn = cursor.getColumnIndex(Columns.titleColumn.name);
            this.subtitleColumn = cursor.getColumnIndex(Columns.subtitleColumn.name);
            this.picturesJsonColumn = cursor.getColumnIndex(Columns.picturesJsonColumn.name);
            this.clusterNumberColumn = cursor.getColumnIndex(Columns.clusterNumberColumn.name);
            this.contextVersionColumn = cursor.getColumnIndex(Columns.contextVersionColumn.name);
            this.configVersionColumn = cursor.getColumnIndex(Columns.configVersionColumn.name);
            this.labelColumn = cursor.getColumnIndex(Columns.labelColumn.name);
        }

        /**
         * Reads whatever row the cursor is on, so the caller must position the cursor first; each
         * call builds a new object.
         */
        @Override
        public final Object map() {
            return new SmartTrackList(CursorUtils.getNullableString(this.cursor, this.uniqueIdColumn), CursorUtils.getNullableString(this.cursor, this.idColumn), CursorUtils.getNullableString(this.cursor, this.methodColumn), CursorUtils.getNullableString(this.cursor, this.titleColumn), CursorUtils.getNullableString(this.cursor, this.subtitleColumn), CursorUtils.getNullableString(this.cursor, this.picturesJsonColumn), CursorUtils.getNullableString(this.cursor, this.clusterNumberColumn), CursorUtils.getNullableString(this.cursor, this.contextVersionColumn), CursorUtils.getNullableString(this.cursor, this.configVersionColumn), CursorUtils.getNullableString(this.cursor, this.labelColumn));
        }
    }
}
