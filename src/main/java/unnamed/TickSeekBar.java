/*
 * SeekBar that draws an evenly spaced tick mark drawable over the track, one for each step. A
 * SeekBarTintHelper holds the drawable and reads it from the style attributes. onDraw positions
 * the ticks, and the state hooks keep the tick drawable's state and animations in step with the
 * view.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.R;

public final class TickSeekBar extends SeekBar {

    private final SeekBarTintHelper tickHelper;

    private TickSeekBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        tickHelper = new SeekBarTintHelper(this);
        tickHelper.applyStyle(attrs, defStyleAttr);
    }

    public TickSeekBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Uses the appcompat seekBarStyle theme attribute as the default style.
        this(context, attrs, R.attr.seekBarStyle);
    }

    @Override
    protected synchronized void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        SeekBarTintHelper helper = tickHelper;
        if (helper.tickMark != null) {
            int max = helper.view.getMax();
            int halfHeight = 1;
            // A max of 1 or less draws no ticks at all.
            if (max > 1) {
                int intrinsicWidth = helper.tickMark.getIntrinsicWidth();
                int intrinsicHeight = helper.tickMark.getIntrinsicHeight();
                int halfWidth;
                // A negative intrinsic size means the drawable has none, so a half-extent of 1 is
                // used. Bounds are centred on the origin, so each tick is centred on its step
                // position.
                if (intrinsicWidth >= 0) {
                    halfWidth = intrinsicWidth / 2;
                } else {
                    halfWidth = 1;
                }
                if (intrinsicHeight >= 0) {
                    halfHeight = intrinsicHeight / 2;
                }
                helper.tickMark.setBounds(-halfWidth, -halfHeight, halfWidth, halfHeight);
                // Distance between two tick marks along the track
                float spacing = (float) (helper.view.getWidth() - helper.view.getPaddingLeft() - helper.view.getPaddingRight()) / max;
                // Example: width 300, paddings of 10 each and max 4 give spacing 70, with five
                // ticks at x 10, 80, 150, 220 and 290 along the vertical middle. restoreToCount
                // undoes all these translations.
                int saveCount = canvas.save();
                canvas.translate(helper.view.getPaddingLeft(), helper.view.getHeight() / 2);
                for (int i = 0; i <= max; i++) {
                    helper.tickMark.draw(canvas);
                    canvas.translate(spacing, 0.0F);
                }
                canvas.restoreToCount(saveCount);
            }
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        SeekBarTintHelper helper = tickHelper;
        Drawable tickMark = helper.tickMark;
        // setState returns true only when the state really changed, so the view is invalidated
        // only then.
        if (tickMark != null && tickMark.isStateful() && tickMark.setState(helper.view.getDrawableState())) {
            helper.view.invalidateDrawable(tickMark);
        }
    }

    @Override
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        SeekBarTintHelper helper = tickHelper;
        if (helper.tickMark != null) {
            helper.tickMark.jumpToCurrentState();
        }
    }
}
