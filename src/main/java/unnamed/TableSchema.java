package unnamed;

import android.database.sqlite.SQLiteDatabase;

/**
 * Ends a database transaction, or marks it successful, on the given database.
 */
public interface TableSchema {
    void onTransactionEnd(SQLiteDatabase db);

    void onTransactionSuccess(SQLiteDatabase db);
}
