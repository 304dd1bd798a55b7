package unnamed;

import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.animation.LinearInterpolator;
import android.animation.AnimatorListenerAdapter;

/**
 * A drawable with bouncing bars animation
 */
public final class BouncingBarsDrawable extends Drawable implements ValueAnimator.AnimatorUpdateListener, Animatable {
    /**
     * Every per-bar array and loop is sized by this, so BAR_HEIGHTS must have exactly this many
     * rows.
     */
    private static final int NUM_BARS = 3;
    private static final TimeInterpolator LINEAR_INTERPOLATOR = new LinearInterpolator();
    /**
     * One row of keyframes per bar, each value a percentage of the bar area height. For example,
     * 100 fills the area and 12 is the idle height.
     */
    private static final int[][] BAR_HEIGHTS = new int[][]{
                    {70, 60, 50, 60, 70, 80, 70, 60, 50, 40, 38, 55, 65},
                    {45, 40, 34, 48, 55, 60, 75, 85, 100, 80, 60, 55, 50},
                    {60, 75, 90, 100, 70, 60, 50, 40, 30, 15, 20, 35, 50}
    };
    /** The animators of the three bars */
    private final ValueAnimator[] animators = new ValueAnimator[NUM_BARS];
    /**
     * Created lazily on the main looper by getHandler().
     */
    private Handler handler;
    /**
     * Top y of each bar in translated drawing coordinates; read by draw() only while animating.
     */
    private final float[] barTops = new float[NUM_BARS];
    /** The animated values of the bars */
    private final int[] animatedValues = new int[NUM_BARS];
    /** The paint to use */
    private final Paint paint;
    /** The current translation of the drawing */
    private float offsetY = 0, offsetX = 0;
    /**
     * Size of the area the bars fill. setBounds compares against it to skip a recompute when the
     * size is unchanged.
     */
    private float barAreaHeight = 0, barAreaWidth = 0;
    /**
     * Used only on the rounded-rectangle path (API 21 and up).
     */
    private float cornerRadius = 2f;
    /** The width of each bar */
    private float barWidth = 0;
    /** The gap between two bars */
    private float barGap = 0;
    /** The height set by {@link #setCustomBounds(int, int, int, int)} **/
    private float customHeight = 0.f;
    /**  The width set by {@link #setCustomBounds(int, int, int, int)} **/
    private float customWidth = 0.f;
    /**
     * Once set, setBounds uses customWidth and customHeight instead of the framework bounds;
     * nothing here clears it.
     */
    private boolean hasCustomBounds = false;

    /** A flag indicating that we are currently animating */
    private boolean animating = false;
    /**
     * True while winding down or after the animators ended. It lets start() restart even if
     * animating is still true, and keeps animateToEnd from running twice.
     */
    private boolean stopping = false;

    /**
     * Create the drawable
     *
     * @param color the intial color of the bars
     */
    public BouncingBarsDrawable(int color) {
        super();

        // Initialize the paint
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setColor(color);

        // Animator common initialization
        for (int i = 0; i < NUM_BARS; ++i) {
            // Each bar has its own animator
            this.animators[i] = new ValueAnimator();
            // Linear, so each bar moves at constant speed between two keyframes.
            this.animators[i].setInterpolator(LINEAR_INTERPOLATOR);
            // One listener for all three animators; onAnimationUpdate tells them apart by
            // reference.
            this.animators[i].addUpdateListener(this);
            this.animators[i].addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // The end of any one animator marks the whole drawable idle, and as
                            // stopping so start() may run again.
                            BouncingBarsDrawable.this.animating = false;
                            BouncingBarsDrawable.this.stopping = true;
                        }

                        @Override
                        public void onAnimationStart(Animator animation) {
                            // Set as soon as any animator starts, so draw() switches from the idle
                            // height to barTops.
                            BouncingBarsDrawable.this.animating = true;
                        }
                    });
        }
        // Start values for the start animations
        this.applyKeyframes();
        // 800 ms per keyframe cycle, restarted forever.
        this.setDuration2(800);
        this.configureRepeat(ValueAnimator.INFINITE);
    }

    public BouncingBarsDrawable() {
        this(Color.BLACK);
    }

    /**
     * Compute the bar top when not animating
     *
     * @return the top of the bars
     */
    private float getIdleBarTop() {
        // Bars are 12% of the area tall, rounded up. For example, height 50 gives ceil(6.0) = 6
        // and top 44; height 30 gives ceil(3.6) = 4 and top 26.
        return this.barAreaHeight - (float) Math.ceil(12 * this.barAreaHeight / 100f);
    }

    @Override
    public void draw(Canvas canvas) {
        // Save and restore keep the translation below from leaking into the caller's canvas.
        canvas.save();

        // Initialize bar position
        float left = 0f;
        float right = this.barWidth;
        // Only the custom offsets are applied here; bounds.left and bounds.top are not added to
        // the bar coordinates.
        canvas.translate(this.offsetX, this.offsetY);
        // Draw each bar one by one
        for (int i = 0; i < NUM_BARS; ++i) {
            // Height value differs if we are animating
            final float top = this.animating ? this.barTops[i] : getIdleBarTop();
            final float bottom = this.barAreaHeight;

            // Draw the rounded rectangle else simple rect
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // The float rounded-rect overload needs API 21; older devices get square corners.
                canvas.drawRoundRect(left, top, right, bottom, this.cornerRadius, this.cornerRadius, this.paint);
            } else {
                canvas.drawRect(left, top, right, bottom, this.paint);
            }

            // Update bar coordinates
            left += this.barWidth + this.barGap;
            right = left + this.barWidth;
        }

        canvas.restore();
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        // Call super first so getBounds() below returns the new rectangle.
        super.setBounds(left, top, right, bottom);

        float height;
        float width;

        // Use the custom bounds when they were set
        if (this.hasCustomBounds) {
            height = this.customHeight;
            width = this.customWidth;
        } else {
            Rect bound = this.getBounds();
            height = bound.height();
            width = bound.width();
        }

        // Move only if necessary
        if (height != this.barAreaHeight || width != this.barAreaWidth) {
            // Reinit bar dimensions
            this.barAreaHeight = height;
            this.barAreaWidth = width;
            this.barWidth = this.barAreaWidth / 4;
            this.barGap = this.barWidth / 2;
            // Each bar top reinitialization
            final float top2 = this.getIdleBarTop();
            for (int i = 0; i < NUM_BARS; ++i) {
                this.barTops[i] = top2;
            }
        }
    }

    /**
     * Set custom bounds, centering the bars in the given maximum area
     *
     * @param maxWidth the available width
     * @param maxHeight the available height
     * @param width the wanted width in dp
     * @param height the wanted height in dp
     */
    public void setCustomBounds(int maxWidth, int maxHeight, int width, int height) {
        // We use the maxWidth and maxHeight to find the centered position of the drawable
        float density = Resources.getSystem().getDisplayMetrics().density;
        // Offset is half the available size minus half the wanted pixel size, in integer math. For
        // example, max 200 and 40 dp at density 2 gives 100 - 40 = 60.
        this.offsetX = maxWidth / 2 - (int) (((float) width) * density) / 2;
        // For example, max 100 and 20 dp at density 2 gives an offset of 30 and customHeight 100 -
        // 60 = 40.
        this.offsetY = maxHeight / 2 - (int) (((float) height) * density) / 2;
        this.customHeight = maxHeight - 2 * this.offsetY;
        this.customWidth = maxWidth - 2 * this.offsetX;
        // The custom size takes effect only at the next setBounds call whose size differs.
        this.hasCustomBounds = true;
    }

    @Override
    public void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * Set the color of the bars
     *
     * @param color the color as an ARGB int
     */
    public void setColor(int color) {
        this.paint.setColor(color);
    }

    @Override
    public boolean isRunning() {
        // Reports the flag only, which goes false as soon as any single animator ends.
        return this.animating;
    }

    @Override
    public void stop() {
        // No-op unless animating.
        if (!this.animating) {
            return;
        }

        this.animating = false;
        this.stopping = true;

        // Stop each animation
        for (int i = 0; i < NUM_BARS; ++i) {
            // end() jumps to the final value and fires the update and end listeners.
            this.animators[i].end();
        }

        // Restore the looping keyframes, duration and repeat that animateToEnd may have replaced,
        // so the next start() plays a full cycle.
        this.applyKeyframes();
        this.setDuration2(800);
        this.configureRepeat(ValueAnimator.INFINITE);
    }

    /**
     * Animates the bars to the end.
     */
    public void animateToEnd() {
        // Acts only while looping and not already winding down.
        if (!this.animating || this.stopping) {
            return;
        }

        this.stopping = true;
        // Play a single short animation down to the idle height
        this.setDuration2(200);
        // A single 200 ms run with no repeat.
        this.configureRepeat(0);
        for (int i = 0; i < NUM_BARS; ++i) {
            // cancel() fires onAnimationEnd, which clears animating; start() below sets it again
            // through onAnimationStart.
            this.animators[i].cancel();
            // Goes from the last reported value down to 12, the same percentage getIdleBarTop
            // uses.
            this.animators[i].setIntValues(this.animatedValues[i], 12);
            this.animators[i].start();
        }
    }

    /** Paused: the bars wind down to rest (see animateToEnd). */
    public void pause() {
        animateToEnd();
    }

    /** The same as pause, under the name the newer cells call. */
    public void reset() {
        animateToEnd();
    }

    /** Sizes the bars to the cover they sit on (see setCustomBounds). */
    public void setDimensions(int maxWidth, int maxHeight, int width, int height) {
        setCustomBounds(maxWidth, maxHeight, width, height);
    }

    /** The same as setDimensions, under the name the newer cells call. */
    public void setSize(int maxWidth, int maxHeight, int width, int height) {
        setCustomBounds(maxWidth, maxHeight, width, height);
    }

    @Override
    public void start() {
        // Skip only a normal running loop. After animateToEnd, stopping is true and this restarts
        // the full loop.
        if (!this.stopping && this.animating) {
            return;
        }

        this.stopping = false;
        this.applyKeyframes();
        this.setDuration2(800);
        this.configureRepeat(ValueAnimator.INFINITE);
        // Start each animation
        for (int i = 0; i < NUM_BARS; ++i) {
            this.animators[i].start();
        }
    }

    /**
     * Set the bar values to be animated
     */
    private void applyKeyframes() {
        for (int i = 0; i < NUM_BARS; ++i) {
            // The 13 values become evenly spaced keyframes: 12 segments of about 66.7 ms at 800
            // ms.
            this.animators[i].setIntValues(BAR_HEIGHTS[i]);
        }
    }

    /**
     * Set the animators duration
     *
     * @param duration the duration in milliseconds
     */
    private void setDuration2(int duration) {
        for (int i = 0; i < NUM_BARS; ++i) {
            this.animators[i].setDuration(duration);
        }
    }

    /**
     * Set the animators repetition count
     *
     * @param count the number of repetitions
     */
    private void configureRepeat(int count) {
        for (int i = 0; i < NUM_BARS; ++i) {
            this.animators[i].setRepeatMode(ValueAnimator.RESTART);
            this.animators[i].setRepeatCount(count);
        }
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Check if someone need us
        if (this.getCallback() == null) {
            // With no callback the drawable is not attached. Below API 17 the stop is posted to
            // the main handler instead of being run inside this update callback.
            if (Build.VERSION.SDK_INT < 17) {
                this.getHandler().post(new StopRunnable(this));
                return;
            }

            this.stop();
            return;
        }

        int i = 0;
        // Find the invalidated bar
        while (i < NUM_BARS && animation != this.animators[i]) {
            i = i + 1;
        }

        // Store the value of the matching bar
        if (i < NUM_BARS) {
            this.animatedValues[i] = (Integer) animation.getAnimatedValue();
            // Convert percentage of progress to coordinate
            this.barTops[i] = this.barAreaHeight - this.animatedValues[i] * this.barAreaHeight / 100f;
        }

        // Invalidated once per bar update, so up to three times per frame.
        this.invalidateSelf();
    }

    /**
     * Shared with StopRunnable so removeCallbacksAndMessages sees the posted stops.
     */
    final Handler getHandler() {
        if (this.handler == null) {
            this.handler = new Handler(Looper.getMainLooper());
        }

        return this.handler;
    }
}
