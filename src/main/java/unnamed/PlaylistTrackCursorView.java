package unnamed;

/**
 * Rows of a playlist's tracks: the cursor reader with the track getters of the current row.
 *
 * @param <T> the track type of a row
 */
public interface PlaylistTrackCursorView<T> extends TrackCursorView<T> {
}
