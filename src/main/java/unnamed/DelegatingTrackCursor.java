/*
 * Exposes the track getters of TrackData on top of a CursorList2 by forwarding each one to the
 * TrackCursor held in the inherited mapper field. The cursor and creator given to the constructor
 * go straight to CursorList2, and this class keeps no state of its own. Each getter reads whatever
 * row the mapper's cursor is on at call time, so the values change as that cursor moves. All
 * forwarding methods are final, so subclasses such as PlaylistTrackCursorWrapper can add type
 * parameters and interfaces but cannot change how a column is read.
 */
package unnamed;

import android.database.Cursor;

import java.util.Date;

/**
 * CREATOR is bounded by the raw TrackCursor type, so any TrackCursor subclass fits. T fixes the
 * element type seen through TrackCursorView<T>.
 */
public class DelegatingTrackCursor<T extends Track, CREATOR extends TrackCursor> extends CursorList2<T, CREATOR> implements TrackCursorView<T> {
    /**
     * Both arguments go to CursorList2 unchanged, so every getter below depends on what the
     * superclass stores in mapper.
     */
    public DelegatingTrackCursor(Cursor cursor, CREATOR creator) {
        super(cursor, creator);
    }

    @Override
    public final String getTitle() {
        // mapper is an inherited field. The cast succeeds only when it holds a TrackCursor;
        // otherwise the first getter call throws ClassCastException, and every method below
        // repeats the same cast.
        return ((TrackCursor) this.mapper).getTitle();
    }

    @Override
    public final String getAlbum() {
        return ((TrackCursor) this.mapper).getAlbum();
    }

    @Override
    public final Long getDuration() {
        // Boxed return types such as Long let the mapper hand back null for a value the row does
        // not supply.
        return ((TrackCursor) this.mapper).getDuration();
    }

    @Override
    public final Integer getRating() {
        return ((TrackCursor) this.mapper).getRating();
    }

    @Override
    public final Integer getPlayCount() {
        return ((TrackCursor) this.mapper).getPlayCount();
    }

    @Override
    public final Integer getSkipCount() {
        return ((TrackCursor) this.mapper).getSkipCount();
    }

    @Override
    public final Boolean getExplicit() {
        return ((TrackCursor) this.mapper).getExplicit();
    }

    @Override
    public final String getSourceUrl() {
        return ((TrackCursor) this.mapper).getSourceUrl();
    }

    @Override
    public final String getSourceId() {
        return ((TrackCursor) this.mapper).getSourceId();
    }

    @Override
    public final Integer getBitrate() {
        return ((TrackCursor) this.mapper).getBitrate();
    }

    @Override
    public final Long getAddedAt() {
        return ((TrackCursor) this.mapper).getAddedAt();
    }

    @Override
    public final Long getModifiedAt() {
        return ((TrackCursor) this.mapper).getModifiedAt();
    }

    @Override
    public final Long getCreatedAt() {
        return ((TrackCursor) this.mapper).getCreatedAt();
    }

    @Override
    public final Long getExpiresAt() {
        return ((TrackCursor) this.mapper).getExpiresAt();
    }

    @Override
    public final String getImageUrl() {
        return ((TrackCursor) this.mapper).getImageUrl();
    }

    @Override
    public final String getThumbnailUrl() {
        return ((TrackCursor) this.mapper).getThumbnailUrl();
    }

    @Override
    public final String getLargeImageUrl() {
        return ((TrackCursor) this.mapper).getLargeImageUrl();
    }

    @Override
    public final String getCoverUrl() {
        return ((TrackCursor) this.mapper).getCoverUrl();
    }

    @Override
    public final String getPreviewUrl() {
        return ((TrackCursor) this.mapper).getPreviewUrl();
    }

    @Override
    public final Long getFileSize() {
        return ((TrackCursor) this.mapper).getFileSize();
    }

    @Override
    public final Long getLastPlayed() {
        return ((TrackCursor) this.mapper).getLastPlayed();
    }

    @Override
    public final Long getFirstPlayed() {
        return ((TrackCursor) this.mapper).getFirstPlayed();
    }

    @Override
    public final Long getStartTime() {
        return ((TrackCursor) this.mapper).getStartTime();
    }

    @Override
    public final Long getEndTime() {
        return ((TrackCursor) this.mapper).getEndTime();
    }

    @Override
    public final String getGenre() {
        return ((TrackCursor) this.mapper).getGenre();
    }

    @Override
    public final String getMood() {
        return ((TrackCursor) this.mapper).getMood();
    }

    @Override
    public final String getTag() {
        return ((TrackCursor) this.mapper).getTag();
    }

    @Override
    public final String getLabel() {
        return ((TrackCursor) this.mapper).getLabel();
    }

    @Override
    public final String getNotes() {
        return ((TrackCursor) this.mapper).getNotes();
    }

    @Override
    public final boolean isPlayable() {
        // This returns a primitive, so a null can never reach the caller; the mapper decides what
        // an absent value becomes.
        return ((TrackCursor) this.mapper).isPlayable();
    }

    @Override
    public final Integer getDiscNumber() {
        return ((TrackCursor) this.mapper).getDiscNumber();
    }

    @Override
    public final Integer getTrackNumber() {
        return ((TrackCursor) this.mapper).getTrackNumber();
    }

    @Override
    public final boolean isFavorite() {
        return ((TrackCursor) this.mapper).isFavorite();
    }

    @Override
    public final String getVersion() {
        return ((TrackCursor) this.mapper).getVersion();
    }

    @Override
    public final Date getReleaseDate() {
        // The caller gets the Date the mapper builds from the row, not a raw column number.
        return ((TrackCursor) this.mapper).getReleaseDate();
    }
}
