/*
 * Reads AppCompatSeekBar attributes for a SeekBar: an optional thumb, plus a tick-mark drawable
 * with its tint list and tint mode. The tint is applied to a mutated, wrapped copy of the tick
 * mark. applyStyle runs the parent's styling first and moves the drawable callback from the old
 * tick mark to the new one. It calls applyTint once before reading the tint attributes and once
 * after.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.R;
import androidx.appcompat.widget.DrawableUtils;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

/**
 * A helper class for SeekBar tinting.
 */
final class SeekBarTintHelper extends ProgressBarDrawableHelper {
    
    final SeekBar seekBar;
    /** The same seek bar; TickSeekBar reads it under this name. */
    final SeekBar view;
    Drawable tickMark;
    private ColorStateList tickMarkTint = null;
    private PorterDuff.Mode tickMarkTintMode = null;
    private boolean hasTint = false;
    private boolean hasTintMode = false;
    
    SeekBarTintHelper(SeekBar view) {
        super(view);
        seekBar = view;
        this.view = view;
    }
    
    
    @Override
    final void applyStyle(AttributeSet attrs, int defStyleAttr) {
        super.applyStyle(attrs, defStyleAttr);
        TintTypedArray typedArray = TintTypedArray.obtainStyledAttributes(seekBar.getContext(), attrs,
                R.styleable.AppCompatSeekBar, defStyleAttr, 0);
        // Can be null, in which case the seek bar keeps its current thumb.
        final Drawable thumb = typedArray.getDrawableIfKnown(R.styleable.AppCompatSeekBar_android_thumb);
        if (thumb != null) {
            seekBar.setThumb(thumb);
        }
        
        Drawable newTickMark = typedArray.getDrawable(R.styleable.AppCompatSeekBar_tickMark);
        // The old drawable is detached so it no longer invalidates the seek bar. When the new
        // attribute is absent, the tick mark is cleared.
        if (this.tickMark != null) {
            this.tickMark.setCallback(null);
        }
        
        this.tickMark = newTickMark;
        
        if (newTickMark != null) {
            newTickMark.setCallback(seekBar);
            DrawableCompat.setLayoutDirection(newTickMark, ViewCompat.getLayoutDirection(seekBar));
            if (newTickMark.isStateful()) {
                newTickMark.setState(seekBar.getDrawableState());
            }
            // At this point the tint flags still hold values from any earlier applyStyle call; the
            // call after recycle applies the values read here.
            applyTint();
        }
        // invalidate to draw any tick marks we have
        seekBar.invalidate();
        
        if (typedArray.hasValue(R.styleable.AppCompatSeekBar_tickMarkTintMode)) {
            // The current mode is the fallback when the attribute's value is not a known mode.
            tickMarkTintMode =
                    DrawableUtils.parseTintMode(typedArray.getInt(R.styleable.AppCompatSeekBar_tickMarkTintMode, -1),
                            tickMarkTintMode);
            hasTintMode = true;
        }
        
        if (typedArray.hasValue(R.styleable.AppCompatSeekBar_tickMarkTint)) {
            tickMarkTint = typedArray.getColorStateList(R.styleable.AppCompatSeekBar_tickMarkTint);
            hasTint = true;
        }
        
        typedArray.recycle();
        applyTint();
    }
    
    private void applyTint() {
        if (tickMark != null) {
            if (hasTint || hasTintMode) {
                // mutate keeps the tint from reaching other drawables that share the same constant
                // state, and the field now holds the wrapper.
                tickMark = DrawableCompat.wrap(tickMark.mutate());
                
                if (hasTint) {
                    DrawableCompat.setTintList(tickMark, tickMarkTint);
                }
                
                if (hasTintMode) {
                    DrawableCompat.setTintMode(tickMark, tickMarkTintMode);
                }
                
                // The drawable (or one of its children) may not have been
                // stateful before applying the tint, so let's try again.
                if (tickMark.isStateful()) {
                    tickMark.setState(seekBar.getDrawableState());
                }
            }
        }
    }
}
