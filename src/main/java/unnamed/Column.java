/*
 * Describes one table column and renders it as an SQLite column definition. Callers set the public
 * flags or use the chaining methods, which each return this, before handing the column to a table.
 * toDefinition reads every flag each time it runs, so later changes affect only statements built
 * afterwards.
 */
package unnamed;

import android.database.sqlite.SQLiteConstraintException;

public final class Column {
    public final String name;
    public final String type;
    public boolean primaryKey;
    public boolean autoIncrement;
    public boolean notNull;
    public String defaultValue;

    private boolean unique;
    private boolean hasForeignKey;
    private String foreignTable;
    private String foreignColumn;

    public Column(String name, String type) {
        this.name = name;
        this.type = type;
    }

    /**
     * Only a column whose type is exactly the string INTEGER may take a zero default. Any other
     * type, including lowercase integer, throws before defaultValue changes.
     */
    public final Column withDefaultZero() {
        if (type.equals("INTEGER")) {
            defaultValue = "0";
        } else {
            throw new SQLiteConstraintException("Cannot have a default int with a type != int");
        }

        return this;
    }

    /**
     * Records the foreign table and the other column's name only when ObjectEquality.equal finds
     * both types equal. On a mismatch it throws and leaves the fields untouched.
     */
    public final Column references(String foreignTable, Column foreignColumn) {
        if (ObjectEquality.equal(foreignColumn.type, type)) {
            this.hasForeignKey = true;
            this.foreignTable = foreignTable;
            this.foreignColumn = foreignColumn.name;
        } else {
            throw new SQLiteConstraintException("Unable to create foreignKey for column " + name + " : " +
                    "type mismatch (expecting " + type + ", was " + foreignColumn.type + ")");
        }

        return this;
    }

    /**
     * Builds the SQLite column definition used in CREATE TABLE and ALTER TABLE statements.
     *
     * @param isCompositeKey whether the table uses a composite primary key declared separately
     * @return the column definition
     */
    public final String toDefinition(boolean isCompositeKey) {
        StringBuilder definition = new StringBuilder();
        definition.append(name).append(' ').append(type);

        // A composite-key table declares PRIMARY KEY separately, so the column leaves it out here,
        // and AUTOINCREMENT is refused. Without a composite key, an autoIncrement primary-key
        // INTEGER column named id gives id INTEGER PRIMARY KEY AUTOINCREMENT.
        if (isCompositeKey) {
            if (autoIncrement) {
                throw new SQLiteConstraintException("Cannot have an AutoIncrement column with multiple primary keys");
            }
        } else if (primaryKey) {
            definition.append(' ').append("PRIMARY KEY");

            if (autoIncrement) {
                definition.append(' ').append("AUTOINCREMENT");
            }
        }

        if (notNull) {
            definition.append(' ').append("NOT NULL");
        }

        // DEFAULT is written only when Strings.isEmpty rejects defaultValue. For example,
        // withDefaultZero on a notNull INTEGER column named count yields count INTEGER NOT NULL
        // DEFAULT 0.
        if (!Strings.isEmpty(defaultValue)) {
            definition.append(' ').append("DEFAULT").append(' ').append(defaultValue);
        }

        if (unique) {
            definition.append(' ').append("UNIQUE");
        }

        return definition.toString();
    }

    @Override
    public final String toString() {
        return "Column{" +
                "mName='" + name + '\'' +
                ", mType='" + type + '\'' +
                '}';
    }
}
