/*
 * Keeps a PluginTables registry of table names and schema versions, and brings each registered
 * DAO's table in line with it. syncTables matches stored rows against the DAO holders by table
 * name inside one transaction. A higher holder version is migrated and a lower one is dropped and
 * recreated. A row with no holder has its table dropped and its row deleted, and a holder with no
 * row gets a fresh table. Every table that is created or changed has its name and new version
 * written back to the registry. PluginTableReader turns registry rows into NameVersion records,
 * both for the query in syncTables and for readEntity.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PluginTableDao extends AbstractDao {

    public interface PluginTableColumns {
        Column2 name = new Column2("NAME", "TEXT").asPrimaryKey();
        /**
         * The version column is flagged as primary key too, while getPrimaryKey names only the
         * name column.
         */
        Column2 version = createVersionColumn();

        static Column2 createVersionColumn() {
            Column2 column = new Column2("VERSION", "INTEGER");
            column.primaryKey = true;
            return column;
        }
    }

    final class PluginTableReader implements CursorMapper2 {
        private Cursor cursor;
        private int nameIndex;
        private int versionIndex;

        @Override
        public final Object map() {
            return readRecord();
        }

        public PluginTableReader(Cursor cursor) {
            this.cursor = cursor;
            this.nameIndex = cursor.getColumnIndex(PluginTableColumns.name.name);
            this.versionIndex = cursor.getColumnIndex(PluginTableColumns.version.name);
        }

        /**
         * Reads both values by column name; a row with a null name throws IllegalStateException
         * instead of producing a record.
         */
        public final NameVersion readRecord() {
            String nameStr = CursorUtils.getString(this.cursor, PluginTableColumns.name.name);
            if (nameStr == null) {
                throw new IllegalStateException("Found a null name in the cursor :/");
            }
            int version = CursorUtils.getInt(this.cursor, PluginTableColumns.version.name);
            return new NameVersion(nameStr, version);
        }
    }

    public PluginTableDao(CacheOpenHelper openHelper) {
        super(openHelper);
    }

    /**
     * If two holders report the same table name, the later one in the list replaces the earlier
     * one in the map.
     */
    public final void syncTables(SQLiteDatabase db, List<DaoHolder> daos) {
        db.beginTransaction();
        try {
            schemaCache.debug("PluginTableDao", "Checking versions for %d plugin tables", Integer.valueOf(daos.size()));
            Map<String, DaoHolder> daosMap = new HashMap<>(daos.size());
            for (DaoHolder daoHolder : daos) {
                daosMap.put(daoHolder.getDao().getTableName(), daoHolder);
            }
            Cursor cursor = QueryBuilder2.from(this).query(db);
            try {
                // The whole registry is read into a list before the loop writes to that same
                // table.
                List<NameVersion> tables = new CursorList2(cursor, new PluginTableReader(cursor)).getAll();
                List<String> deletedTablesNames = new ArrayList<>();
                for (NameVersion table : tables) {
                    if (daosMap.containsKey(table.name)) {
                        // Removing each matched holder leaves only holders without a registry row
                        // in the map, and those are created below.
                        DaoHolder daoHolder2 = daosMap.remove(table.name);
                        int previousVersion = table.version;
                        int newVersion = daoHolder2.getVersion();
                        // Example: stored 3 and holder 5 migrates from 3; stored 5 and holder 3
                        // drops and recreates the table, losing its rows; equal versions leave the
                        // table and the row untouched.
                        if (newVersion != previousVersion) {
                            AbstractDao dao = daoHolder2.getDao();
                            if (newVersion > previousVersion) {
                                schemaCache.debug("PluginTableDao", "Upgrade table %s version %d -> %d", dao.getTableName(), Integer.valueOf(previousVersion), Integer.valueOf(newVersion));
                                dao.migrate(db, previousVersion);
                            } else {
                                schemaCache.debug("PluginTableDao", "Downgrade table %s version %d -> %d", dao.getTableName(), Integer.valueOf(previousVersion), Integer.valueOf(newVersion));
                                dao.dropTable(db);
                                dao.createTable(db);
                            }
                            insertRowWith(new NameVersion(dao.getTableName(), newVersion), 5, db);
                        }
                    } else {
                        // A registry row with no holder names a table that no DAO uses now.
                        deletedTablesNames.add(table.name);
                    }
                }
                List<DaoHolder> newDaos = new ArrayList<>();
                for (Map.Entry<String, DaoHolder> entry : daosMap.entrySet()) {
                    newDaos.add(entry.getValue());
                }
                deleteTables(db, deletedTablesNames);
                createTables(db, newDaos);
            } finally {
                IoUtils.closeQuietly(cursor);
            }
            // Commit is reached only if every step above succeeded; an exception skips it, and
            // endTransaction rolls everything back, registry rows included.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    private void createTables(SQLiteDatabase db, List<DaoHolder> daoHolders) {
        for (DaoHolder daoHolder : daoHolders) {
            AbstractDao dao = daoHolder.getDao();
            int version = daoHolder.getVersion();
            schemaCache.debug("PluginTableDao", "Create table %s with version %d", dao.getTableName(), Integer.valueOf(version));
            // Dropping first replaces any table already present under this name that had no
            // registry row.
            dao.dropTable(db);
            dao.createTable(db);
            insertRowWith(new NameVersion(dao.getTableName(), version), 5, db);
        }
    }

    private void deleteTables(SQLiteDatabase db, List<String> tableNames) {
        for (String tableName : tableNames) {
            schemaCache.debug("PluginTableDao", "Delete table %s, not used anymore", tableName);
            db.execSQL(DaoUtils.dropTableSql(tableName));
            // After the table is dropped, its registry row is removed, matched by name.
            deleteWhereWith(db, new StringBuilder().append(PluginTableColumns.name.name).append("=?").toString(), tableName);
        }
    }

    @Override
    public final List<Column2> getColumns() {
        ArrayList<Column2> columns = new ArrayList<>(2);
        columns.add(PluginTableColumns.name);
        columns.add(PluginTableColumns.version);
        return columns;
    }

    @Override
    public final Column2 getPrimaryKey() {
        return PluginTableColumns.name;
    }

    @Override
    protected final Object getId(Object obj) {
        return ((NameVersion) obj).name;
    }

    @Override
    public final String getTableName() {
        return "PluginTables";
    }

    @Override
    final void fillValues(ContentValues out, Object model, boolean partialModel) {
        NameVersion in = (NameVersion) model;
        out.put(PluginTableColumns.name.name, in.name);
        out.put(PluginTableColumns.version.name, Integer.valueOf(in.version));
    }

    @Override
    protected final void onMigrate(SQLiteDatabase db, int newVersion) {
        super.onMigrate(db, newVersion);
        // Below 59 the registry itself is rebuilt empty, so the next syncTables finds no rows and
        // recreates every holder's table from scratch.
        if (newVersion < 59) {
            dropTable(db);
            createTable(db);
        }
    }

    @Override
    protected final Object readEntity(Cursor cursor) {
        return new PluginTableReader(cursor).readRecord();
    }
}
