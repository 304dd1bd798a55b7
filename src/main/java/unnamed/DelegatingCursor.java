package unnamed;

import android.database.Cursor;
import android.database.CursorWrapper;

/**
 * A Cursor that forwards every call to the cursor it wraps. Subclasses reach the wrapped cursor
 * through the cursor field.
 */
public abstract class DelegatingCursor extends CursorWrapper {
    protected final Cursor cursor;

    public DelegatingCursor(Cursor cursor) {
        super(cursor);
        this.cursor = cursor;
    }
}
