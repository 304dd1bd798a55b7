package unnamed;

import android.content.Context;

/**
 * What ImageLoader loads with: the cover loader, and the loader it falls back on when the cover
 * loader brings no bitmap (may be null).
 */
public final class ImageLoaderConfig {
    final Context context;
    final BitmapLoader coverLoader;
    final BitmapLoader fallbackLoader;

    ImageLoaderConfig(Builder builder) {
        this.context = builder.context;
        this.coverLoader = builder.coverLoader;
        this.fallbackLoader = builder.fallbackLoader;
    }

    public static final class Builder {
        final Context context;
        final BitmapLoader coverLoader;
        public BitmapLoader fallbackLoader;

        public Builder(Context context, BitmapLoader coverLoader) {
            this.context = context;
            this.coverLoader = coverLoader;
        }

        public final ImageLoader build() {
            return new ImageLoader(new ImageLoaderConfig(this));
        }
    }
}
