/*
 * Builds CREATE TABLE statements for the ENTRY and ACCESS tables from ordered column lists. Each
 * table class fills its columns and sets name once in static initialization by calling
 * createTable, so name holds the whole SQL statement rather than only the table's name.
 */
package unnamed;

import java.util.LinkedList;
import java.util.List;

public final class SqlSchema {
    /**
     * One column definition; the flags append PRIMARY KEY and AUTOINCREMENT after the type, in
     * that order.
     */
    static final class Column {
        String name;
        String type;
        boolean primaryKey;
        boolean autoIncrement;

        public Column(String name, String type) {
            this(name, type, false, false);
        }

        public Column(String name, String type, boolean primaryKey, boolean autoIncrement) {
            this.name = name;
            this.type = type;
            this.primaryKey = primaryKey;
            this.autoIncrement = autoIncrement;
        }
    }

    public static final class EntryTable {
        /**
         * This field initializer comes before the static block below in the source, so it runs
         * first; moving the block above it would pass null to createTable.
         */
        private static final List<Column> columns = new LinkedList<Column>() {
            {
                add(new Column("ID", "TEXT", true, false));
                add(new Column("MEDIA_ID", "TEXT"));
                add(new Column("LOCAL_PATH", "TEXT"));
                add(new Column("TYPE", "TEXT"));
                add(new Column("QUALITY", "INTEGER"));
                add(new Column("STATUS", "INTEGER"));
                add(new Column("SIZE", "INTEGER"));
                add(new Column("CACHE", "TEXT"));
                add(new Column("TIMESTAMP", "INTEGER"));
                add(new Column("METADATA", "TEXT"));
            }
        };

        public static final String name;
        static {
            name = createTable("ENTRY", columns);
        }
    }

    public static final class AccessTable {
        private static final List<Column> columns;
        public static final String name;

        static {
            columns = new LinkedList<Column>() {
                {
                    // In SQLite, AUTOINCREMENT is only accepted on an INTEGER PRIMARY KEY column,
                    // which this one is.
                    add(new Column("ID", "INTEGER", true, true));
                    add(new Column("ENTRY_ID", "TEXT"));
                    add(new Column("TIMESTAMP", "INTEGER"));
                    add(new Column("CACHE", "TEXT"));
                }
            };
            // columns is assigned in the same block just before this call, so the order is
            // explicit here.
            name = createTable("ACCESS", columns);
        }
    }

    /**
     * For example, the ACCESS columns give "CREATE TABLE ACCESS (ID INTEGER PRIMARY KEY
     * AUTOINCREMENT,ENTRY_ID TEXT,TIMESTAMP INTEGER,CACHE TEXT)".
     */
    static String createTable(String name, List<Column> columns) {
        StringBuilder script = new StringBuilder();
        script.append("CREATE TABLE");
        script.append(" ");
        script.append(name);
        script.append(" ");
        script.append("(");

        // Every column is followed by a comma that is trimmed after the loop, which assumes at
        // least one column; with an empty list the trim removes the opening parenthesis.
        for (Column column : columns) {
            StringBuilder field = new StringBuilder();
            field.append(column.name);
            field.append(" ");
            field.append(column.type);

            if (column.primaryKey) {
                field.append(" ");
                field.append("PRIMARY KEY");
            }

            if (column.autoIncrement) {
                field.append(" ");
                field.append("AUTOINCREMENT");
            }

            script.append(field.toString());
            script.append(",");
        }

        // drop the trailing comma
        script.setLength(script.length() - 1);
        script.append(")");
        return script.toString();
    }
}
