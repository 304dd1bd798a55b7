/*
 * Wraps a Glide bitmap pool, possibly null, for MediaWidgetUpdater.
 */
package unnamed;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

final class BitmapPoolHolder {

    final BitmapPool bitmapPool;

    public BitmapPoolHolder(BitmapPool bitmapPool) {
        this.bitmapPool = bitmapPool;
    }
}
