/*
 * Glide target that shows a loaded drawable in an ImageView and, for bitmap results, derives an
 * accent color from it. onResourceReady sets the image and then starts an asynchronous Palette
 * pass. Its color is blended toward a fixed mix color and passed to paletteListener, which checks
 * the context again before reporting to colorCallback.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.garlemex.uikit.image_loading.R;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.palette.graphics.Palette;

public final class ColorizingImageTarget extends SimpleTarget {
    private static final int pickingMixColor = R.color.picking_mix_color;

    private final ImageView imageView;

    private final View background;

    private final boolean tintEnabled;

    private final ColorCallback colorCallback;

    private PaletteListeners.Listener paletteListener;

    @Override
    public final void onResourceReady(Object resourceObject, Transition transition) {
        Drawable resource = (Drawable)resourceObject;
        if (this.tintEnabled) {
            // With tint enabled, the new drawable fades in over the old one; otherwise it replaces
            // it at once.
            ViewUtils.setImageWithCrossfade(this.imageView, resource);
        } else {
            this.imageView.setImageDrawable(resource);
        }

        Context context = imageView.getContext();
        // Only bitmap drawables can feed Palette. The work is skipped when
        // ContextUtils.isDestroyed2 reports the view's context as destroyed.
        if (resource instanceof BitmapDrawable && !ContextUtils.isDestroyed2(context)) {
            Bitmap bitmap = ((BitmapDrawable)resource).getBitmap();
            final int defaultColor = ContextCompat.getColor(context, pickingMixColor);
            // Read once here, so the listener set when generation starts is the one notified.
            PaletteListeners.Listener listener = paletteListener;

            Palette.Builder builder = Palette.from(bitmap).addFilter(new Palette.Filter() {
                @Override
                public final boolean isAllowed(int rgb, float[] hsl) {
                    // Keeps swatches with saturation from 0.3 up to but not including 1, and
                    // lightness from 0.35 up to but not including 0.8. This drops greys, fully
                    // saturated colors, and very dark or very light tones.
                    return hsl[1] >= 0.3f && hsl[1] < 1f && hsl[2] >= 0.35f && hsl[2] < 0.8f;
                }
            });

            Palette.PaletteAsyncListener o1 = new Palette.PaletteAsyncListener() {
                @Override
                public final void onGenerated(Palette palette) {
                    // If there is no dominant swatch, for example because the filter rejected
                    // every color, the mix color is used alone.
                    int fetchedColor = palette.getDominantSwatch() != null ? palette.getDominantSwatch().getRgb() : defaultColor;
                    // The result is one quarter fetched color and three quarters mix color: a
                    // channel of 200 against 40 becomes 200 × 0.25 + 40 × 0.75 = 80.
                    int color = ColorUtils.blendARGB(fetchedColor, defaultColor, 0.75F);
                    listener.onColor(color);
                }
            };
            builder.generate(o1);
        }
    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        // Glide may pass null here, which clears the image view.
        this.imageView.setImageDrawable(errorDrawable);
    }

    @Override
    public final void onLoadStarted(Drawable placeholder) {
        super.onLoadStarted(placeholder);
        this.imageView.setImageDrawable(placeholder);
    }

    public ColorizingImageTarget(ImageView imageView, boolean tintEnabled, ColorCallback colorCallback) {
        this.paletteListener = new PaletteListeners.Listener() {
            @Override
            public final void onColor(int color) {
                // Palette runs asynchronously, so the context may be destroyed by now; it is
                // checked again.
                if (!ContextUtils.isDestroyed2(ColorizingImageTarget.this.imageView.getContext())) {
                    if (ColorizingImageTarget.this.background != null) {
                        if (ColorizingImageTarget.this.tintEnabled) {
                            ViewUtils.animateBackgroundColor(ColorizingImageTarget.this.background, color);
                        } else {
                            ColorizingImageTarget.this.background.setBackgroundColor(color);
                        }
                    }

                    if (ColorizingImageTarget.this.colorCallback != null) {
                        ColorizingImageTarget.this.colorCallback.onColor(color);
                    }

                }
            }
        };
        this.imageView = imageView;
        this.tintEnabled = tintEnabled;
        this.background = (View)null;
        this.colorCallback = colorCallback;
    }
}
