/*
 * Feeds Glide's disk-cache key with the image options, so images fetched with different options
 * are cached separately. After the key bytes, it writes eight bytes: a code for the suffix (0 for
 * the jpg suffix, 1 for the png suffix) followed by the quality. ImageOptionKeys registers one
 * shared instance, so its scratch buffer is guarded by a lock.
 */
package unnamed;

import com.bumptech.glide.load.Option;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;

final class ImageCacheKeyUpdater implements Option.CacheKeyUpdater<ImageOptions> {
    /**
     * Eight bytes hold exactly the two ints written per update.
     */
    private final ByteBuffer buffer = ByteBuffer.allocate(8);

    ImageCacheKeyUpdater() {
    }

    @Override
    public final void update(byte[] keyBytes, ImageOptions imageOptions, MessageDigest messageDigest) {
        ImageOptions imageOptions2 = imageOptions;
        // Null options add nothing to the digest, not even the key bytes.
        if (imageOptions2 != null) {
            messageDigest.update(keyBytes);
            synchronized (this.buffer) {
                ((Buffer) this.buffer).position(0);
                String str = imageOptions2.suffix;
                int i = -1;
                // Matches the suffix by hash first and confirms with equals; any suffix other than
                // the two known ones leaves i at -1.
                switch (str.hashCode()) {
                    case 696911562:
                        if (str.equals("-none-100-0-0.png")) {
                            i = 1;
                            break;
                        }
                        break;
                    case 1003481297:
                        if (str.equals("-000000-80-0-0.jpg")) {
                            i = 0;
                            break;
                        }
                        break;
                    default:
                        break;
                }
                switch (i) {
                    case 0:
                        // array() returns the whole backing array, which holds the eight bytes
                        // just written.
                        messageDigest.update(this.buffer.putInt(0).putInt(imageOptions2.quality).array());
                        return;
                    case 1:
                        messageDigest.update(this.buffer.putInt(1).putInt(imageOptions2.quality).array());
                        return;
                    default:
                        // An unknown suffix throws here, after the key bytes have already been fed
                        // to the digest.
                        throw new RuntimeException("missing case");
                }
            }
        }
    }
}
