package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.RequestBuilder;

/**
 * The first-choice loader of ImageLoader: the service builds it on the cover request (remote and
 * stream fetchers, see AppRequestOptions.of(3, ...)); the plain BitmapLoader is the fallback.
 */
public final class CoverBitmapLoader extends BitmapLoader {

    public CoverBitmapLoader(final RequestBuilder<Bitmap> requestBuilder) {
        super(requestBuilder);
    }
}
