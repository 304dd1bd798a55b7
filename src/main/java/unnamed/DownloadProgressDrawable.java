/*
 * Draws a download indicator. While status is anything but DOWNLOADED it shows a 160-degree arc
 * whose start angle follows a repeating animator; once DOWNLOADED it shows a full circle with a
 * check icon inside. start and stop drive the animator through the running flag, and each frame
 * stores the new angle and invalidates. A frame that finds no callback attached stops the
 * spinning. The status field is public and read on every draw, so a caller's change shows on the
 * next draw.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.animation.AnimationUtils;

import com.garlemex.uikit.widgets.R;
import androidx.core.content.res.ResourcesCompat;

/**
 * The download progress drawable
 */
public final class DownloadProgressDrawable extends Drawable implements ValueAnimator.AnimatorUpdateListener, Animatable {
    /** The arc rectangle */
    private final RectF arcBounds;

    /** The start angle */
    private int startAngle = 0;
    /** The present paint */
    public final Paint paint;
    /** The check icon */
    private final Drawable checkIcon;
    /** A flag indicating whether the arc is running */
    private boolean running = false;
    /** The source identifier */
    public final int sourceId;
    /** The current download state */
    public DownloadStatus status = DownloadStatus.UNKNOWN;
    /** The pending start flag */
    private boolean pendingStart = false;
    /** The stroke width */
    private final int strokeWidth;
    /** The default color */
    public final int color;
    private final ValueAnimator animator;
    /** Local handler reference **/
    private Handler handler;

    public DownloadProgressDrawable(Context context, int sourceId) {
        final Resources resources = context.getResources();
        this.sourceId = sourceId;
        this.strokeWidth = 4;
        this.color = ResourcesCompat.getColor(resources, R.color.dark_grey_100, null);
        this.checkIcon = ResourcesCompat.getDrawable(resources, R.drawable.ic_check_24_white, null);
        // One turn from 0 to 360 degrees every 800 ms, linear and restarting forever, so the arc
        // spins at a steady speed until stop is called.
        this.animator = ValueAnimator.ofInt(0, 360);
        this.animator.setDuration(800);
        this.animator.addUpdateListener(this);
        this.animator.setRepeatMode(ValueAnimator.RESTART);
        this.animator.setInterpolator(AnimationUtils.loadInterpolator(context, android.R.interpolator.linear));
        this.animator.setRepeatCount(ValueAnimator.INFINITE);
        this.arcBounds = new RectF();
        this.paint = new Paint();
        this.paint.setStrokeWidth(this.strokeWidth);
        this.paint.setAntiAlias(true);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        final Rect bounds = getBounds();
        if (status != DownloadStatus.DOWNLOADED) {
            // The arc rectangle is inset by the stroke width on every side so the stroke stays
            // inside the bounds; for bounds (0,0,48,48) it spans (4,4,44,44).
            arcBounds.left = bounds.left + this.strokeWidth;
            arcBounds.top = bounds.top + this.strokeWidth;
            arcBounds.right = bounds.right - this.strokeWidth;
            arcBounds.bottom = bounds.bottom - this.strokeWidth;
            canvas.drawArc(arcBounds, startAngle, 160, false, paint);
        } else {
            arcBounds.set(bounds);
            canvas.drawArc(this.arcBounds, 0, 360, false, this.paint);
            // The offsets are 20% of the right and bottom edges, which equal width and height only
            // when the bounds start at the origin; for bounds (0,0,100,100) the icon sits at
            // (20,20,80,80).
            int horizontalOffset = 20 * bounds.right / 100;
            int verticalOffset = 20 * bounds.bottom / 100;
            this.checkIcon.setBounds(bounds.left + horizontalOffset, bounds.top + verticalOffset, bounds.right - horizontalOffset, bounds.bottom - verticalOffset);
            this.checkIcon.draw(canvas);
        }

        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        // Nop
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // Nop
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void start() {
        // The running flag keeps repeated start calls from restarting the animator, and it lets
        // stop return early when nothing is spinning.
        if (this.running) {
            return;
        }

        this.running = true;
        this.animator.start();
    }

    @Override
    public void stop() {
        if (!this.running) {
            return;
        }

        this.running = false;
        this.animator.end();
    }

    /**
     * Check if the arc is spinning
     *
     * @return true if the arc is spinning
     */
    @Override
    public boolean isRunning() {
        return this.running;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // If nobody need us, liberate resources
        if (this.getCallback() == null) {
            // Without a callback the drawable is attached to nothing that would show it, so the
            // spinning is stopped; below API 17 the stop is posted to the main thread instead of
            // run inside the animation callback.
            if (Build.VERSION.SDK_INT < 17) {
                this.getHandler().post(new StopRunnable(this));
                return;
            }

            this.stop();
            return;
        }

        // Update start angle and redraw
        this.startAngle = (Integer) animation.getAnimatedValue();
        this.invalidateSelf();
    }

    final Handler getHandler() {
        if (this.handler == null) {
            this.handler = new Handler(Looper.getMainLooper());
        }

        return this.handler;
    }

    /**
     * Nested here, it shadows the package-level StopRunnable, which takes a BouncingBarsDrawable;
     * clearing the handler first drops other queued stop requests so the stop runs once.
     */
    private static final class StopRunnable implements Runnable {
        final DownloadProgressDrawable drawable;

        StopRunnable(DownloadProgressDrawable drawable) {
            this.drawable = drawable;
        }

        @Override
        public void run() {
            this.drawable.getHandler().removeCallbacksAndMessages(null);
            this.drawable.stop();
        }
    }
}
