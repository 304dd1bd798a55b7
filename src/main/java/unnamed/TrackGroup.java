package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class TrackGroup<T> {

    /**
     * Special group id to define no particular group.
     */
    public static final Integer NO_GROUP = -1;

    /**
     * Group id. If {@link #NO_GROUP} then it has no group.
     */
    public final Integer groupId;

    /**
     * Tracks contained into the group
     */
    public final List<T> tracks;

    public TrackGroup(TrackGroupBuilder<T> builder) {
        this.groupId = builder.groupId;
        // Copies the builder's list, so tracks added to the builder later do not change this
        // group.
        this.tracks = new ArrayList<T>(builder.tracks);
    }

    @Override
    public final String toString() {
        return "Group{" +
                "mGroupId=" + groupId +
                ", mTracks=" + tracks +
                '}';
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final TrackGroup that = (TrackGroup) o;

        // groupId must not be null, since equals and hashCode dereference it. It is compared with
        // equals, not identity.
        if (!groupId.equals(that.groupId)) return false;
        return tracks.equals(that.tracks);
    }

    @Override
    public final int hashCode() {
        int result = groupId.hashCode();
        result = 31 * result + tracks.hashCode();
        return result;
    }
}
