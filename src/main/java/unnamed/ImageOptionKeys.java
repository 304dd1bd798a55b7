/*
 * Declares the disk-cache-relevant Glide option carrying ImageOptions, defaulting to DEFAULT and
 * keyed through ImageCacheKeyUpdater.
 */
package unnamed;

import com.bumptech.glide.load.Option;

public final class ImageOptionKeys {
    public static final Option<ImageOptions> IMAGE_OPTION = Option.disk("deezer.options.deezer_image", ImageOptions.DEFAULT, new ImageCacheKeyUpdater());
}
