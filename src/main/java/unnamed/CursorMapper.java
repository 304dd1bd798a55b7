/*
 * Turns the cursor's current row into a model object. read asks the subclass for a fresh instance
 * and then has it fill the instance from the row, using the typed getters here. The mapper never
 * moves the cursor, so positioning is up to the caller.
 */
package unnamed;

import android.database.Cursor;

public abstract class CursorMapper<Model> {
    protected final Cursor cursor;

    protected CursorMapper(Cursor cursor) {
        this.cursor = cursor;
        // onInit runs inside this constructor, before the subclass's field initializers and
        // constructor body. Values it writes to subclass fields that have initializers are
        // replaced afterwards.
        onInit();
    }

    public final Model read() {
        Model result = create();
        populate(result);
        return result;
    }

    protected final int columnIndex(Column column) {
        return cursor.getColumnIndex(column.name);
    }

    protected final String getString(int columnIndex) {
        return CursorUtils.getNullableString(cursor, columnIndex);
    }

    protected final Integer getInteger(int columnIndex) {
        return CursorUtils.getNullableInteger(cursor, columnIndex);
    }

    protected final int getInt(int columnIndex, int defaultValue) {
        Integer value = (CursorUtils.getNullableInteger(cursor, columnIndex));
        // A null from CursorUtils falls back to the caller's value, so getInt(i, -1) gives -1 for
        // such a cell.
        return value == null ? defaultValue : value;
    }

    protected final Long getLong(int columnIndex) {
        return CursorUtils.getNullableLong(cursor, columnIndex);
    }

    protected abstract void onInit();
    public abstract Model create();
    public abstract void populate(Model result);
}
