/*
 * Turns a TrackBatchBuilder into a batch holding one TrackGroup per builder group, a flat list of
 * all tracks in group order, and their total count. The list constructor wraps its tracks in a
 * single NO_GROUP group.
 */
package unnamed;

import java.util.LinkedList;
import java.util.List;

/**
 * List of tracks which can contain different groups of items
 */
public final class TrackBatch<T> {

    public final List<T> allTracks;
    public final List<TrackGroup<T>> groups = new LinkedList<>();
    public final int trackCount;

    /**
     * Each TrackGroup copies its builder's tracks into a new list, so later addTrack calls on the
     * builder do not reach this batch.
     */
    private TrackBatch(TrackBatchBuilder<T> builder) {
        this.allTracks = builder.getTracks();
        this.trackCount = builder.countTracks();

        for (final TrackGroupBuilder<T> groupBuilder : builder.groups) {
            groups.add(new TrackGroup<T>(groupBuilder));
        }
    }

    public TrackBatch(List<T> tracks) {
        this(new TrackBatchBuilder<T>(tracks));
    }

    @Override
    public final String toString() {
        return "BatchOfTracks{" +
                "mAllTracks=" + allTracks +
                ", mGroups=" + groups +
                ", mTrackCount=" + trackCount +
                '}';
    }

    /**
     * Compares trackCount and groups but not allTracks, which the constructor derives from the
     * same groups.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final TrackBatch that = (TrackBatch) o;

        if (trackCount != that.trackCount) return false;
        return groups.equals(that.groups);

    }

    @Override
    public final int hashCode() {
        int result = groups.hashCode();
        result = 31 * result + trackCount;
        return result;
    }
}
