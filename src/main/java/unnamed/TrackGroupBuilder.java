/*
 * Accumulates tracks for one group id. The list-taking constructor keeps the caller's list itself
 * and tags it NO_GROUP. TrackGroup copies the tracks when it is built.
 */
package unnamed;

import java.util.LinkedList;
import java.util.List;

public final class TrackGroupBuilder<T> {
    public final Integer groupId;
    final List<T> tracks;

    private TrackGroupBuilder(Integer groupId, List<T> tracks) {
        this.groupId = groupId;
        this.tracks = tracks;
    }

    public TrackGroupBuilder(Integer groupId) {
        this(groupId, new LinkedList<T>());
    }

    TrackGroupBuilder(List<T> tracks) {
        this(TrackGroup.NO_GROUP, tracks);
    }

    public final void addTrack(T track) {
        tracks.add(track);
    }
}
