/*
 * Base for one table. The constructor turns the given columns into a ColumnSet schema, and query
 * and the write methods run against the helper's database, with each write method opening its own
 * transaction. SQLiteExceptions are caught and reported as -1 or as a null cursor instead of being
 * thrown. addColumnIfMissing and clearTable take the database from their caller, so they can run
 * inside onUpgrade or an enclosing transaction.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

public abstract class DbTable<Model, Helper extends DbHelper> {
    protected final ColumnSet schema;

    public final Helper helper;
    public final String[] columnNames;

    protected DbTable(Helper helper, String name, Column... columns) {
        this.helper = helper;
        schema = new ColumnSet(name);
        columnNames = new String[columns.length];

        for (int i = 0; i < columns.length; i++) {
            Column column = columns[i];
            // A column whose name is already registered is skipped
            if (!schema.names.contains(column.name)) {
                schema.columns.add(column);
                schema.names.add(column.name);
                // Primary-key columns enter orderColumns in declaration order, and DbHelper treats
                // more than one as a composite key.
                if (column.primaryKey) {
                    schema.orderColumns.add(column);
                }
            }
            // columnNames keeps one slot per argument, so a skipped duplicate still appears here.
            // Columns a, b, a give [a, b, a], while the schema holds a and b once.
            columnNames[i] = column.name;
        }
    }

    /**
     * Empty hook that DbHelper.onUpgrade calls for every table with the versions it received.
     */
    public void upgrade(SQLiteDatabase database, int oldVersion, int newVersion) {}

    public final void addColumnIfMissing(SQLiteDatabase database, Column column) {
        Cursor cursor = database.rawQuery("PRAGMA table_info(" + schema.name + ")", null);
        try {
            if (cursor != null) {
                int nameIndex = cursor.getColumnIndex("name");
                boolean wasFound = false;

                while (cursor.moveToNext()) {
                    if (TextUtils.equals(cursor.getString(nameIndex), column.name)) {
                        wasFound = true;
                        break;
                    }
                }

                // A found name returns early, and the finally block still closes the cursor. A
                // null cursor counts as not found and leads to the ALTER TABLE.
                if (wasFound) {
                    return;
                }
            }
        } finally {
            IoUtils.closeQuietly(cursor);
        }

        database.execSQL("ALTER TABLE " + schema.name + " ADD COLUMN " + column.toDefinition(false) + ";");
    }

    public final Cursor query(String[] columns, String selection, String[] selectionArgs, String orderBy) {
        Cursor cursor = null;
        SQLiteDatabase database = helper.getReadableDatabase();

        try {
            QueryBuilder query = QueryBuilder.from(this);
            query.alias = "T";
            query.columns = columns;
            QueryBuilder filtered = query.where(selection, selectionArgs);
            filtered.orderBy = new String[] { orderBy };
            // On SQLiteException the method returns null. Otherwise the cursor is returned open,
            // and closing it is up to the caller.
            cursor = filtered.query(database);
        } catch (SQLiteException e) {
            // Arbitrary return
        }

        return cursor;
    }

    public final int update(ContentValues values, String whereClause, String[] whereArgs) {
        // When update throws, setTransactionSuccessful is skipped, endTransaction rolls back and
        // -1 is returned. Otherwise the count of changed rows is returned.
        int rows = -1;
        SQLiteDatabase database = helper.getWritableDatabase();
        database.beginTransaction();

        try {
            rows = database.update(schema.name, values, whereClause, whereArgs);
            database.setTransactionSuccessful();
        } catch (SQLiteException e) {
            // Arbitrary return
        } finally {
            database.endTransaction();
        }

        return rows;
    }

    public final int delete(String whereClause, String[] whereArgs) {
        // Follows the same pattern as update: -1 on SQLiteException, otherwise the count of
        // deleted rows.
        int rows = -1;
        SQLiteDatabase database = helper.getWritableDatabase();
        database.beginTransaction();

        try {
            rows = database.delete(schema.name, whereClause, whereArgs);
            database.setTransactionSuccessful();
        } catch (SQLiteException e) {
            // Arbitrary return
        } finally {
            database.endTransaction();
        }

        return rows;
    }

    public final long insert(ContentValues values) {
        // Android's insert returns -1 on failure, and a caught SQLiteException also leaves -1, so
        // callers need to check only for -1.
        long rowId = -1;
        SQLiteDatabase database = helper.getWritableDatabase();
        database.beginTransaction();

        try {
            rowId = database.insert(schema.name, null, values);
            database.setTransactionSuccessful();
        } catch (SQLiteException e) {
            // Arbitrary return
        } finally {
            database.endTransaction();
        }

        return rowId;
    }

    public final long replace(ContentValues values) {
        long rowId = -1;
        SQLiteDatabase database = helper.getWritableDatabase();
        database.beginTransaction();

        try {
            rowId = database.replace(schema.name, null, values);
            database.setTransactionSuccessful();
        } catch (SQLiteException e) {
            // Arbitrary return
        } finally {
            database.endTransaction();
        }

        return rowId;
    }

    public final int replaceAll(ContentValues[] values) {
        // Null or empty input returns 0 without opening the database.
        int result = 0;

        if (values != null && values.length != 0) {
            int count = 0;
            SQLiteDatabase database = helper.getWritableDatabase();
            database.beginTransaction();

            try {
                for (ContentValues value : values) {
                    // A row whose replace returns 0 or -1 is not counted but does not stop the
                    // loop, so the other rows still commit. Three values with one rejected return
                    // 2.
                    if (database.replace(schema.name, null, value) > 0) {
                        count++;
                    }
                }

                database.setTransactionSuccessful();
                result = count;
            } catch (SQLiteException e) {
                // A thrown SQLiteException skips setTransactionSuccessful, so every row from this
                // call rolls back.
                result = -1;
            } finally {
                database.endTransaction();
            }
        }

        return result;
    }

    /**
     * Called from DbHelper.clearAll, this transaction nests inside the outer one. Called alone, it
     * commits by itself.
     */
    public final void clearTable(SQLiteDatabase database) {
        database.beginTransaction();
        try {
            database.delete(schema.name, null, null);
            // Reset the AUTOINCREMENT counter of this table
            database.delete("sqlite_sequence", "name=?", new String[] { schema.name });
            database.setTransactionSuccessful();
        } catch (SQLiteException e) {
            // Ignored
        } finally {
            database.endTransaction();
        }
    }
}
