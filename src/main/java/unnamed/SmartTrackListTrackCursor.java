/*
 * Maps one cursor row to a TrackForSmartTrackList. The base TrackCursor fills the track fields,
 * then the payload and list id columns are read into the same object, using indexes resolved once
 * in the constructor.
 */
package unnamed;

import android.database.Cursor;

public final class SmartTrackListTrackCursor extends TrackCursor {
    private int payloadIndex;
    private int smartTrackListIdIndex;

    @Override
    public final Track createItem() {
        return newTrack();
    }

    @Override
    public final void fillItem(Track t) {
        // The cast throws ClassCastException for any Track that is not a TrackForSmartTrackList.
        fillSmartTrackListTrack((TrackForSmartTrackList) t);
    }

    @Override
    public final Object map() {
        return newTrack();
    }

    public SmartTrackListTrackCursor(Cursor cursor) {
        super(cursor);
        this.payloadIndex = cursor.getColumnIndex(SmartTrackListTrackTable.Columns.payload.name);
        this.smartTrackListIdIndex = cursor.getColumnIndex(SmartTrackListTrackTable.Columns.smartTrackListId.name);
    }

    private TrackForSmartTrackList newTrack() {
        TrackForSmartTrackList t = new TrackForSmartTrackList();
        fillSmartTrackListTrack(t);
        return t;
    }

    private void fillSmartTrackListTrack(TrackForSmartTrackList t) {
        // This must be the base fillItem; the overridden one would call back into this method
        // forever.
        super.fillItem(t);
        t.payload = readPayload();
        t.smartTrackListId = readSmartTrackListId();
    }

    private String readPayload() {
        return CursorUtils.getNullableString(this.cursor, this.payloadIndex);
    }

    private String readSmartTrackListId() {
        return CursorUtils.getNullableString(this.cursor, this.smartTrackListIdIndex);
    }
}
