/*
 * Maps one cursor row to a TrackForPlaylist. The base TrackCursor fills the shared track fields
 * first, then four playlist columns are read into the same object. Column positions are looked up
 * once in the constructor and reused for every row, and createItem, map and fillItem all go
 * through fillPlaylistTrack.
 */
package unnamed;

import android.database.Cursor;

public final class PlaylistTrackCursor extends TrackCursor {
    private int addedTimeIndex;
    private int rankVariationIndex;
    private int trackRankIndex;
    private int playlistIdIndex;

    @Override
    public final Track createItem() {
        return newTrack();
    }

    @Override
    public final void fillItem(Track t) {
        // Casts to TrackForPlaylist, so passing a plain Track throws ClassCastException.
        fillPlaylistTrack((TrackForPlaylist) t);
    }

    @Override
    public final Object map() {
        return newTrack();
    }

    public PlaylistTrackCursor(Cursor cursor) {
        super(cursor);
        this.addedTimeIndex = cursor.getColumnIndex(PlaylistTrackTable.Columns.addedTime.name);
        this.rankVariationIndex = cursor.getColumnIndex(PlaylistTrackTable.Columns.rankVariation.name);
        this.trackRankIndex = cursor.getColumnIndex(PlaylistTrackTable.Columns.trackRank.name);
        this.playlistIdIndex = cursor.getColumnIndex(PlaylistTrackTable.Columns.playlistId.name);
    }

    private TrackForPlaylist newTrack() {
        TrackForPlaylist t = new TrackForPlaylist();
        fillPlaylistTrack(t);
        return t;
    }

    private void fillPlaylistTrack(TrackForPlaylist t) {
        // This names the base fillItem through super. A plain fillItem call would dispatch back to
        // this class and recurse without end.
        super.fillItem(t);
        t.setAddedTime(readAddedTime());
        t.rankVariation = readRankVariation();
        t.trackRank = readTrackRank();
        t.setPlaylistId(readPlaylistId());
    }

    private Long readAddedTime() {
        return CursorUtils.getNullableLong(this.cursor, this.addedTimeIndex);
    }

    private Integer readRankVariation() {
        return CursorUtils.getNullableInteger(this.cursor, this.rankVariationIndex);
    }

    private Integer readTrackRank() {
        return CursorUtils.getNullableInteger(this.cursor, this.trackRankIndex);
    }

    private String readPlaylistId() {
        return CursorUtils.getNullableString(this.cursor, this.playlistIdIndex);
    }
}
