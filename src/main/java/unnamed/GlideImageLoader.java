/*
 * Loads an image into an ImageView through a preset Glide request, or through an override passed
 * for one call. The hidden flag shows a fixed cover drawable, and a color callback routes the load
 * through ColorizingImageTarget. Otherwise the model loads straight into the view.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.garlemex.uikit.image_loading.R;

public final class GlideImageLoader implements ImageLoader2 {
    private AppRequestBuilder<Drawable> requestOverride;
    private final AppRequestBuilder<Drawable> requestBuilder;

    @Override
    public void load(ImageView imageView, StreamRequest streamRequests, boolean isHiddenAssets,
                     boolean doColorize, ColorCallback colorCallback,
                     AppRequestBuilder<Drawable> requestOverride) {

        // Cleared on every call, so an override applies only to the call that passes it and never
        // carries over to the next one.
        this.requestOverride = null;

        if (requestOverride != null) {
            this.requestOverride = requestOverride;
        }
        if (isHiddenAssets) {
            AppRequestBuilder request = this.requestOverride == null ? this.requestBuilder : this.requestOverride;

            Object temp = R.drawable.hidden_cover_placeholder;
            request.withModelId((Integer) temp).into(imageView);
        } else if (colorCallback != null) {
            // With a destroyed context nothing is loaded, and the view keeps its current image.
            if (!ContextUtils.isDestroyed2(imageView.getContext())) {

                ColorizingImageTarget target =
                        new ColorizingImageTarget(imageView, doColorize, colorCallback);

                AppRequestBuilder request = this.requestOverride == null ? this.requestBuilder : this.requestOverride;
                request.withModel(streamRequests).into(target);
            }
        } else {
            AppRequestBuilder request = this.requestOverride == null ? this.requestBuilder : this.requestOverride;
            request.withModel(streamRequests).into(imageView);
        }
    }

    public GlideImageLoader(AppRequestBuilder<Drawable> requestBuilder) {
        this.requestBuilder = requestBuilder;
    }
}
