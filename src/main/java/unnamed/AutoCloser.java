/*
 * Closes Android cursors handed out by wrapCursor once the returned wrapper is garbage collected.
 * wrapCursor registers a CleanableCursor with the inherited cleaner, and release later closes the
 * inner cursor, logging a debug line when that cursor is a NamedCursor that was still open.
 */
package unnamed;

import android.database.Cursor;

public final class AutoCloser extends AutoCleaner {
    private Logger logger;

    @Override
    protected final void release(Object cursor) {
        final Cursor cursor2 = (Cursor) cursor;
        if (cursor2 instanceof NamedCursor) {
            NamedCursor namedCursor = (NamedCursor) cursor2;
            Logger logger = this.logger;
            if (!namedCursor.isClosed()) {
                String cursorLabel = namedCursor.label;
                if (cursorLabel == null) {
                    cursorLabel = "";
                }

                logger.debug("AutoCleanableCursor", cursorLabel);
            }
        }

        IoUtils.closeQuietly(cursor2);
    }

    public AutoCloser(Logger logger) {
        super("AutoCloser");
        this.logger = logger;
    }

    /**
     * Callers must keep the returned wrapper reachable while they use it, because once it is
     * collected the inner cursor is closed; a cursor that is already a CleanableCursor is
     * registered again rather than rewrapped, giving it a second CleanupRef.
     */
    public final Cursor wrapCursor(Cursor cursor) {
        CleanableCursor cleanableCursor;
        if (cursor instanceof CleanableCursor) {
            cleanableCursor = (CleanableCursor) cursor;
        } else {
            cleanableCursor = new CleanableCursor(cursor);
        }

        (new Object[1])[0] = cleanableCursor.toString();
        this.refs.add(new CleanupRef(cleanableCursor, this.queue));
        super.scheduleCleanup();
        return (Cursor) cleanableCursor;
    }
}
