package unnamed;

import android.os.Parcelable;

import java.util.Date;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A track of the player queue: what the queue provider stores and the player reads
 * (QueueTrackEntity is the stored form). The hasFlag getters are the bits packed by
 * QueueTrackEntity.toFlags.
 */
public interface Track3 extends Parcelable, MediaItemState, StreamRequest {
    boolean isMediaKindThree();

    boolean hasFlag1();

    boolean hasFlag2();

    boolean hasFlag4();

    boolean hasFlag8();

    boolean hasFlag16();

    boolean hasFlag32();

    boolean hasFlag64();

    boolean hasFlag128();

    boolean hasFlag256();

    boolean hasFlag512();

    String getContextId();

    String getArtistName();

    String getAlbumName();

    String getMediaUrl();

    ConcurrentHashMap<Integer, CompositeKey> getCuePoints();

    int getTrackType();

    String getTitle();

    String getSubtitle();

    int getResolvedType();

    String getName();

    long getTimestamp();

    String getCacheKey();

    String getUniqueId();

    String getSourceId();

    String getFileName();

    int getDuration();

    String getProfileId();

    String getLanguage();

    String getAlbumId();

    String getContentType();

    String getCoverUrl();

    String getTrackTitle();

    String getMediaKind();

    int getDownloadState();

    int getReadyState();

    String getExternalId();

    Date getReleaseDate();

    int getCount();

    void setMediaUrl(String mediaUrl);

    void setFlagged(boolean flagged);

    void setFlag4();

    void setTitles(String title, String subtitle);

    void putCuePoint(int type, long position);

    void setTrackTitle(String trackTitle);

    // Other names the callers use for the members above. QueueTrackEntity reads them from the
    // QUEUE_TRACKS columns: MEDIA_ID is getUniqueId, MEDIA_TYPE getProfileId, TITLE getTrackTitle.

    default String getId() {
        return getUniqueId();
    }

    default String getTypeCode() {
        return getProfileId();
    }

    default String getContentId() {
        return getUniqueId();
    }

    default String getDisplayTitle() {
        return getTrackTitle();
    }
    /**
     * The explicit-lyrics status (the explicitLyricsStatus column QueueContentValues fills from
     * getDownloadState); 1 is explicit, which the explicit-content policy (QueueStatus) filters.
     */
    default int getPlayMode() {
        return getDownloadState();
    }

    /**
     * A track the user may not play (Track2 and its SelectableTrack answer for themselves).
     */
    default boolean isLocked() {
        return false;
    }

    /**
     * A track kept out of the queue (SelectableTrack: a highlighted, i.e. explicit, live stream).
     */
    default boolean isHidden() {
        return false;
    }

    default boolean isValid() {
        return true;
    }

    /**
     * Whether QueueInsertBuilder puts the track in the queue: every track but a hidden one; a live
     * stream always (the player's station is hidden when it is fingerprinted, see JukeboxPlayer2).
     */
    default boolean isQueueable() {
        return !isHidden() || isLiveStream();
    }

    /** A live stream or live radio (LiveTypeNames "5", "6"). */
    default boolean isLiveStream() {
        return "5".equals(getTypeCode()) || "6".equals(getTypeCode());
    }

    /** A track played from its cached file (flag 1, which AudioQueueManager follows). */
    default boolean isOffline() {
        return hasFlag1();
    }

    /**
     * The cover image of the track, as an image request: the md5 of its cover (Track2 keeps it in
     * the field getMediaUrl reads, the queue row in ARTIST_NAME), in the "cover" folder (0).
     */
    default String getKey() {
        return getMediaUrl();
    }

    default int getStreamType() {
        return 0;
    }

    /** The playable flag (flag 2; Track2's own field). */
    default boolean isPlayable() {
        return hasFlag2();
    }

    default String getAlbumTitle() {
        return getAlbumName();
    }

    // What the live "now playing" fills in (LiveEventSubscriber.fillTrackInfo).
    void setTitle(String title);

    /** The cover: its md5 (getKey) under the given kind ("track_cover_md5"). */
    void setCover(String coverMd5, String kind);

    void setArtistName(String artistName);

    void markPlayable();

    void setAvailable(boolean available);
}
