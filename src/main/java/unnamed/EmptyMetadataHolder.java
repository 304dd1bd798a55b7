package unnamed;

import android.support.v4.media.MediaMetadataCompat;

/**
 * The shared empty metadata a player reports while none is set.
 */
final class EmptyMetadataHolder {
    static final MediaMetadataCompat EMPTY = new MediaMetadataCompat.Builder().build();

    private EmptyMetadataHolder() {
    }
}
