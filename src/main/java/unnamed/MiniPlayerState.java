/*
 * Value holder for one playing track: its visibility, the playable track with its station, track
 * and artist names and id, a cover request, the play state and a favorite flag. Equality and
 * hashing cover all nine fields in declaration order, so two holders built from the same values
 * compare equal. UserManager.addOrRemoveTrack reads the track id and playable track from it.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class MiniPlayerState {

    public final boolean visible;
    /**
     * This is the only reference field the constructor leaves unchecked, so it may be null; equals
     * and hashCode both allow for that.
     */
    public final PlayableTrack playableTrack;
    public final String stationName;
    public final String trackName;
    public final String artistName;
    public final String trackId;
    public final StreamRequest cover;
    public final PlayState playingState;
    /**
     * This is the one mutable field. Because equals and hashCode include it, changing it on an
     * instance already held in a hash-based collection changes that instance's hash.
     */
    public boolean favorite;

    public MiniPlayerState(boolean visible, PlayableTrack playableTrack, String stationName, String trackName, String artistName,  String trackId, StreamRequest cover, PlayState playingState, boolean favorite) {
        // Every field except playableTrack must be non-null; a null makes the Kotlin check throw
        // before any field is assigned.
        Intrinsics.checkParameterIsNotNull(stationName, "stationName");
        Intrinsics.checkParameterIsNotNull(trackName, "trackName");
        Intrinsics.checkParameterIsNotNull(artistName, "artistName");
        Intrinsics.checkParameterIsNotNull(trackId, "trackId");
        Intrinsics.checkParameterIsNotNull(cover, "cover");
        Intrinsics.checkParameterIsNotNull(playingState, "playingState");
        this.visible = visible;
        this.playableTrack = playableTrack;
        this.stationName = stationName;
        this.trackName = trackName;
        this.artistName = artistName;
        this.trackId = trackId;
        this.cover = cover;
        this.playingState = playingState;
        this.favorite = favorite;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other){
            return true;
        }else if(!(other instanceof MiniPlayerState)){
            return false;
        }else{
            MiniPlayerState other1 = (MiniPlayerState)other;
            // Boolean.valueOf returns the shared TRUE or FALSE instance, so these != tests work as
            // value comparisons. Reference fields go through Intrinsics.areEqual, which treats two
            // nulls as equal.
            if((Boolean.valueOf(this.visible) != Boolean.valueOf(other1.visible)) || !Intrinsics.areEqual(this.playableTrack, other1.playableTrack) || !Intrinsics.areEqual((Object) this.stationName, (Object) other1.stationName) || !Intrinsics.areEqual((Object) this.trackName, (Object) other1.trackName) || !Intrinsics.areEqual((Object) this.artistName, (Object) other1.artistName) || !Intrinsics.areEqual((Object) this.trackId, (Object) other1.trackId) || !Intrinsics.areEqual(this.cover, other1.cover) || !Intrinsics.areEqual(this.playingState, other1.playingState) || (Boolean.valueOf(this.favorite) != Boolean.valueOf(other1.favorite))) {
                return false;
            }

            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Fold with multiplier 31 in field order, counting booleans as 1 or 0. For example,
        // visible true, favorite true and every other field hashing to 0 gives 31^8 + 1, wrapped
        // to int range.
        int result = (this.visible ? 1 : 0) * 31;
        PlayableTrack track = this.playableTrack;
        result = (result + (track != null ? track.hashCode() : 0)) * 31;
        String text = this.stationName;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.trackName;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.artistName;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.trackId;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;


        StreamRequest coverRequest = this.cover;
        result = (result + (coverRequest != null ? coverRequest.hashCode() : 0)) * 31;


        PlayState state = this.playingState;
        result = (result + (state != null ? state.hashCode() : 0)) * 31;


        return result + (this.favorite ? 1 : 0);
    }

    @Override
    public final String toString() {
        // The output is labelled MiniPlayerData and lists every field in declaration order.
        return "MiniPlayerData(visible=" + this.visible + ", playableTrack=" + this.playableTrack + ", stationName=" + this.stationName + ", trackName=" + this.trackName + ", artistName=" + this.artistName + ", trackId=" + this.trackId + ", cover=" + this.cover + ", playingState=" + this.playingState + ", favorite=" + this.favorite + ")";
    }
}
