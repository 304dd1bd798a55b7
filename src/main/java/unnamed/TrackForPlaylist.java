/*
 * Extends Track with four playlist fields and adds them to toString, equals and hashCode on top of
 * the Track results. equals and hashCode use the same fields, so equal objects hash alike, as
 * hash-based collections require.
 */
package unnamed;

public class TrackForPlaylist extends Track implements NamedItem {
    public Long addedTime;
    public String playlistId;
    public Integer rankVariation;
    public Integer trackRank;

    /**
     * PlaylistTrackCursor fills addedTime and playlistId through these setters and sets the two
     * rank fields directly.
     */
    public final void setAddedTime(Long l) {
        this.addedTime = l;
    }

    public final void setPlaylistId(String str) {
        this.playlistId = str;
    }

    @Override
    public String toString() {
        return "TrackForPlaylist{" + super.toString()
                + "mAddedTime=" + this.addedTime
                + ", mRankVariation=" + this.rankVariation
                + ", mTrackRank=" + this.trackRank
                + ", mAddedTime=" + this.addedTime
                + ", mPlaylistId=" + this.playlistId + '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Because of the getClass comparison, a TrackForPlaylist never equals a plain Track or
        // another subclass, even when the track fields match.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        TrackForPlaylist trackForPlaylist = (TrackForPlaylist) o;
        Long l = this.addedTime;
        // Each field pair counts as equal when both are null or when equals holds.
        if (l != null ? !l.equals(trackForPlaylist.addedTime) : trackForPlaylist.addedTime != null) {
            return false;
        }
        Integer num = this.rankVariation;
        if (num != null ? !num.equals(trackForPlaylist.rankVariation) : trackForPlaylist.rankVariation != null) {
            return false;
        }
        Integer num2 = this.trackRank;
        if (num2 != null ? !num2.equals(trackForPlaylist.trackRank) : trackForPlaylist.trackRank != null) {
            return false;
        }
        String str = this.playlistId;
        if (str != null) {
            return str.equals(trackForPlaylist.playlistId);
        }
        return trackForPlaylist.playlistId == null;
    }

    @Override
    public int hashCode() {
        // Fields are folded in declaration order with factor 31, and a null field counts as 0.
        // With all four null the result is super.hashCode() times 31^4 = 923521, wrapping on int
        // overflow.
        int hashCode = super.hashCode() * 31;
        Long l = this.addedTime;
        int i = 0;
        int hashCode2 = (hashCode + (l != null ? l.hashCode() : 0)) * 31;
        Integer num = this.rankVariation;
        int hashCode3 = (hashCode2 + (num != null ? num.hashCode() : 0)) * 31;
        Integer num2 = this.trackRank;
        int hashCode4 = (hashCode3 + (num2 != null ? num2.hashCode() : 0)) * 31;
        String str = this.playlistId;
        if (str != null) {
            i = str.hashCode();
        }
        return hashCode4 + i;
    }
}
