/*
 * Delegating cursor with a label that AutoCloser logs if the cursor is still open when released.
 */
package unnamed;

import android.database.Cursor;

public final class NamedCursor extends DelegatingCursor {
    String label;

    public NamedCursor(Cursor cursor, String label) {
        super(cursor);
        this.label = label;
    }
}
