package unnamed;

import android.os.Parcelable;

/**
 * Handed from the player client to the service in a bundle ("track_url_factory"): makes the
 * download request of a track and picks the audio format code to play it in (AudioCodecs).
 */
public interface TrackUrlFactory extends Parcelable {
    DownloadItem createMetadata(Track4 track);

    int getErrorCode(Track4 track);
}
