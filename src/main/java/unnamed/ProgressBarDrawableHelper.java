/*
 * Reads a ProgressBar's indeterminate and progress drawables from its style and replaces bitmap
 * images in them with tiled, rounded shape drawables. tileDrawable walks wrapped and layered
 * drawables recursively; for each bitmap it builds a ShapeDrawable whose shader repeats the bitmap
 * horizontally and clamps it vertically, wrapped in a left-anchored ClipDrawable when clipping is
 * asked for, so the drawable level decides how much shows.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ProgressBar;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.graphics.drawable.WrappedDrawable;

class ProgressBarDrawableHelper {
    /**
     * Index 0 is the indeterminate drawable and index 1 the progress drawable; applyStyle reads
     * them by these indexes.
     */
    private static final int[] PROGRESS_ATTRS = {android.R.attr.indeterminateDrawable, android.R.attr.progressDrawable};
    /**
     * Set from the first BitmapDrawable met in tileDrawable and not replaced by later ones.
     */
    Bitmap tileBitmap;
    private final ProgressBar progressBar;

    ProgressBarDrawableHelper(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    void applyStyle(AttributeSet attrs, int defStyleAttr) {
        TintTypedArray drawableIfKnown = TintTypedArray.obtainStyledAttributes(progressBar.getContext(), attrs, PROGRESS_ATTRS, defStyleAttr, 0);
        Drawable drawableIfKnown2 = drawableIfKnown.getDrawableIfKnown(0);

        if (drawableIfKnown2 != null) {
            ProgressBar progressBar = this.progressBar;

            // An animated indeterminate drawable is rebuilt frame by frame, keeping each frame's
            // duration and the one-shot flag, so that every frame is tiled and clipped on its own.
            if (drawableIfKnown2 instanceof AnimationDrawable) {
                AnimationDrawable animationDrawable = (AnimationDrawable) drawableIfKnown2;
                int numberOfFrames = animationDrawable.getNumberOfFrames();
                AnimationDrawable animationDrawable2 = new AnimationDrawable();
                animationDrawable2.setOneShot(animationDrawable.isOneShot());

                for(int i = 0; i < numberOfFrames; ++i) {
                    Drawable tileDrawable = tileDrawable(animationDrawable.getFrame(i), true);
                    // Level 10000 is the maximum, so a clipped frame is drawn in full rather than
                    // cut to nothing.
                    tileDrawable.setLevel(10000);
                    animationDrawable2.addFrame(tileDrawable, animationDrawable.getDuration(i));
                }

                animationDrawable2.setLevel(10000);
                drawableIfKnown2 = animationDrawable2;
            }

            progressBar.setIndeterminateDrawable(drawableIfKnown2);
        }

        Drawable progressDrawable = drawableIfKnown.getDrawableIfKnown(1);
        if (progressDrawable != null) {
            // The progress drawable is not clipped at its top level; inside a LayerDrawable only
            // the progress and secondaryProgress layers are.
            this.progressBar.setProgressDrawable(this.tileDrawable(progressDrawable, false));
        }

        drawableIfKnown.recycle();
    }

    private Drawable tileDrawable(Drawable drawable, boolean clip) {
        if (drawable instanceof WrappedDrawable) {
            Drawable wrappedDrawable;
            // The wrapper is kept and only its inner drawable replaced; a wrapper with no inner
            // drawable is returned as it is.
            if ((wrappedDrawable = ((WrappedDrawable) drawable).getWrappedDrawable()) != null) {
                ((WrappedDrawable) drawable).setWrappedDrawable(this.tileDrawable(wrappedDrawable, clip));
            }

            return drawable;
        } else if (drawable instanceof LayerDrawable) {
            LayerDrawable layerDrawable = (LayerDrawable) drawable;
            int numberOfLayers = layerDrawable.getNumberOfLayers();
            Drawable[] drawables = new Drawable[numberOfLayers];

            for(int i = 0; i < numberOfLayers; ++i) {
                int id = layerDrawable.getId(i);
                // Only layers with the progress or secondaryProgress id are clipped, so other
                // layers such as a background keep their full width.
                drawables[i] = this.tileDrawable(layerDrawable.getDrawable(i), id == android.R.id.progress || id == android.R.id.secondaryProgress);
            }

            LayerDrawable newLayerDrawable = new LayerDrawable(drawables);

            // Ids are copied to the new LayerDrawable so the ProgressBar can still find the
            // progress layers by id.
            for(int i = 0; i < numberOfLayers; ++i) {
                newLayerDrawable.setId(i, layerDrawable.getId(i));
            }

            return newLayerDrawable;
        } else if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            Bitmap bitmap = bitmapDrawable.getBitmap();
            if (this.tileBitmap == null) {
                this.tileBitmap = bitmap;
            }

            // Eight values give each of the four corners the same 5 px x and y radius.
            float[] radii = new float[] {5, 5, 5, 5, 5, 5, 5, 5};
            RoundRectShape rr = new RoundRectShape(radii, null, null);
            ShapeDrawable shapeDrawable = new ShapeDrawable(rr);
            BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
            shapeDrawable.getPaint().setShader(bitmapShader);
            shapeDrawable.getPaint().setColorFilter(bitmapDrawable.getPaint().getColorFilter());
            // LEFT gravity with horizontal clipping reveals the shape from the left edge, e.g.
            // level 5000 shows the left half.
            return (Drawable)(clip ? new ClipDrawable(shapeDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL) : shapeDrawable);
        } else {
            return drawable;
        }
    }
}
