/*
 * Loads a stream request into a view, optionally hidden, colorized or with a request override.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public interface ImageLoader2 {
    public abstract void load(ImageView imageView, StreamRequest streamRequests,
                              boolean isHiddenAssets, boolean doColorize, ColorCallback colorCallback,
                              AppRequestBuilder<Drawable> requestOverride);
}
