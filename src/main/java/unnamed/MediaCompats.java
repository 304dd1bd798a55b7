package unnamed;

import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;

/**
 * Each copy is rebuilt through its Builder, so the result is a separate object. A null input
 * returns null.
 */
public final class MediaCompats {

    /**
     * Creates a new copy of a {@link PlaybackStateCompat} object.
     */
    public static PlaybackStateCompat copy(PlaybackStateCompat state) {
        if (state != null) {
            return new PlaybackStateCompat.Builder(state).build();
        }
        return null;
    }

    /**
     * Creates a new copy of a {@link MediaMetadataCompat} object.
     */
    public static MediaMetadataCompat copy(MediaMetadataCompat metadata) {
        if (metadata != null) {
            return new MediaMetadataCompat.Builder(metadata).build();
        }
        return null;
    }
}
