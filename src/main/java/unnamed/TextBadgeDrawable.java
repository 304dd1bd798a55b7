/*
 * Draws a filled rounded box with text centered in it, sized from the drawable's bounds.
 * onBoundsChange caches the bounds inset by the stroke width, and draw uses that rectangle for the
 * box, the corner radius and the text size. Nothing is drawn while drawEnabled is 0. Alpha and
 * color filters are applied to all three paints.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A Drawable that draws a rounded box with a centered text.
 */
public final class TextBadgeDrawable extends android.graphics.drawable.Drawable {

    /**
     * Creates a new TextBadgeDrawable
     *
     * @param background the background color
     * @param textColor the text color
     */
    public TextBadgeDrawable(final int background, final int textColor) {
        // Delegates to the private constructor, which fixes the stroke color and width.
        this(background, textColor, (byte)0);
    }

    /**
     * The text to put inside this badge
     */
    public String text = "";

    /**
     * While this is 0, draw does nothing
     */
    public int drawEnabled = 0;

    public boolean highlighted = false;

    // internal
    private final Paint fillPaint;
    private final Paint strokePaint;
    private final Paint textPaint;

    /**
     * Drawing rectangle, recomputed on every bounds change and inset by the stroke width on each
     * side.
     */
    private final RectF bounds = new RectF();
    /**
     * Reused to measure the text on each draw without allocating.
     */
    private final Rect textBounds = new Rect();

    // configuration
    private final int fillColor;
    private final int textColor;
    private final int strokeColor;
    private final int strokeWidth;

    private TextBadgeDrawable(final int background, final int textColor, final byte unused) {
        this.fillPaint = new Paint();
        this.strokePaint = new Paint();
        this.textPaint = new Paint();

        this.fillColor = background;
        this.textColor = textColor;
        this.strokeColor = -1;
        this.strokeWidth = 0;

        this.fillPaint.setAntiAlias(true);
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.fillPaint.setStrokeWidth(0);

        this.strokePaint.setAntiAlias(true);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setStrokeWidth(this.strokeWidth);

        this.textPaint.setAntiAlias(true);
        this.textPaint.setStyle(Paint.Style.FILL);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onBoundsChange(final Rect bounds) {
        super.onBoundsChange(bounds);
        // The inset keeps the stroke, which is centered on the rectangle's edge, inside the given
        // bounds.
        this.bounds.left = bounds.left + this.strokeWidth;
        this.bounds.right = bounds.right - this.strokeWidth;
        this.bounds.top = bounds.top + this.strokeWidth;
        this.bounds.bottom = bounds.bottom - this.strokeWidth;
    }

    @Override
    public void draw(final Canvas canvas) {
        if(this.drawEnabled == 0) {
            return;
        }
        final boolean shouldDrawStroke = this.strokeColor != -1 && this.strokeWidth != 0;
        // The radius is half the bottom coordinate, which equals half the height when the bounds
        // start at 0; bounds 0..40 give r = 20 and fully rounded ends.
        final float r = this.bounds.bottom * 0.5f;

        this.fillPaint.setColor(this.fillColor);
        canvas.drawRoundRect(this.bounds, r, r, this.fillPaint);

        if(shouldDrawStroke) {
            this.strokePaint.setColor(this.strokeColor);
            canvas.drawRoundRect(this.bounds, r, r, this.strokePaint);
        }

        this.textPaint.setColor(this.textColor);
        // The text size scales with the radius; r = 20 and no stroke give a size of 24.
        this.textPaint.setTextSize(1.2f * r - this.strokeWidth);
        this.textPaint.getTextBounds(this.text, 0, this.text.length(), this.textBounds);

        // Horizontal centering comes from Align.CENTER; the baseline is dropped by half the
        // measured text height (integer division) so the glyphs sit around centerY; a 17-pixel
        // text height adds 8.
        canvas.drawText(this.text, this.bounds.centerX(),
                this.textBounds.height() / 2 + this.bounds.centerY(), this.textPaint);
    }

    @Override
    public void setAlpha(final int alpha) {
        this.fillPaint.setAlpha(alpha);
        this.textPaint.setAlpha(alpha);
        this.strokePaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(final ColorFilter cf) {
        this.fillPaint.setColorFilter(cf);
        this.textPaint.setColorFilter(cf);
        this.strokePaint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the rounded corners leave transparent pixels.
        return PixelFormat.TRANSLUCENT;
    }
}
