/*
 * Collects the names of all tables in an SQLite database from sqlite_master, leaving out
 * android_metadata. If any exception is thrown during the query, it is swallowed and the names
 * gathered up to that point are returned.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public final class DatabaseTables {

    public static List<String> getTableNames(SQLiteDatabase db) {
        Cursor cursor = null;
        List<String> result = new ArrayList<>();
        try {
            cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table';", null);
            while (cursor.moveToNext()) {
                String tableName = cursor.getString(0);
                // skip Android's own metadata table
                if (!"android_metadata".equals(tableName)) {
                    result.add(tableName);
                }
            }
        } catch (Exception e) {
            // Ignored
        } finally {
            // Runs on success and on failure, so the cursor is closed either way; cursor is still
            // null if rawQuery itself threw.
            IoUtils.closeQuietly(cursor);
        }
        return result;
    }
}
