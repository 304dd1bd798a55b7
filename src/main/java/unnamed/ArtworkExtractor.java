package unnamed;

import android.graphics.Bitmap;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;

/**
 * Reads back the artwork MediaSessionUpdater published in the session's metadata, when that
 * metadata is the given track's (same MEDIA_ID), so a track's cover is not loaded twice.
 */
public final class ArtworkExtractor {

    private ArtworkExtractor() {
    }

    /** The ART bitmap of the track's metadata, else null. */
    public static Bitmap getLargeArt(final MediaSessionCompat session, final Track3 track) {
        return getBitmap(session, track, MediaMetadataCompat.METADATA_KEY_ART);
    }

    /** The DISPLAY_ICON bitmap of the track's metadata, else null. */
    public static Bitmap getIconIfAvailable(final MediaSessionCompat session, final Track3 track) {
        return getBitmap(session, track, MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON);
    }

    /** JukeboxService's name for getLargeArt. */
    public static Bitmap getArt(final MediaSessionCompat session, final Track3 track) {
        return getLargeArt(session, track);
    }

    /** JukeboxService's name for getIconIfAvailable. */
    public static Bitmap getSmallArt(final MediaSessionCompat session, final Track3 track) {
        return getIconIfAvailable(session, track);
    }

    private static Bitmap getBitmap(final MediaSessionCompat session, final Track3 track, final String key) {
        if (session == null || track == null) {
            return null;
        }
        final MediaControllerCompat controller = session.getController();
        final MediaMetadataCompat metadata = controller != null ? controller.getMetadata() : null;
        if (metadata == null) {
            return null;
        }
        final String mediaId = metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID);
        if (mediaId == null || !mediaId.equals(track.getId())) {
            return null;
        }
        return metadata.getBitmap(key);
    }
}
