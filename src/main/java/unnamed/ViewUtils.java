/*
 * Static helpers for views: converting dp to pixels, checking layout direction, crossfading
 * images, animating background color and height, and measuring the height of wrapped text. The
 * background color animation uses ColorEvaluator, and GridDividerDecoration calls isLayoutRtl to
 * mirror its offsets.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

/**
 * Utility methods for working with {@link View} instances
 */
public class ViewUtils {

    public static final String TAG = ViewUtils.class.getCanonicalName();

    /**
     * Rounds to the nearest pixel: with density 2.625, 10 dp gives 26.25, which is returned as 26.
     */
    public static int dpToPx(Context context, int value) {
        return Math.round(context.getResources().getDisplayMetrics().density * value);
    }

    public static boolean isLayoutRtl(View view) {
        return isRtlDirection(view.getLayoutDirection());
    }

    public static boolean isRtlDirection(int direction) {
        // 1 is the value of View.LAYOUT_DIRECTION_RTL.
        return direction == 1;
    }

    public static void setImageWithCrossfade(ImageView imageView, Drawable newDrawable) {
        final Drawable existingDrawable = imageView.getDrawable();

        if (existingDrawable != null) {
            Drawable inner = existingDrawable;
            // When the current drawable is itself a transition, its top layer (the image shown
            // last) becomes the start image, so repeated calls never nest transitions inside each
            // other.
            if (inner instanceof TransitionDrawable) {
                inner = ((TransitionDrawable) inner).getDrawable(((TransitionDrawable) inner).getNumberOfLayers() - 1);
            }
            TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[]{
                    inner, newDrawable
            });

            imageView.setImageDrawable(transitionDrawable);
            transitionDrawable.startTransition((int) 250L);
        } else {
            // With no previous image there is nothing to blend from, so the view fades in from
            // transparent over the same 250 ms.
            final AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
            alphaAnimation.setDuration(250L);
            imageView.setAnimation(alphaAnimation);
            alphaAnimation.start();
            imageView.setImageDrawable(newDrawable);
        }
    }

    public static void animateBackgroundColor(final View view, final int newColor) {
        final Drawable background = view.getBackground();
        // Only a ColorDrawable exposes a start color; any other background, including null, is
        // replaced at once.
        if (background instanceof ColorDrawable) {
            ColorDrawable colorDrawable = (ColorDrawable) background;
            final int oldColor = colorDrawable.getColor();
            // Equal colors skip the animator entirely.
            if (oldColor != newColor) {
                final ValueAnimator valueAnimator = ValueAnimator.ofObject(new ColorEvaluator(), oldColor, newColor);
                valueAnimator.setDuration(500);
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public final void onAnimationUpdate(ValueAnimator animator) {
                        view.setBackgroundColor((int) animator.getAnimatedValue());
                    }
                });
                valueAnimator.start();
            }
        } else {
            view.setBackgroundColor(newColor);
        }
    }

    public static void animateHeight(final View view, int newHeight, int duration, Animator.AnimatorListener listener) {
        // The animation starts from the measured height, not the layout param, and nothing happens
        // when the view is already at the target.
        final int oldHeight = view.getMeasuredHeight();
        if (oldHeight == newHeight) {
            return;
        }
        ValueAnimator valueAnimator = ValueAnimator.ofInt(oldHeight, newHeight);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                // Writing the layout param and requesting layout on every frame makes the parent
                // measure the view again at each step.
                view.getLayoutParams().height = (int) valueAnimator.getAnimatedValue();
                view.requestLayout();
            }
        });
        if (listener != null) {
            valueAnimator.addListener(listener);
        }
        valueAnimator.setDuration(duration);
        valueAnimator.start();
    }

    public static int measureTextHeight(Resources resources, CharSequence text, int textSizeRes, Typeface font, int width, Layout.Alignment alignment) {
        TextPaint textPaint = new TextPaint();
        textPaint.setTextSize(resources.getDimensionPixelSize(textSizeRes));
        textPaint.setTypeface(font);
        // Uses a line-spacing multiplier of 1.0 and an added spacing of 1.0 px, with font padding
        // included; the returned height covers all lines wrapped at the given width.
        StaticLayout layout = new StaticLayout(text, textPaint, width, alignment, 1.0f, 1.0f, true);
        return layout.getHeight();
    }
}
