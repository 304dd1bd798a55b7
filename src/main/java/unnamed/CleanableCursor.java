/*
 * Delegating cursor that exposes its inner cursor as the resource AutoCloser closes once this
 * wrapper is collected.
 */
package unnamed;

import android.database.Cursor;

public final class CleanableCursor extends DelegatingCursor implements AutoCleaner.Cleanable {
    @Override
    public final Object getResource() {
        return this.cursor;
    }

    public CleanableCursor(Cursor cursor2) {
        super(cursor2);
    }
}
