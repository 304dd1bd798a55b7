/*
 * Declares one getter per track column read from a row. TrackCursor reads them from its cursor,
 * and DelegatingTrackCursor forwards them to a TrackCursor. The boxed return types can carry null,
 * while isPlayable and isFavorite return primitives.
 */
package unnamed;

import java.util.Date;

public interface TrackData {
    String getGenre();

    String getMood();

    String getTag();

    boolean isPlayable();

    String getLabel();

    String getNotes();

    Integer getDiscNumber();

    Integer getTrackNumber();

    boolean isFavorite();

    String getVersion();

    Date getReleaseDate();

    String getTitle();

    Long getDuration();

    Integer getRating();

    String getAlbum();

    Integer getPlayCount();

    Integer getSkipCount();

    Boolean getExplicit();

    String getSourceUrl();

    String getSourceId();

    Integer getBitrate();

    Long getAddedAt();

    Long getModifiedAt();

    Long getCreatedAt();

    Long getExpiresAt();

    String getImageUrl();

    String getThumbnailUrl();

    String getLargeImageUrl();

    String getCoverUrl();

    String getPreviewUrl();

    Long getFileSize();

    Long getLastPlayed();

    @Deprecated
    Long getFirstPlayed();

    Long getStartTime();

    Long getEndTime();
}
