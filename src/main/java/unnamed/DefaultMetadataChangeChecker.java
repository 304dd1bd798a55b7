/*
 * Decides whether new media metadata needs new artwork by comparing it with the last metadata
 * seen.
 */
package unnamed;

import android.graphics.Bitmap;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;

import androidx.core.util.ObjectsCompat;

/**
 * Artwork changes with the first metadata, another media id, or another icon bitmap.
 */
final class DefaultMetadataChangeChecker implements MetadataChangeChecker {
    @Override
    public final boolean hasChanged(MediaMetadataCompat metadata, MediaMetadataCompat lastMetadata) {
        if (lastMetadata == null) {
            return true;
        }
        MediaDescriptionCompat description = metadata.getDescription();
        MediaDescriptionCompat lastDescription = lastMetadata.getDescription();
        if (!ObjectsCompat.equals(description.getMediaId(), lastDescription.getMediaId())) {
            return true;
        }
        Bitmap icon = description.getIconBitmap();
        Bitmap lastIcon = lastDescription.getIconBitmap();
        // Compared by reference: a new Bitmap with the same pixels still counts as a change, and
        // two null icons count as none.
        return icon != lastIcon;
    }
}
