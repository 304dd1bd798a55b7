/*
 * Collects TrackGroupBuilders in insertion order. For TrackBatch, it sums their sizes and
 * concatenates their tracks into a new list.
 */
package unnamed;

import java.util.LinkedList;
import java.util.List;

public class TrackBatchBuilder<T> {
    final List<TrackGroupBuilder<T>> groups = new LinkedList<>();

    public TrackBatchBuilder() {
    }

    public TrackBatchBuilder(List<T> tracks) {
        addGroup(new TrackGroupBuilder<T>(tracks));
    }

    public final void addGroup(TrackGroupBuilder<T> group) {
        groups.add(group);
    }

    /**
     * Returns 0 when no group was added; for example, groups of 2 and 3 tracks give 5.
     */
    public final int countTracks() {
        int count = 0;
        for (final TrackGroupBuilder<T> group : groups) {
            count += group.tracks.size();
        }
        return count;
    }

    public final List<T> getTracks() {
        final List<T> tracks = new LinkedList<>();
        for (final TrackGroupBuilder<T> group : groups) {
            tracks.addAll(group.tracks);
        }
        return tracks;
    }
}
