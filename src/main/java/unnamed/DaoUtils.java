package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

/**
 * SQL helpers shared by the cache DAOs.
 */
public final class DaoUtils {

    private DaoUtils() {
    }

    public static String dropTableSql(String tableName) {
        return "DROP TABLE IF EXISTS " + tableName;
    }

    /**
     * Recomputes the favourite flag of the dao's rows from the favourites list cached under
     * groupKey: a row whose id is listed there gets 1, every other flagged row gets 0. Returns the
     * number of rows whose flag changed.
     */
    public static int refreshUnfavouriteEntries(AbstractCachedDao<?, ?> dao, String groupKey, Column2 idColumn, Column2 favouriteColumn) {
        final String listed = "SELECT " + CacheTableHelper.Columns.idValue.name + " FROM " + dao.getTableHelper().tableName
                + " WHERE " + CacheTableHelper.Columns.cacheKey.name + "=?";
        final SQLiteDatabase db = dao.dbHelper.getWritableDatabase();
        int changed = 0;
        changed += update(db, "UPDATE " + dao.getTableName() + " SET " + favouriteColumn.name + "=1 WHERE "
                + "(" + favouriteColumn.name + " IS NULL OR " + favouriteColumn.name + "<>1) AND "
                + idColumn.name + " IN (" + listed + ")", groupKey);
        changed += update(db, "UPDATE " + dao.getTableName() + " SET " + favouriteColumn.name + "=0 WHERE "
                + favouriteColumn.name + "<>0 AND " + idColumn.name + " NOT IN (" + listed + ")", groupKey);
        if (changed > 0) {
            dao.notifyChanged();
        }
        return changed;
    }

    private static int update(SQLiteDatabase db, String sql, String groupKey) {
        SQLiteStatement statement = db.compileStatement(sql);
        try {
            if (groupKey == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, groupKey);
            }
            return statement.executeUpdateDelete();
        } finally {
            statement.close();
        }
    }
}
