/*
 * Maps one cursor row to a TrackForUser. The base TrackCursor fills the track fields, then
 * addedTime and userId are read from the UserTrackTable columns whose indexes the constructor
 * resolved.
 */
package unnamed;

import android.database.Cursor;

public final class UserTrackCursor extends TrackCursor {
    private int addedTimeIndex;
    private int userIdIndex;

    @Override
    public final Track createItem() {
        return newTrack();
    }

    @Override
    public final void fillItem(Track t) {
        // Throws ClassCastException unless t is a TrackForUser.
        fillUserTrack((TrackForUser) t);
    }

    @Override
    public final Object map() {
        return newTrack();
    }

    public UserTrackCursor(Cursor cursor) {
        super(cursor);
        this.addedTimeIndex = cursor.getColumnIndex(UserTrackTable.Columns.addedTime.name);
        this.userIdIndex = cursor.getColumnIndex(UserTrackTable.Columns.userId.name);
    }

    private TrackForUser newTrack() {
        TrackForUser t = new TrackForUser();
        fillUserTrack(t);
        return t;
    }

    private void fillUserTrack(TrackForUser t) {
        // The base fillItem must be named through super; the override here would re-enter
        // fillUserTrack without end.
        super.fillItem(t);
        t.addedTime = readAddedTime();
        t.userId = readUserId();
    }

    private Long readAddedTime() {
        return CursorUtils.getNullableLong(this.cursor, this.addedTimeIndex);
    }

    private String readUserId() {
        return CursorUtils.getNullableString(this.cursor, this.userIdIndex);
    }
}
