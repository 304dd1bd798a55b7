/*
 * Joins CursorReader<T> with the per-row TrackData getters into one view type.
 */
package unnamed;

public interface TrackCursorView<T> extends CursorReader<T>, TrackData {
}
