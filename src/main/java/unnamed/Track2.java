package unnamed;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.Date;
import java.util.concurrent.ConcurrentHashMap;

public class Track2 implements PlayableTrack {
    public static final Parcelable.Creator<Track2> CREATOR = new Parcelable.Creator() {
        public final Track2 createFromParcel(Parcel source) {
            return new Track2(source);
        }

        public final Track2[] newArray(int size) {
            return new Track2[size];
        }
    };
    @SuppressLint({"UseSparseArrays"})
    ConcurrentHashMap<Integer, CompositeKey> qualities;
    private int status;
    volatile String mediaId;
    private String streamUrl;
    private String fileKey;
    volatile String mediaVersion;
    private boolean hasDownloadRight;
    private boolean canStream;
    private boolean isShared;
    volatile String sourceId;
    volatile String sourceType;
    private volatile String extraData;
    volatile String contentType;
    private volatile String subtitle;
    private volatile String title;
    private boolean streamable;
    private boolean readable;
    boolean available;
    boolean playable;
    private int version;
    int qualityLevel;
    private long durationCap;
    long durationMs;
    int trackNumber;
    int rank;
    int position;
    String label;
    private volatile String originalUri;
    int priority;
    int rankCode;
    private volatile Date lastUpdate;
    volatile String uniqueId;
    volatile String typeCode;
    boolean explicit;
    private boolean downloadable;
    private int flagCode;
    public volatile String artistName;
    private volatile String mediaTypeName;
    volatile String albumName;
    volatile String genre;
    volatile String coverUrl;
    Date releaseDate;
    boolean hasLyrics;

    Track2(byte unused) {
        this();
    }

    private Track2() {
        this.qualities = new ConcurrentHashMap();
        this.mediaId = "";
        this.status = 0;
        this.fileKey = null;
        this.mediaVersion = "0";
        this.hasDownloadRight = false;
        this.canStream = false;
        this.isShared = false;
        this.uniqueId = "";
        this.sourceId = null;
        this.sourceType = null;
        this.extraData = "";
        this.typeCode = "-1";
        this.mediaTypeName = "track";
        this.title = "";
        this.artistName = "";
        this.albumName = "";
        this.genre = "";
        this.coverUrl = "";
        this.subtitle = "";
        this.rank = 0;
        this.position = 0;
        this.explicit = false;
        this.originalUri = null;
        this.durationCap = 0L;
        this.durationMs = 0L;
        this.available = false;
        this.playable = false;
        this.streamable = false;
        this.readable = false;
        this.qualityLevel = 0;
        this.priority = 0;
        this.rankCode = 0;
        this.hasLyrics = false;
        this.version = 2;
    }

    public Track2(String typeCode, String sourceId, String originalUri) {
        this.qualities = new ConcurrentHashMap();
        this.mediaId = "";
        this.status = 0;
        this.fileKey = null;
        this.mediaVersion = "0";
        this.hasDownloadRight = false;
        this.canStream = false;
        this.isShared = false;
        this.uniqueId = "";
        this.sourceId = null;
        this.sourceType = null;
        this.extraData = "";
        this.typeCode = "-1";
        this.mediaTypeName = "track";
        this.title = "";
        this.artistName = "";
        this.albumName = "";
        this.genre = "";
        this.coverUrl = "";
        this.subtitle = "";
        this.rank = 0;
        this.position = 0;
        this.explicit = false;
        this.originalUri = null;
        this.durationCap = 0L;
        this.durationMs = 0L;
        this.available = false;
        this.playable = false;
        this.streamable = false;
        this.readable = false;
        this.qualityLevel = 0;
        this.priority = 0;
        this.rankCode = 0;
        this.hasLyrics = false;
        this.version = 2;
        this.typeCode = typeCode;
        this.sourceId = sourceId;
        this.uniqueId = TrackNames.getContainerKey(this);
        this.originalUri = originalUri;
    }

    protected Track2(Parcel in) {
        this.qualities = new ConcurrentHashMap();
        this.mediaId = "";
        this.status = 0;
        this.fileKey = null;
        this.mediaVersion = "0";
        this.hasDownloadRight = false;
        this.canStream = false;
        this.isShared = false;
        this.uniqueId = "";
        this.sourceId = null;
        this.sourceType = null;
        this.extraData = "";
        this.typeCode = "-1";
        this.mediaTypeName = "track";
        this.title = "";
        this.artistName = "";
        this.albumName = "";
        this.genre = "";
        this.coverUrl = "";
        this.subtitle = "";
        this.rank = 0;
        this.position = 0;
        this.explicit = false;
        this.originalUri = null;
        this.durationCap = 0L;
        this.durationMs = 0L;
        this.available = false;
        this.playable = false;
        this.streamable = false;
        this.readable = false;
        this.qualityLevel = 0;
        this.priority = 0;
        this.rankCode = 0;
        this.hasLyrics = false;
        this.version = 2;
        this.uniqueId = in.readString();
        this.sourceId = in.readString();
        this.typeCode = in.readString();
        this.mediaTypeName = in.readString();
        this.mediaVersion = in.readString();
        this.qualities = (ConcurrentHashMap)in.readSerializable();
        this.version = in.readInt();
        this.streamUrl = in.readString();
        this.fileKey = in.readString();
        this.mediaId = in.readString();
        this.playable = in.readByte() != 0;
        this.title = in.readString();
        this.albumName = in.readString();
        this.coverUrl = in.readString();
        this.artistName = in.readString();
        this.genre = in.readString();
        long tmpDate = in.readLong();
        this.lastUpdate = tmpDate != -1L ? new Date(tmpDate) : null;
        this.durationCap = in.readLong();
        this.durationMs = in.readLong();
        this.contentType = in.readString();
        this.qualityLevel = in.readInt();
        this.position = in.readInt();
        this.rank = in.readInt();
        this.status = in.readInt();
        this.subtitle = in.readString();
        this.originalUri = in.readString();
        this.extraData = in.readString();
        this.streamable = in.readByte() != 0;
        this.readable = in.readByte() != 0;
        this.available = in.readByte() != 0;
        this.canStream = in.readByte() != 0;
        this.isShared = in.readByte() != 0;
        this.hasDownloadRight = in.readByte() != 0;
        this.explicit = in.readByte() != 0;
        this.downloadable = in.readByte() != 0;
        this.sourceType = in.readString();
        this.flagCode = in.readInt();
        this.priority = in.readInt();
        this.rankCode = in.readInt();
        this.trackNumber = in.readInt();
        this.hasLyrics = in.readByte() != 0;
        this.label = in.readString();
        this.releaseDate = (Date)in.readSerializable();
    }

    public final ConcurrentHashMap<Integer, CompositeKey> getQualities() {
        return this.qualities;
    }

    public final void putQuality(Integer qualityLevel, CompositeKey compositeKey) {
        this.qualities.put(qualityLevel, compositeKey);
    }

    public final String getContentType() {
        return this.contentType;
    }

    public final int getQualityLevel() {
        return this.qualityLevel;
    }

    public final String getMediaVersion() {
        return this.mediaVersion;
    }

    public final long getDurationMs() {
        return this.durationMs;
    }

    public final boolean isPlayable() {
        return this.playable;
    }

    public final void markPlayable() {
        this.playable = true;
    }

    public final boolean isTypeTwo() {
        return "2".equals(this.typeCode);
    }

    public final boolean isStreamable() {
        return this.streamable;
    }

    public final boolean isReadable() {
        return this.readable;
    }

    public final boolean isTypeFive() {
        return "5".equals(this.typeCode);
    }

    public final boolean isTypeSix() {
        return "6".equals(this.typeCode);
    }

    public final boolean isTypeThree() {
        return "3".equals(this.typeCode);
    }

    public final boolean isDownloadable() {
        return this.downloadable;
    }

    public final boolean isTypeOne() {
        return "1".equals(this.typeCode);
    }

    public final void updateQuality(int quality, long qualitySize) {
        if (this.qualities != null) {
            CompositeKey compositeKey = this.qualities.get(quality);
            if (compositeKey != null) {
                compositeKey.setKey(qualitySize);
            }

        }
    }

    public final String getAlbumName() {
        return this.albumName;
    }

    public final String getCoverUrl() {
        return this.coverUrl;
    }

    public final String getArtistName() {
        return this.artistName;
    }

    public final String getGenre() {
        return this.genre;
    }

    public final String getStreamUrl() {
        return this.streamUrl;
    }

    public final String getFileKey() {
        return this.fileKey;
    }

    public final int getDisplayType() {
        return TrackTypes.resolve(this);
    }

    public final String getPrimaryUrl() {
        return this.streamUrl;
    }

    public final String getOriginalUri() {
        return this.originalUri;
    }

    public final String getUniqueId() {
        return this.uniqueId;
    }

    public final String getMediaTypeName() {
        return this.mediaTypeName;
    }

    public final String getSourceId() {
        return this.sourceId;
    }

    /** The id part of the "type.id" key that the constructor and TrackBuilder build. */
    @Override
    public final String getContentId() {
        return this.sourceId;
    }

    public final String getSourceType() {
        return this.sourceType;
    }

    public final String getMediaId() {
        return this.mediaId;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getTypeCode() {
        return this.typeCode;
    }

    public final void setArtistName(String artistName) {
        this.artistName = artistName;
    }

    public final void setDurationMs(long durationMs) {
        this.durationCap = Math.min(durationMs, 30000L);
        this.durationMs = durationMs;
    }

    public final void setFileUrls(String streamUrl, String fileKey) {
        this.streamUrl = streamUrl;
        this.fileKey = fileKey;
    }

    public final void setAvailable(boolean available) {
        this.available = available;
    }

    public final void setTitle(String title) {
        this.title = title == null ? "" : title;
    }

    public final int getPriority() {
        return this.priority;
    }

    public final int getRankCode() {
        return this.rankCode;
    }

    public final String getLabel() {
        return this.label;
    }

    public final Date getReleaseDate() {
        return this.releaseDate;
    }

    public static Placeholder createPlaceholder() {
        return new Placeholder((byte)0);
    }

    public final int getExtraCount() {
        return 0;
    }

    public final int getSlotCount() {
        return 0;
    }


    public static final class SourceHolder {
        public final Named source;

        public SourceHolder(Named source) {
            this.source = source;
        }
    }

    public static final class TrackBuilder {
        private final Named source;
        private final Predicate<Named> offlineFilter;

        public TrackBuilder(Named source, Predicate<Named> offlineFilter) {
            this.source = source;
            this.offlineFilter = offlineFilter;
        }

        public final Track2 build() {
            Track2 track = new Track2((byte) 0);
            Track track3 = (Track) this.source;
            boolean playable = this.offlineFilter.apply(track3);
            // The song's id (Track's getSourceId is its cover's md5), as the live socket's tracks have it.
            String sourceId = track3.getValue();
            String mediaId = track3.getMediaId();
            track.sourceId = sourceId;
            track.mediaId = mediaId;
            track.sourceType = track3.getSourceType();
            String typeCode = mediaId != null && mediaId.indexOf('.') != -1 ? "1" : "0";
            track.typeCode = typeCode;
            track.uniqueId = TrackNames.buildKey(typeCode, sourceId);
            String title = Strings.join(" ", new String[]{track3.getAlbum(), track3.getAlbumArtist()});
            track.setTitle(title);
            String contentType = track3.getContentType();
            if (contentType == null) {
                track.qualityLevel = 0;
            } else if ("0".equals(contentType) || "".equals(contentType)) {
                track.qualityLevel = -1;
            } else {
                track.qualityLevel = 1;
                track.contentType = contentType;
            }

            String genre = track3.getGenre();
            if (genre != null) {
                track.genre = genre;
            }

            String artistName = track3.getArtistName();
            if (artistName != null) {
                track.artistName = artistName;
            }

            String coverUrl = track3.getCoverUrl();
            if (coverUrl != null) {
                track.coverUrl = coverUrl;
            }

            String albumName = track3.getAlbumName();
            if (albumName != null) {
                track.albumName = albumName;
            }

            boolean available = track3.isAvailable();
            track.available = available;
            boolean hasLyrics = track3.hasLyrics();
            track.hasLyrics = hasLyrics;
            boolean typeOne = track.isTypeOne();
            Integer rank;
            if (!typeOne) {
                rank = track3.getRank();
                if (rank != null) {
                    track.rank = (int)rank;
                }
            }

            Integer position;
            if (!typeOne) {
                position = track3.getPosition();
                if (position != null) {
                    track.position = (int)position;
                }
            }

            track.qualities.clear();
            // Bit flags describing which file sizes are missing
            int qualityError;
            if (typeOne) {
                Long fileSize = track3.getFileSize();
                if (fileSize != null && fileSize != 0L) {
                    track.putQuality(Integer.valueOf(1), new CompositeKey(fileSize));
                    qualityError = 0;
                } else {
                    qualityError = 24;
                }
            } else {
                long t128Size = NullToZero.orZero(track3.getFileSize128());
                track.putQuality(Integer.valueOf(1), new CompositeKey(t128Size));
                if (t128Size == 0L) {
                    qualityError = 18;
                } else {
                    // Estimate the duration from the file size when none is known yet
                    if (track.durationMs <= 0L && t128Size > 0L) {
                        long streamDuration = t128Size / 16384L * 1000L;
                        track.setDurationMs(streamDuration);
                    }
                    qualityError = 0;
                }

                long fileSize = NullToZero.orZero(track3.getFileSize320());
                track.putQuality(Integer.valueOf(3), new CompositeKey(fileSize));
                long t1600Size = NullToZero.orZero(track3.getFileSizeMisc());
                track.putQuality(Integer.valueOf(10), new CompositeKey(t1600Size));
                if (t1600Size == 0L && t128Size == 0L && fileSize == 0L) {
                    qualityError = 23;
                }
            }

            String mediaVersion = String.valueOf(NullToZero.orZero(track3.getMediaVersion()));
            track.mediaVersion = mediaVersion;
            if (!TextUtils.isEmpty(track3.getMd5Image())) {
                track.setFileUrls(track3.getMd5Image(), "track_cover_md5");
            }

            Long songDuration = track3.getDuration();
            if (songDuration != null) {
                track.setDurationMs(songDuration * 1000L);
            }

            if (track3.getExplicit() != null) {
                track.explicit = track3.getExplicit();
            }

            track.playable = playable;
            if (!track.isTypeOne()) {
                if ((qualityError & 20) == 20 && (qualityError & 18) == 18 && (qualityError & 17) == 17) {
                    track.playable = false;
                }
            } else if ((qualityError & 24) == 24) {
                track.playable = false;
            }

            Integer priority = track3.getPriority();
            track.priority = priority == null ? 0 : (int)priority;
            Integer rankCode = track3.getRankCode();
            track.rankCode = rankCode == null ? 0 : (int)rankCode;
            Integer trackNumber = track3.getTrackNumber();
            if (trackNumber != null) {
                track.trackNumber = (int) trackNumber;
            }

            String label = track3.getLabel();
            Date releaseDate = track3.getReleaseDate();

            if (label != null) {
                track.label = label;
            }

            if (releaseDate != null) {
                track.releaseDate = releaseDate;
            }

            return track;
        }
    }

    public static final class Placeholder {
        Placeholder(byte unused) {
            this();
        }

        private Placeholder() {
        }
    }

    @Override
    public boolean isLocked() {
        return false;
    }

    @Override
    public boolean isHidden() {
        return false;
    }

    @Override
    public boolean isValid() {
        return true;
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            Track2 track3 = (Track2)o;
            return this.uniqueId.equals(track3.uniqueId);
        } else {
            return false;
        }
    }


    public int hashCode() {
        return this.uniqueId.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uniqueId);
        dest.writeString(this.sourceId);
        dest.writeString(this.typeCode);
        dest.writeString(this.mediaTypeName);
        dest.writeString(this.mediaVersion);
        dest.writeSerializable(this.qualities);
        dest.writeInt(version);
        dest.writeString(this.streamUrl);
        dest.writeString(this.fileKey);
        dest.writeString(this.mediaId);
        dest.writeByte((byte)(this.playable ? 1 : 0));
        dest.writeString(this.title);
        dest.writeString(this.albumName);
        dest.writeString(this.coverUrl);
        dest.writeString(this.artistName);
        dest.writeString(this.genre);
        dest.writeLong(this.lastUpdate != null ? this.lastUpdate.getTime() : -1L);
        dest.writeLong(this.durationCap);
        dest.writeLong(this.durationMs);
        dest.writeString(this.contentType);
        dest.writeInt(this.qualityLevel);
        dest.writeInt(this.position);
        dest.writeInt(this.rank);
        dest.writeInt(this.status);
        dest.writeString(this.subtitle);
        dest.writeString(this.originalUri);
        dest.writeString(this.extraData);
        dest.writeByte((byte)(this.streamable ? 1 : 0));
        dest.writeByte((byte)(this.readable ? 1 : 0));
        dest.writeByte((byte)(this.available ? 1 : 0));
        dest.writeByte((byte)(this.canStream ? 1 : 0));
        dest.writeByte((byte)(this.isShared ? 1 : 0));
        dest.writeByte((byte)(this.hasDownloadRight ? 1 : 0));
        dest.writeByte((byte)(this.explicit ? 1 : 0));
        dest.writeByte((byte)(this.downloadable ? 1 : 0));
        dest.writeString(this.sourceType);
        dest.writeInt(this.flagCode);
        dest.writeInt(this.priority);
        dest.writeInt(this.rankCode);
        dest.writeInt(this.trackNumber);
        dest.writeByte((byte)(this.hasLyrics ? '\u0001' : '\u0000'));
        dest.writeString(this.label);
        dest.writeSerializable(this.releaseDate);
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder(500);
        stringBuilder.append(this.getClass().getSimpleName());
        stringBuilder.append(" { mUniqueId = ").append(this.uniqueId).append(": mName = ").append(this.title).append(": mAlbumName = ").append(this.albumName).append(": mArtistName = ").append(this.artistName).append(": mMediaType = ").append(this.mediaTypeName).append(": mMediaVersion = ").append(this.mediaVersion).append(" }");
        return stringBuilder.toString();
    }

    // Track3, the queue's track, over the fields of this one: QueueContentValues writes each getter
    // to its column of the queue, QueueTrackEntity reads them back in the service. The ten flags
    // are this track's ten booleans (QueueTrackEntity.toFlags packs them).

    public final String getMd5Image() {
        return this.streamUrl;
    }

    @Override
    public final boolean isMediaKindThree() {
        return "3".equals(this.mediaTypeName);
    }

    @Override
    public final boolean hasFlag1() {
        return this.downloadable;
    }

    @Override
    public final boolean hasFlag2() {
        return this.playable;
    }

    @Override
    public final boolean hasFlag4() {
        return this.explicit;
    }

    @Override
    public final boolean hasFlag8() {
        return this.streamable;
    }

    @Override
    public final boolean hasFlag16() {
        return this.readable;
    }

    @Override
    public final boolean hasFlag32() {
        return this.available;
    }

    @Override
    public final boolean hasFlag64() {
        return this.canStream;
    }

    @Override
    public final boolean hasFlag128() {
        return this.isShared;
    }

    @Override
    public final boolean hasFlag256() {
        return this.hasDownloadRight;
    }

    @Override
    public final boolean hasFlag512() {
        return this.hasLyrics;
    }

    @Override
    public final String getContextId() {
        return this.mediaId;
    }

    @Override
    public final String getMediaUrl() {
        return this.streamUrl;
    }

    @Override
    public final ConcurrentHashMap<Integer, CompositeKey> getCuePoints() {
        return this.qualities;
    }

    @Override
    public final int getTrackType() {
        return this.flagCode;
    }

    @Override
    public final String getSubtitle() {
        return this.subtitle;
    }

    @Override
    public final int getResolvedType() {
        return getDisplayType();
    }

    @Override
    public final String getName() {
        return this.title;
    }

    @Override
    public final long getTimestamp() {
        return this.durationMs;
    }

    @Override
    public final String getCacheKey() {
        return this.originalUri;
    }

    @Override
    public final String getFileName() {
        return this.fileKey;
    }

    @Override
    public final int getDuration() {
        return (int) this.durationMs;
    }

    @Override
    public final String getProfileId() {
        return this.typeCode;
    }

    @Override
    public final String getLanguage() {
        return this.mediaVersion;
    }

    @Override
    public final String getAlbumId() {
        return this.sourceId;
    }

    @Override
    public final String getTrackTitle() {
        return this.title;
    }

    @Override
    public final String getMediaKind() {
        return this.mediaTypeName;
    }

    @Override
    public final int getDownloadState() {
        return this.explicit ? 1 : 0;
    }

    @Override
    public final int getReadyState() {
        return this.status;
    }

    @Override
    public final String getExternalId() {
        return this.extraData;
    }

    @Override
    public final int getCount() {
        return this.rank;
    }

    @Override
    public final void setMediaUrl(String mediaUrl) {
        this.streamUrl = mediaUrl;
    }

    @Override
    public final void setFlagged(boolean flagged) {
        this.isShared = flagged;
    }

    @Override
    public final void setFlag4() {
        this.explicit = true;
    }

    @Override
    public final void setTitles(String title, String subtitle) {
        setTitle(title);
        this.subtitle = subtitle;
    }

    @Override
    public final void putCuePoint(int type, long position) {
        CompositeKey current = this.qualities.get(type);
        if (current == null) {
            this.qualities.put(type, new CompositeKey(position));
        } else {
            current.setKey(position);
        }
    }

    @Override
    public final void setTrackTitle(String trackTitle) {
        setTitle(trackTitle);
    }

    @Override
    public final void setCover(String coverMd5, String kind) {
        setFileUrls(coverMd5, kind);
    }
}
