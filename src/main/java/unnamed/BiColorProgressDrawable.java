package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Looper;

/**
 * A 2 colored progress drawable
 */
public final class BiColorProgressDrawable extends Drawable {
    /** The paint we use to draw the 2 parts */
    private final Paint paint = new Paint();
    /** The primary color */
    private final int primaryColor;
    /** The secondary color */
    private final int secondaryColor;
    /** The progress to use */
    private int progress = 0;
    /** The splitting position */
    private float splitX;
    /** A flag indicating that we should reverse the colors */
    private boolean reversed;
    /** The bar height */
    private final int barHeight;

    /**
     * Create a bi color progress drawable
     *
     * @param primaryColor the primary color, to use when {@link #reversed} is false
     * @param secondaryColor the secondary color, to use when {@link #reversed} is true
     * @param barHeight the height of the bar
     */
    public BiColorProgressDrawable(int primaryColor, int secondaryColor, int barHeight) {
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.barHeight = barHeight;
    }

    @Override
    public void draw(Canvas canvas) {
        // We do not want to draw anything for 0 and 100
        if (this.progress <= 0 || this.progress >= 100) {
            return;
        }

        final Rect bounds = this.getBounds();

        // Draw the primary color
        if (this.splitX > bounds.left) {
            this.paint.setColor(this.reversed ? this.secondaryColor : this.primaryColor);
            // Both parts are barHeight tall along the bottom edge; the area above stays empty.
            canvas.drawRect(bounds.left, bounds.bottom - this.barHeight, this.splitX, bounds.bottom, this.paint);
        }

        // Draw the secondary color
        if (this.splitX < bounds.right) {
            this.paint.setColor(this.reversed ? this.primaryColor : this.secondaryColor);
            canvas.drawRect(this.splitX, bounds.bottom - this.barHeight, bounds.right, bounds.bottom, this.paint);
        }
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
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // The split depends on the bounds, so recompute it on every bounds change.
        this.updateSplit();
    }

    /**
     * Update the split position
     */
    private void updateSplit() {
        final Rect bounds = this.getBounds();

        // Reversed mirrors the split. For example, bounds 0..200 at progress 30 give splitX 60, or
        // 140 when reversed.
        final int progress = this.reversed ? 100 - this.progress : this.progress;
        this.splitX = bounds.left + progress / 100.0F * (bounds.right - bounds.left);
    }

    /**
     * Set the current progress
     *
     * @param progress the progress we want to show
     */
    public void setProgress(int progress) {
        // Filter bad progress values
        if (progress == this.progress) {
            // An unchanged raw value returns without recomputing or invalidating.
            return;
        } else if (progress < 0) {
            this.progress = 0;
        } else if (progress > 100) {
            this.progress = 100;
        } else {
            this.progress = progress;
        }

        // Recompute rect
        this.updateSplit();

        // Invalidates only on the main thread; from other threads the new split shows at the next
        // redraw.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            this.invalidateSelf();
        }
    }

    /**
     * Reverse the colors
     */
    public void setReversed(boolean reversed) {
        // Recomputes the split but does not invalidate.
        this.reversed = reversed;
        this.updateSplit();
    }
}
