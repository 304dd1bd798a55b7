/*
 * Base class for messages that carry a track's display text, container key and context id, plus
 * visibility, pinning, priority and index settings, all public and mutable.
 */
package unnamed;

public abstract class RemoteMessage {

    public CharSequence trackTitle;
    public CharSequence artistName;
    public CharSequence albumName;
    public TrackContainerId trackKey;
    public boolean    visible   = true;
    public  boolean    pinned    = false;
    public int priority = 0;
    public int index;
    public String     contextId;

    @Override
    public String toString() {
        return
            "ARemoteMessage{" +
            "mContextId='" + this.contextId + '\'' +
            ", mTrackTitle=" + this.trackTitle +
            ", mArtistName=" + this.artistName +
            ", mAlbumName=" + this.albumName +
            '}';
    }
}
