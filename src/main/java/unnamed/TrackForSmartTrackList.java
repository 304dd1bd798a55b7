/*
 * Extends Track with payload and smartTrackListId, which SmartTrackListTrackCursor fills from the
 * row, and adds both to toString, equals and hashCode after the Track results.
 */
package unnamed;

public class TrackForSmartTrackList extends Track implements SmartTrackListTrackData {
    public String payload;
    public String smartTrackListId;

    @Override
    public String toString() {
        return "TrackForSmartTrackList{" + super.toString()
                + "mPayload=" + this.payload
                + ", mSmartTrackListId=" + this.smartTrackListId + '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The classes must match exactly, so subclasses and plain Tracks never compare equal.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        TrackForSmartTrackList trackForSmartTrackList = (TrackForSmartTrackList) o;
        String str = this.payload;
        if (str != null) {
            if (!str.equals(trackForSmartTrackList.payload)) {
                return false;
            }
        } else if (trackForSmartTrackList.payload != null) {
            return false;
        }
        String str2 = this.smartTrackListId;
        if (str2 != null) {
            return str2.equals(trackForSmartTrackList.smartTrackListId);
        }
        return trackForSmartTrackList.smartTrackListId == null;
    }

    @Override
    public int hashCode() {
        // With payload "a" (hash 97) and a null list id, the result is (super.hashCode() * 31 +
        // 97) * 31.
        int hashCode = super.hashCode() * 31;
        String str = this.payload;
        int i = 0;
        int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.smartTrackListId;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode2 + i;
    }
}
