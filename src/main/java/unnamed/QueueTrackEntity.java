/*
 * A queued track that keeps every Track4 property in fields. It can be built by copying any Track3
 * and moves between processes as a Parcelable. Its boolean properties live as bits in the single
 * int flags: toFlags packs them from a Track3, and the hasFlag getters and the setters read and
 * change them. Cue points are a map from an integer type to a CompositeKey, which parseCuePoints
 * and serializeCuePoints turn into and out of "type:pos|label;" text. Identity rests on uniqueId
 * and dateAdded, and equals also compares the two queue positions.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class QueueTrackEntity implements JsonConvertible, Track4 {

    private static final String      TAG     = "azn";

    /**
     * Bit mask of the track's boolean properties. The values 1, 2, 4, 8, 16, 32, 64, 128, 256 and
     * 512 each back one hasFlag getter.
     */
    public int flags;
    public String contextId;
    public String artistName;
    public String albumName;
    public String albumId;
    public String mediaUrl;
    public int trackType;
    public long            timestamp;
    /**
     * Cue points by integer type. The map may stay null until putCuePoint or a copy sets it, but
     * serializeCuePoints calls size() on it, so it must be non-null by then.
     */
    public ConcurrentHashMap<Integer, CompositeKey> cuePoints;
    private String title;
    private String subtitle;
    /**
     * Returned by getCacheKey, so this is the key AudioQueueManager uses in its readiness map.
     */
    public String sourceId;
    /**
     * Backs getSourceId and setSourceId; the sourceId field does not.
     */
    public String shareUrl;
    /**
     * Defaults to an empty string because equals, isSameTrack and hashCode call methods on it. A
     * null copied in from a Track3 or a parcel makes those methods throw NullPointerException.
     */
    public String uniqueId = "";
    public String trackTitle;
    public String externalId;
    public Date releaseDate;
    public int duration;
    public String profileId;
    public String language;
    public String coverUrl;
    private boolean flagged = false;
    public String fileName;
    public String mediaKind;
    /**
     * Used together with uniqueId for identity, and as a decimal string by getContextKey. The copy
     * constructor leaves it at 0; only the parcel constructor or direct assignment sets it.
     */
    public long dateAdded;
    public String contentType;
    public Integer sourceType = TrackGroup.NO_GROUP;
    /**
     * When null, getPlayableContext returns null; otherwise each call builds a fresh
     * TrackContainer from it.
     */
    public ChannelInfo      channel;
    public int count;
    /**
     * rating backs getTrackIndex and setTrackIndex, and score backs getTrackCount and
     * setTrackCount.
     */
    public int rating;
    public int score;
    /**
     * position and originalPosition take part in equals and hashCode but not in isSameTrack.
     */
    public int     position;
    public int     originalPosition;
    /**
     * downloadState and readyState are copied from a Track3, and QueueContentValues stores them as
     * explicitLyricsStatus and explicitCoverStatus.
     */
    public int     downloadState = 0;
    public int     readyState    = 0;
    /**
     * toJson returns this as it is, and QueueContentValues stores it as the payload column when it
     * is non-null.
     */
    public  JSONObject      extras;

    public QueueTrackEntity() {

    }

    /**
     * Copies each Track3 getter into its field. channel, count, dateAdded, position,
     * originalPosition, rating, score, shareUrl and sourceType keep their defaults, and extras is
     * set only when t is JsonConvertible.
     */
    public QueueTrackEntity(Track3 t) {
        this.uniqueId = t.getUniqueId();
        this.albumId = t.getAlbumId();
        this.mediaKind = t.getMediaKind();
        this.flags = toFlags(t);
        contextId = t.getContextId();
        artistName = t.getArtistName();
        albumName = t.getAlbumName();
        mediaUrl = t.getMediaUrl();
        trackType = t.getTrackType();
        timestamp = t.getTimestamp();
        cuePoints = t.getCuePoints();
        title = t.getTitle();
        subtitle = t.getSubtitle();
        sourceId = t.getCacheKey();
        coverUrl = t.getCoverUrl();
        fileName = t.getFileName();
        duration = t.getDuration();
        profileId = t.getProfileId();
        language = t.getLanguage();
        trackTitle = t.getTrackTitle();
        contentType =t.getContentType();
        downloadState = t.getDownloadState();
        readyState = t.getReadyState();
        externalId = t.getExternalId();
        releaseDate = t.getReleaseDate();
        if (t instanceof JsonConvertible) {
            extras = ((JsonConvertible) t).toJson();
        }
    }

    /**
     * Packs the flags of the given track into a bit mask.
     */
    public static int toFlags(Track3 track) {
        // Each check ORs in its own bit, so the order of the checks does not matter. For example,
        // with only hasFlag1 and hasFlag32 true the result is 1 | 32 = 33.
        int flags = 0;
        if (track.hasFlag1())
            flags |= 1;
        if (track.hasFlag2())
            flags |= 2;
        if (track.hasFlag8())
            flags |= 8;
        if (track.hasFlag16())
            flags |= 0b10000;
        if (track.hasFlag128())
            flags |= 0b10000000;
        if (track.hasFlag256())
            flags |= 0b100000000;
        if (track.hasFlag64())
            flags |= 0b1000000;
        if (track.hasFlag32())
            flags |= 0b100000;
        if (track.hasFlag4())
            flags |= 0b100;
        if (track.hasFlag512())
            flags |= 0b1000000000;

        return flags;
    }

    @Override
    public final boolean isMediaKindThree() {
        // The constant comes first, so a null mediaKind gives false instead of throwing.
        return "3".equals(mediaKind);
    }

    @Override
    public  boolean hasFlag512() {
        return (flags & 0b1000000000) == 0b1000000000; //512
    }

    @Override
    public boolean hasFlag1() {
        return (flags & 1) == 1;
    }

    @Override
    public boolean hasFlag128() {
        return (flags & 0b10000000) == 0b10000000; //128
    }

    @Override
    public  boolean hasFlag256() {
        return (flags & 0b100000000) == 0b100000000;//256
    }

    @Override
    public  boolean hasFlag2() {
        return (flags & 2) == 2;
    }

    @Override
    public  boolean hasFlag8() {
        return (flags & 8) == 8;
    }

    @Override
    public  boolean hasFlag16() {
        return (flags & 0b10000) == 0b10000; //16
    }

    @Override
    public  boolean hasFlag64() {
        return (flags & 0b1000000) == 0b1000000; //64
    }

    @Override
    public  boolean hasFlag32() {
        return (flags & 0b100000) == 0b100000; //32
    }

    @Override
    public final String getContextId() {
        return contextId;
    }

    @Override
    public final String getArtistName() {
        return artistName;
    }

    @Override
    public final String getAlbumName() {
        return albumName;
    }

    @Override
    public  String getMediaUrl() {
        return mediaUrl;
    }


    @Override
    public final ConcurrentHashMap<Integer, CompositeKey> getCuePoints() {
        return cuePoints;
    }

    @Override
    public int getTrackType() {
        return trackType;
    }

    @Override
    public final String getTitle() {
        return title;
    }

    @Override
    public final String getSubtitle() {
        return subtitle;
    }

    @Override
    public final int getResolvedType() {
        return TrackTypes.resolve(this);
    }

    @Override
    public final String getName() {
        // Returns title, the same field as getTitle, not trackTitle.
        return title;
    }

    @Override
    public final long getTimestamp() {
        return timestamp;
    }

    @Override
    public final String getCacheKey() {
        return sourceId;
    }

    @Override
    public final String getUniqueId() {
        return uniqueId;
    }

    @Override
    public final String getFileName() {
        return fileName;
    }

    @Override
    public final int getDuration() {
        return duration;
    }

    @Override
    public final String getProfileId() {
        return profileId;
    }

    @Override
    public final String getLanguage() {
        return language;
    }

    @Override
    public final String getAlbumId() {
        return albumId;
    }

    @Override
    public final String getContentType() {
        return contentType;
    }

    @Override
    public final String getCoverUrl() {
        return coverUrl;
    }

    @Override
    public  boolean hasFlag4() {
        return (flags & 0b100) == 0b100; //4
    }

    @Override
    public final String getTrackTitle() {
        return trackTitle;
    }

    @Override
    public final String getMediaKind() {
        return mediaKind;
    }

    @Override
    public final int getDownloadState() {
        return downloadState;
    }

    @Override
    public final int getReadyState() {
        return readyState;
    }

    @Override
    public final String getExternalId() {
        return externalId;
    }

    @Override
    public final Date getReleaseDate() {
        return releaseDate;
    }

    @Override
    public final int getCount() {
        return count;
    }

    @Override
    public final PlayableContext getPlayableContext() {
        // ChannelEntity.getContext falls back to UNKNOWN_CONTEXT, but this method returns null
        // when no channel is set.
        if (channel == null) {
            return null;
        }

        return channel.toBuilder();
    }

    @Override
    public final int getTrackIndex() {
        return rating;
    }

    @Override
    public final int getTrackCount() {
        return score;
    }

    @Override
    public final String getSourceId() {
        return shareUrl;
    }

    @Override
    public final JSONObject toJson() {
        return extras;
    }

    @Override
    public final void setMediaUrl(String m){
        this.mediaUrl = m;
    }

    @Override
    public final void setFlagged(boolean f){
        // Intentionally does nothing for queued tracks.
    }

    @Override
    public final void setFlag4() {
        // Sets bit 4 only; nothing in this class clears it again.
        flags |= 0b100;
    }

    @Override
    public final void setTitles(String t, String s) {
        title = t;
        subtitle = s;
    }

    @Override
    public final void putCuePoint(int t, long pos) {
        // The map is created on first use, so a track that had no cue points can still take one.
        if(cuePoints  == null) {
            cuePoints = new ConcurrentHashMap<Integer, CompositeKey>();
        }
        CompositeKey current = cuePoints.get(t);
        if(current == null){
            current = new CompositeKey(pos);
            cuePoints.put(t, current);
        } else {
            // An existing entry is updated in place: its key changes and its label is kept.
            current.key = pos;
        }
    }

    @Override
    public final void setTrackTitle(String n) {
        trackTitle = n;
    }

    @Override
    public final void setTrackIndex(final int trackIndex) {
        rating = trackIndex;
    }

    @Override
    public final void setTrackCount(final int trackCount) {
        score = trackCount;
    }

    @Override
    public final void setSourceId(final String sourceId) {
        shareUrl = sourceId;
    }

    /**
     * Files value under key in the extras (the JSON payload), e.g. MediaSessionUpdater's
     * "track_cover_url" for a custom cover.
     */
    public final void setExtra(String value, String key) {
        // extras is created on demand, so a track copied without JSON can still take extras. A
        // JSONException from put is reported and that value is dropped.
        if (extras == null) {
            extras = new JSONObject();
        }
        try {
            extras.put(key, value);
        } catch (org.json.JSONException e) {
            LogReporter.report(e);
        }
    }

    public static void parseCuePoints(String input, Map<Integer, CompositeKey> dst) {
        // A null input leaves dst untouched. Parsed entries are merged into dst and replace any
        // existing entry with the same type.
        if(input == null) {
            return;
        }

        // Java's split drops trailing empty strings, so a final ';' adds no extra item.
        String[] data = input.split(";");
        // Each item is type:pos with an optional |label, and pos may carry a sign. For example,
        // "3:1500|intro" gives type 3, position 1500 and label "intro", and "7:-20|" gives
        // position -20 with an empty label.
        Pattern pattern = Pattern.compile("(\\d+):([+-]?\\d+)(\\|(.*))?");

        for(String item : data) {
            Matcher m = pattern.matcher(item);

            // find() searches anywhere in the item, so text before the digits is skipped rather
            // than rejected. An item with no match at all is ignored.
            if(!m.find()) {
                continue;
            }

            try {
                // A type beyond int range or a position beyond long range throws
                // NumberFormatException, which is caught below and skips only that item.
                Integer key = Integer.parseInt(m.group(1));
                long data2 = Long.parseLong(m.group(2));
                String name = "";
                // groupCount() counts the pattern's groups, which is always 4, so this branch
                // always runs. Group 4 is null when the item has no '|': "5:10" stores a null
                // label, while "5:10|" stores an empty one.
                if (m.groupCount() >= 4) {
                    name = m.group(4);
                }

                dst.put(key, new CompositeKey(data2, name));

            } catch(NumberFormatException |  IndexOutOfBoundsException e) {

            }
        }
    }

    public static String serializeCuePoints(Track3 t) {
        // The map must be non-null, because size() is called on it directly.
        Map<Integer,CompositeKey> cp = t.getCuePoints();
        // Eight characters per entry is only a starting capacity; the builder grows past it when
        // needed.
        StringBuilder builder = new StringBuilder(cp.size() * 8);

        for (Map.Entry<Integer,CompositeKey> e : cp.entrySet()) {
            CompositeKey key = e.getValue();
            builder.append(e.getKey());
            builder.append(":");
            if(key == null){
                // For a null value this writes "type:0|;", which parseCuePoints reads back as
                // position 0 with an empty label.
                builder.append(0);
                builder.append("|");
            } else {
                builder.append(key.key);
                builder.append("|");
                // A null label leaves nothing after '|', so after a round trip through
                // parseCuePoints it comes back as an empty string, not null. For example, type 3
                // at 1500 labelled "intro" becomes "3:1500|intro;".
                builder.append(key.label != null ? key.label : "");
            }
            builder.append(";");
        }

        return builder.toString();
    }

    @Override
    public String toString() {
        return "QueueTrackEntity{" +
                "mTitle='" + trackTitle + '\'' +
                ", mUniqueId='" + uniqueId + '\'' +
                ", mPosition=" + position +
                ", mOriginalPosition=" + originalPosition +
                '}';
    }

    /**
     * Looser than equals: same class, same dateAdded and same uniqueId are enough, even when
     * position or originalPosition differ.
     */
    public final boolean isSameTrack(final Object another) {
        if (this == another) {
            return true;
        }
        if (another == null || getClass() != another.getClass()) {
            return false;
        }

        final QueueTrackEntity that = (QueueTrackEntity) another;

        if (dateAdded != that.dateAdded) {
            return false;
        }
        return uniqueId.equals(that.uniqueId);
    }

    /**
     * Adds both queue positions to the test in isSameTrack. hashCode uses the same four fields,
     * which keeps the two consistent.
     */
    @Override
    public boolean equals(final Object another) {
        if (this == another) {
            return true;
        }
        if (another == null || getClass() != another.getClass()) {
            return false;
        }

        final QueueTrackEntity that = (QueueTrackEntity) another;

        if (dateAdded != that.dateAdded) {
            return false;
        }
        if (position != that.position) {
            return false;
        }
        if (originalPosition != that.originalPosition) {
            return false;
        }
        return uniqueId.equals(that.uniqueId);
    }

    @Override
    public int hashCode() {
        int result = uniqueId.hashCode();
        // Folds the 64-bit dateAdded into 32 bits by XORing its two halves, as Long.hashCode does.
        result = 31 * result + (int) (dateAdded ^ (dateAdded >>> 32));
        result = 31 * result + position;
        result = 31 * result + originalPosition;
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order of the parcel constructor field for field.
        // count, sourceType, extras and flagged are not written and come back as their defaults.
        // this.flags is the field; the flags parameter is only passed on to writeParcelable for
        // the channel.
        dest.writeInt(this.flags);
        dest.writeString(this.contextId);
        dest.writeString(this.artistName);
        dest.writeString(this.albumName);
        dest.writeString(this.mediaUrl);
        dest.writeInt(this.trackType);
        dest.writeLong(this.timestamp);
        // Written as a Serializable, so a null map also comes back as null.
        dest.writeSerializable(this.cuePoints);
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
        dest.writeString(this.sourceId);
        dest.writeString(this.uniqueId);
        dest.writeString(this.albumId);
        dest.writeString(this.coverUrl);
        dest.writeString(this.fileName);
        dest.writeInt(this.duration);
        dest.writeString(this.profileId);
        dest.writeString(this.language);
        dest.writeString(this.trackTitle);
        dest.writeString(this.mediaKind);
        dest.writeLong(this.dateAdded);
        dest.writeInt(this.position);
        dest.writeInt(this.originalPosition);
        dest.writeInt(this.rating);
        dest.writeInt(this.score);
        dest.writeString(this.shareUrl);
        dest.writeParcelable(this.channel, flags);
        dest.writeString(this.contentType);
        dest.writeInt(this.downloadState);
        dest.writeInt(this.readyState);
        dest.writeString(this.externalId);
        dest.writeSerializable(this.releaseDate);
    }

    protected QueueTrackEntity(Parcel in) {
        this.flags = in.readInt();
        this.contextId = in.readString();
        this.artistName = in.readString();
        this.albumName = in.readString();
        this.mediaUrl = in.readString();
        this.trackType = in.readInt();
        this.timestamp = in.readLong();
        // The cast holds because writeToParcel serialized this slot from cuePoints.
        this.cuePoints = (ConcurrentHashMap<Integer, CompositeKey>) in.readSerializable();
        this.title = in.readString();
        this.subtitle = in.readString();
        this.sourceId = in.readString();
        this.uniqueId = in.readString();
        this.albumId = in.readString();
        this.coverUrl = in.readString();
        this.fileName = in.readString();
        this.duration = in.readInt();
        this.profileId = in.readString();
        this.language = in.readString();
        this.trackTitle = in.readString();
        this.mediaKind = in.readString();
        this.dateAdded = in.readLong();
        this.position = in.readInt();
        this.originalPosition = in.readInt();
        this.rating = in.readInt();
        this.score = in.readInt();
        this.shareUrl = in.readString();
        this.channel = in.readParcelable(ChannelInfo.class.getClassLoader());
        this.contentType = in.readString();
        this.downloadState = in.readInt();
        this.readyState = in.readInt();
        this.externalId = in.readString();
        this.releaseDate = (Date) in.readSerializable();
    }

    public static final Parcelable.Creator<QueueTrackEntity> CREATOR = new Parcelable.Creator<QueueTrackEntity>() {
        @Override
        public QueueTrackEntity createFromParcel(Parcel source) {
            return new QueueTrackEntity(source);
        }

        @Override
        public QueueTrackEntity[] newArray(int size) {
            return new QueueTrackEntity[size];
        }
    };

    @Override
    public final String getContextKey() {
        // The decimal text of dateAdded; for example, 1234 gives "1234", and tracks with the same
        // dateAdded share a key.
        return String.valueOf(dateAdded);
    }

    @Override
    public final void setTitle(String title) {
        this.title = title;
        // Keeps getTitle, getName and getTrackTitle in step, which setTitles and setTrackTitle do
        // not do.
        this.trackTitle = title;
    }

    @Override
    public final void setCover(String coverMd5, String kind) {
        // The cover value goes into mediaUrl, the same field setMediaUrl and getMediaUrl use, and
        // kind is ignored.
        this.mediaUrl = coverMd5;
    }

    @Override
    public final void setArtistName(String artistName) {
        this.artistName = artistName;
    }

    /** Flag 2, the playable flag (Track2.hasFlag2). */
    @Override
    public final void markPlayable() {
        // Sets bit 2 only; nothing in this class clears it.
        flags |= 0b10;
    }

    /** Flag 32, the available flag (Track2.hasFlag32). */
    @Override
    public final void setAvailable(boolean available) {
        // Sets or clears bit 32 and leaves the other bits alone; for example, flags 33 (1 | 32)
        // with false becomes 1.
        if (available) {
            flags |= 0b100000;
        } else {
            flags &= ~0b100000;
        }
    }
}
