/*
 * Extends Track with addedTime and userId, which UserTrackCursor reads from its own columns. Both
 * fields take part in toString, equals and hashCode after the Track results.
 */
package unnamed;

public class TrackForUser extends Track implements NamedGroup {
    public Long addedTime;
    public String userId;

    @Override
    public String toString() {
        return "TrackForUser{" + super.toString()
                + "mAddedTime=" + this.addedTime
                + ", mUserId=" + this.userId + '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The classes must match exactly, so a TrackForUser and a TrackForPlaylist with the same
        // data are never equal.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        TrackForUser trackForUser = (TrackForUser) o;
        Long l = this.addedTime;
        if (l != null) {
            if (!l.equals(trackForUser.addedTime)) {
                return false;
            }
        } else if (trackForUser.addedTime != null) {
            return false;
        }
        String str = this.userId;
        if (str != null) {
            return str.equals(trackForUser.userId);
        }
        return trackForUser.userId == null;
    }

    @Override
    public int hashCode() {
        // A null field adds 0, so with both fields null the result is super.hashCode() * 961.
        int hashCode = super.hashCode() * 31;
        Long l = this.addedTime;
        int i = 0;
        int hashCode2 = (hashCode + (l != null ? l.hashCode() : 0)) * 31;
        String str = this.userId;
        if (str != null) {
            i = str.hashCode();
        }
        return hashCode2 + i;
    }
}
