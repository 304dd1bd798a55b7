/*
 * Adds a DAO's favourite column and sets it to 1 on model rows whose ID appears as TARGET_ID in
 * the DAO's cache-entry table under the DAO's group-by key. Throws IllegalArgumentException when
 * the DAO gives no such column.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public final class FavouriteMigrations {

    static void markFavourites(SQLiteDatabase db, AbstractCachedDao dao) {
        final Column2 secondaryOrder = dao.getSecondaryOrder();
        if (secondaryOrder == null) {
            throw new IllegalArgumentException("Cannot migrate dao " + dao.getClass().getSimpleName() + ", favourite column not provided");
        }
        dao.addColumn(db, secondaryOrder);
        final String groupBy = dao.getGroupBy();
        db.execSQL(Strings.format("UPDATE %s set %s=1 WHERE ID IN (SELECT TARGET_ID FROM %s WHERE CACHE_KEY='%s');",
                new Object[]{dao.getTableName(), secondaryOrder.name, dao.getTableHelper().tableName, groupBy}));
    }
}
