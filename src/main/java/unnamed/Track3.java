package unnamed;

import android.os.Parcelable;

import java.util.Date;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A track of the player queue: what the queue provider stores and the player reads
 * (QueueTrackEntity is the stored form). The hasFlag getters are the bits packed by
 * QueueTrackEntity.toFlags.
 */
public interface Track3 extends Parcelable, MediaItemState {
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
}
