/*
 * Owns the database file and builds its schema from the tables a subclass supplies. defineTables
 * is called once in the constructor, and that list is reused by the lifecycle callbacks and
 * clearAll. onCreate turns each table's column set into a CREATE TABLE statement, and onUpgrade
 * hands the version change to every table in list order.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.List;

public abstract class DbHelper extends SQLiteOpenHelper {
    private static final String TAG = "aew";

    private final List<DbTable> tables;

    public DbHelper(Context context, String name) {
        // 9 is the schema version given to SQLiteOpenHelper. Raising it makes the platform call
        // onUpgrade for a file stored with a lower version.
        super(context, name, null, 9);
        // This runs during construction, before any subclass constructor body, so defineTables
        // cannot rely on fields that body sets.
        tables = defineTables();
    }

    @Override
    public void onConfigure(SQLiteDatabase database) {
        super.onConfigure(database);
        // onConfigure runs as each connection opens, so foreign-key enforcement applies on every
        // connection.
        database.setForeignKeyConstraintsEnabled(true);
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        for (DbTable table : tables) {
            ColumnSet schema = table.schema;

            // Perform a simple CREATE TABLE
            StringBuilder query = new StringBuilder();
            // IF NOT EXISTS turns the statement into a no-op for a table that already exists.
            query.append("CREATE TABLE IF NOT EXISTS ").append(schema.name).append(" (");

            if (!schema.columns.isEmpty()) {
                // More than one primary-key column switches to a table-level key, and each column
                // then omits its own PRIMARY KEY. Key columns a and b give CREATE TABLE IF NOT
                // EXISTS t (a INTEGER,b TEXT,PRIMARY KEY (a,b));
                boolean isCompositeKey = schema.orderColumns.size() > 1;

                // Make the inner query
                for (Column column : schema.columns) {
                    query.append(column.toDefinition(isCompositeKey)).append(',');
                }

                if (isCompositeKey) {
                    query.append("PRIMARY KEY (");

                    for (Column column : schema.orderColumns) {
                        query.append(column.name).append(',');
                    }

                    query.deleteCharAt(query.length() - 1);
                    query.append(')');
                } else {
                    // Drops the comma left after the last column definition.
                    query.deleteCharAt(query.length() - 1);
                }
            }

            query.append(");");
            database.execSQL(query.toString());
        }
    }

    protected abstract List<DbTable> defineTables();

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        for (DbTable table : tables) {
            table.upgrade(database, oldVersion, newVersion);
        }
    }

    @Override
    public void onDowngrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        for (DbTable table : tables) {
        }
    }

    public final void clearAll() {
        SQLiteDatabase database = getWritableDatabase();
        // Each clearTable opens a nested transaction inside this one. The deletes commit only if
        // this outer transaction is marked successful and every nested one was too.
        database.beginTransaction();
        try {
            for (DbTable table : tables) {
                table.clearTable(database);
            }

            database.setTransactionSuccessful();
        } catch (SQLiteException e) {
            // Ignored
        } finally {
            database.endTransaction();
        }
    }
}
