/*
 * Binds DelegatingTrackCursor to TrackForPlaylist rows read by a PlaylistTrackCursor and adds the
 * PlaylistTrackCursorView type; it holds no logic of its own.
 */
package unnamed;

import android.database.Cursor;

public final class PlaylistTrackCursorWrapper extends DelegatingTrackCursor<TrackForPlaylist, PlaylistTrackCursor> implements PlaylistTrackCursorView<TrackForPlaylist> {
    public PlaylistTrackCursorWrapper(Cursor cursor, PlaylistTrackCursor playlistTrackCursor) {
        super(cursor, playlistTrackCursor);
    }
}
