/*
 * Maps an in-app record to and from the SQLite cache table "inapps". InAppTable is the table spec
 * handed to the DAO: it gives the table name, the id column and the column list, writes rows
 * through putValues and reads them back through InAppCursor, which builds an InAppEntity from the
 * cursor's current row. onMigrate, reached through upgrade, drops and recreates the table when the
 * stored version is below SCHEMA_VERSION, so old cached rows are discarded rather than converted.
 * equals and hashCode go through the getters and accept any InApp, so a cached entity can equal
 * another InApp with the same twelve values.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Entidade que representa um InApp.
 * Define a estrutura de tabela no banco cache,
 * e atualiza a tabela em caso de atualizações de schema.
 */
public final class InAppEntity extends InApp {
    /**
     * Column list behind getColumns. A column added here but not also added to putValues and
     * InAppCursor would be created in the table, yet this class would never write or read it.
     */
    public static final Column2[] COLUMNS;
    @NonNull
    public static final InAppTable TABLE = new InAppTable();

    static {
        // Reading InAppColumns here initializes those column constants first, so the array holds
        // the finished Column2 objects in the order getColumns returns them.
        COLUMNS = new Column2[]{
                InAppColumns.ID,
                InAppColumns.NAME,
                InAppColumns.CATEGORY,
                InAppColumns.PERMISSIONS,
                InAppColumns.PICTURE,
                InAppColumns.PICTURE16,
                InAppColumns.PICTURE50,
                InAppColumns.MOBILE_URL,
                InAppColumns.USER_ID,
                InAppColumns.ALIAS,
                InAppColumns.IS_DEFAULT,
                InAppColumns.IS_FAVORITE
        };
    }

    private String appId;
    private String name;
    private String category;
    private String permissions;
    private String picture;
    private String picture16;
    /**
     * Holds the 150x150 picture, but putValues and InAppCursor both store it under the column
     * named "picture50"; a round trip still returns the same value.
     */
    private String picture150;
    private String mobileUrl;
    private String userId;
    private String alias;
    /**
     * Boxed Booleans let a cached null stay distinct from false. They are read with
     * getNullableBoolean and written with putBoolean, which also receives ignoreNulls.
     */
    private Boolean isDefault;
    private Boolean isFavorite;

    /**
     * Package-private. The path shown is InAppCursor.map, which passes the twelve values in
     * exactly this order; several neighbouring parameters are all Strings, so a swapped argument
     * would compile and silently swap fields.
     */
    InAppEntity(String appId, String name, String category, String permissions, String picture, String picture16,
            String picture150, String mobileUrl, String userId, String alias, Boolean isDefault, Boolean isFavorite) {
        this.appId = appId;
        this.name = name;
        this.category = category;
        this.permissions = permissions;
        this.picture = picture;
        this.picture16 = picture16;
        this.picture150 = picture150;
        this.mobileUrl = mobileUrl;
        this.userId = userId;
        this.alias = alias;
        this.isDefault = isDefault;
        this.isFavorite = isFavorite;
    }

    /**
     * Each getter returns its field unchanged, so a null read from the cache stays null here and
     * in equals, hashCode and putValues.
     */
    @Override
    public String getAppId() {
        return appId;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getCategory() {
        return category;
    }

    @Override
    public String getInappPermissions() {
        return permissions;
    }

    @Override
    public String getAppPicture() {
        return picture;
    }

    @Override
    public String getAppPicture16x16() {
        return picture16;
    }

    @Override
    public String getAppPicture150x150() {
        return picture150;
    }

    @Override
    public String getInappUrlMob() {
        return mobileUrl;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public String getInappAlias() {
        return alias;
    }

    @Override
    public Boolean getIsDefault() {
        return isDefault;
    }

    @Override
    public Boolean getIsFavorite() {
        return isFavorite;
    }


    /**
     * Example: a stored version of 30 is below 36, so the table is dropped, recreated empty and
     * the method returns. A version of 36 or above leaves the table and its rows untouched,
     * because no column-add steps follow.
     */
    public static void onMigrate(int version, @NonNull final SQLiteDatabase db, @NonNull final AbstractDao tableDao) {

        //caches serão apagados
        if (version < InAppTable.SCHEMA_VERSION) {
            // Dropping first means createTable never meets the previous table, so the rebuilt
            // table follows the current COLUMNS. Every cached in-app row is lost here.
            tableDao.dropTable(db);
            tableDao.createTable(db);
            return;
        }

    }


    /**
     * Writes all twelve columns, including the primary key id, from the InApp getters, so any
     * InApp implementation can be stored. ignoreNulls is passed on to ContentValuesUtils, which
     * decides what a null getter value does to the row.
     */
    public static void putValues(@NonNull final ContentValues cv, @NonNull final InApp inApp, final boolean ignoreNulls) {
        ContentValuesUtils.putString(cv, InAppColumns.ID.name, inApp.getAppId(), ignoreNulls);
        ContentValuesUtils.putString(cv, InAppColumns.NAME.name, inApp.getName(), ignoreNulls);
        ContentValuesUtils.putString(cv, InAppColumns.CATEGORY.name, inApp.getCategory(), ignoreNulls);
        ContentValuesUtils.putString(cv, InAppColumns.PERMISSIONS.name, inApp.getInappPermissions(), ignoreNulls);
        ContentValuesUtils.putString(cv, InAppColumns.PICTURE.name, inApp.getAppPicture(), ignoreNulls);
        ContentValuesUtils.putString(cv, InAppColumns.PICTURE16.name, inApp.getAppPicture16x16(), ignoreNulls);
        ContentValuesUtils.putString(cv, InAppColumns.PICTURE50.name, inApp.getAppPicture150x150(), ignoreNulls);
        ContentValuesUtils.putString(cv, InAppColumns.MOBILE_URL.name, inApp.getInappUrlMob(), ignoreNulls);
        ContentValuesUtils.putString(cv, InAppColumns.USER_ID.name, inApp.getUserId(), ignoreNulls);
        ContentValuesUtils.putString(cv, InAppColumns.ALIAS.name, inApp.getInappAlias(), ignoreNulls);
        // The two flags go through putBoolean instead of cv.put because the getters return Boolean
        // and may be null.
        ContentValuesUtils.putBoolean(cv, InAppColumns.IS_DEFAULT.name, inApp.getIsDefault(), ignoreNulls);
        ContentValuesUtils.putBoolean(cv, InAppColumns.IS_FAVORITE.name, inApp.getIsFavorite(), ignoreNulls);
    }


    /**
     * Compares the twelve getters one by one against any InApp and stops at the first difference.
     * Two nulls count as equal, while null and a value differ, so a null isDefault does not equal
     * false.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof InApp)) return false;

        InApp that = (InApp) o;

        // Example: if both appIds are null this check passes. If this appId is null and the other
        // is "a", the method returns false here.
        if (getAppId() != null ? !getAppId().equals(that.getAppId()) : that.getAppId() != null)
            return false;
        if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null)
            return false;
        if (getCategory() != null ? !getCategory().equals(that.getCategory()) : that.getCategory() != null)
            return false;
        if (getInappPermissions() != null ? !getInappPermissions().equals(that.getInappPermissions()) : that.getInappPermissions() != null)
            return false;
        if (getAppPicture() != null ? !getAppPicture().equals(that.getAppPicture()) : that.getAppPicture() != null)
            return false;
        if (getAppPicture16x16() != null ? !getAppPicture16x16().equals(that.getAppPicture16x16()) : that.getAppPicture16x16() != null)
            return false;
        if (getAppPicture150x150() != null ? !getAppPicture150x150().equals(that.getAppPicture150x150()) : that.getAppPicture150x150() != null)
            return false;
        if (getInappUrlMob() != null ? !getInappUrlMob().equals(that.getInappUrlMob()) : that.getInappUrlMob() != null)
            return false;
        if (getUserId() != null ? !getUserId().equals(that.getUserId()) : that.getUserId() != null)
            return false;
        if (getInappAlias() != null ? !getInappAlias().equals(that.getInappAlias()) : that.getInappAlias() != null)
            return false;
        if (getIsDefault() != null ? !getIsDefault().equals(that.getIsDefault()) : that.getIsDefault() != null)
            return false;
        return getIsFavorite() != null ? getIsFavorite().equals(that.getIsFavorite()) : that.getIsFavorite() == null;
    }

    /**
     * Uses the same twelve getters as equals, so equal entities get equal hashes. Each null adds 0
     * before the next multiply by 31. Example: if only appId is non-null, the result is its hash
     * times 31 eleven times, wrapping on int overflow.
     */
    @Override
    public int hashCode() {
        int result = getAppId() != null ? getAppId().hashCode() : 0;
        result = 31 * result + (getName() != null ? getName().hashCode() : 0);
        result = 31 * result + (getCategory() != null ? getCategory().hashCode() : 0);
        result = 31 * result + (getInappPermissions() != null ? getInappPermissions().hashCode() : 0);
        result = 31 * result + (getAppPicture() != null ? getAppPicture().hashCode() : 0);
        result = 31 * result + (getAppPicture16x16() != null ? getAppPicture16x16().hashCode() : 0);
        result = 31 * result + (getAppPicture150x150() != null ? getAppPicture150x150().hashCode() : 0);
        result = 31 * result + (getInappUrlMob() != null ? getInappUrlMob().hashCode() : 0);
        result = 31 * result + (getUserId() != null ? getUserId().hashCode() : 0);
        result = 31 * result + (getInappAlias() != null ? getInappAlias().hashCode() : 0);
        result = 31 * result + (getIsDefault() != null ? getIsDefault().hashCode() : 0);
        result = 31 * result + (getIsFavorite() != null ? getIsFavorite().hashCode() : 0);
        return result;
    }

    /**
     * Prints every field followed by a comma, the last one included, then "}". A null field prints
     * as "null".
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("InApp {");
        sb.append("id=").append(getAppId()).append(",");
        sb.append("name=").append(getName()).append(",");
        sb.append("category=").append(getCategory()).append(",");
        sb.append("permissions=").append(getInappPermissions()).append(",");
        sb.append("picture=").append(getAppPicture()).append(",");
        sb.append("picture16=").append(getAppPicture16x16()).append(",");
        sb.append("picture150=").append(getAppPicture150x150()).append(",");
        sb.append("mobileUrl=").append(getInappUrlMob()).append(",");
        sb.append("userId=").append(getUserId()).append(",");
        sb.append("alias=").append(getInappAlias()).append(",");
        sb.append("isDefault=").append(getIsDefault()).append(",");
        sb.append("isFavorite=").append(getIsFavorite()).append(",");
        sb.append("}");
        return sb.toString();
    }

    /**
     * The names here are the SQL column names shared by putValues, InAppCursor and the table
     * definition. id is a TEXT primary key, which is why getKey returns appId. The two flags are
     * stored as INTEGER.
     */
    public interface InAppColumns {
        @NonNull
        Column2 ID = new Column2("id", "TEXT").asPrimaryKey();
        Column2 NAME = new Column2("name", "TEXT");
        Column2 CATEGORY = new Column2("category", "TEXT");
        Column2 PERMISSIONS = new Column2("permissions", "TEXT");
        Column2 PICTURE = new Column2("picture", "TEXT");
        Column2 PICTURE16 = new Column2("picture16", "TEXT");
        Column2 PICTURE50 = new Column2("picture50", "TEXT");
        Column2 MOBILE_URL = new Column2("mobileUrl", "TEXT");
        Column2 USER_ID = new Column2("userId", "TEXT");
        Column2 ALIAS = new Column2("alias", "TEXT");
        Column2 IS_DEFAULT = new Column2("isDefault", "INTEGER");
        Column2 IS_FAVORITE = new Column2("isFavorite", "INTEGER");
    }

    public static final class InAppTable implements TableDao.TableSpec<InApp, String> {
        /**
         * Compared only in onMigrate. Raising this number makes onMigrate wipe and rebuild any
         * stored table whose version is lower.
         */
        private static final int SCHEMA_VERSION = 36;

        public InAppTable() {
        }

        //impl TableSpec

        @NonNull
        @Override
        public String getTableName() {
            return "inapps";
        }

        @NonNull
        @Override
        public Column2 getIdColumn() {
            return InAppColumns.ID;
        }

        @NonNull
        @Override
        public List<Column2> getColumns() {
            // Returns a fresh copy on each call, so a caller that changes the list does not alter
            // COLUMNS.
            return new ArrayList<Column2>(Arrays.asList(InAppEntity.COLUMNS));
        }

        @Override
        public String getKey(final InApp value) {
            // The key is appId, the same value that putValues writes to the primary key column id.
            return value.getAppId();
        }

        @NonNull
        @Override
        public CursorMapper2<InApp> fromCursor(@NonNull final Cursor cursor) {
            // A new mapper per cursor, because column indexes are resolved once in the InAppCursor
            // constructor and belong to that cursor's column layout.
            return new InAppCursor<>(cursor);
        }

        @Override
        public void putValues(@NonNull final ContentValues contentValues, final InApp values, final boolean ignoreNulls) {
            InAppEntity.putValues(contentValues, values, ignoreNulls);
        }

        @Override
        public void upgrade(@NonNull final SQLiteDatabase db, final int oldVersion, @NonNull final AbstractDao dao) {
            InAppEntity.onMigrate(oldVersion, db, dao);
        }
    }

    /**
     * Lê um InApp da linha atual do cursor.
     */
    public static final class InAppCursor<T extends InApp> implements CursorMapper2<T> {
        private final Cursor cursor;
        private final int idIndex;
        private final int nameIndex;
        private final int categoryIndex;
        private final int permissionsIndex;
        private final int pictureIndex;
        private final int picture16Index;
        private final int picture50Index;
        private final int mobileUrlIndex;
        private final int userIdIndex;
        private final int aliasIndex;
        private final int isDefaultIndex;
        private final int isFavoriteIndex;

        /**
         * Looks each column up by name once, so map can read every row without further name
         * lookups. getColumnIndex gives -1 for a name the cursor lacks, and that index is later
         * handed to CursorUtils as is.
         */
        public InAppCursor(@NonNull final Cursor cursor) {
            this.cursor = cursor;
            idIndex = cursor.getColumnIndex(InAppColumns.ID.name);
            nameIndex = cursor.getColumnIndex(InAppColumns.NAME.name);
            categoryIndex = cursor.getColumnIndex(InAppColumns.CATEGORY.name);
            permissionsIndex = cursor.getColumnIndex(InAppColumns.PERMISSIONS.name);
            pictureIndex = cursor.getColumnIndex(InAppColumns.PICTURE.name);
            picture16Index = cursor.getColumnIndex(InAppColumns.PICTURE16.name);
            picture50Index = cursor.getColumnIndex(InAppColumns.PICTURE50.name);
            mobileUrlIndex = cursor.getColumnIndex(InAppColumns.MOBILE_URL.name);
            userIdIndex = cursor.getColumnIndex(InAppColumns.USER_ID.name);
            aliasIndex = cursor.getColumnIndex(InAppColumns.ALIAS.name);
            isDefaultIndex = cursor.getColumnIndex(InAppColumns.IS_DEFAULT.name);
            isFavoriteIndex = cursor.getColumnIndex(InAppColumns.IS_FAVORITE.name);
        }

        /**
         * Reads whichever row the cursor is on, so the caller must move the cursor before calling.
         * The cast to T is unchecked, and the object built is always an InAppEntity.
         */
        @Override
        public T map() {
            return (T) new InAppEntity(
                    CursorUtils.getString(cursor, idIndex),
                    CursorUtils.getString(cursor, nameIndex),
                    CursorUtils.getString(cursor, categoryIndex),
                    CursorUtils.getString(cursor, permissionsIndex),
                    CursorUtils.getString(cursor, pictureIndex),
                    CursorUtils.getString(cursor, picture16Index),
                    CursorUtils.getString(cursor, picture50Index),
                    CursorUtils.getString(cursor, mobileUrlIndex),
                    CursorUtils.getString(cursor, userIdIndex),
                    CursorUtils.getString(cursor, aliasIndex),
                    CursorUtils.getNullableBoolean(cursor, isDefaultIndex),
                    CursorUtils.getNullableBoolean(cursor, isFavoriteIndex));
        }
    }
}
