package unnamed;

import android.database.sqlite.SQLiteDatabase;

/**
 * Creates and drops one table's schema on the given database.
 */
public interface TableSchema {
    void create(SQLiteDatabase db);

    void drop(SQLiteDatabase db);
}
