package unnamed;

import android.support.v4.media.MediaMetadataCompat;

/**
 * Tells the widget updater whether new metadata needs its artwork bound again.
 */
interface MetadataChangeChecker {
    boolean hasChanged(MediaMetadataCompat metadata, MediaMetadataCompat lastMetadata);
}
