/*
 * Keeps one extra drawable and draws it after the image in onDraw, with bounds that match the
 * view's size. The other overrides wire that drawable to the view like a built-in one: its
 * callback and scheduling for animation, state changes, jumps to the current state, and resizing.
 */
package com.garlemex.uikit.widgets.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that draws a second drawable (the foreground, e.g. a placeholder animation or an
 * overlay) over its image, sized to the whole view.
 */
public class ForegroundImageView extends AppCompatImageView {
    private Drawable foregroundDrawable;

    public ForegroundImageView(Context context) {
        super(context);
    }

    public ForegroundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ForegroundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Drawable getForegroundDrawable() {
        return foregroundDrawable;
    }

    /**
     * @param drawable the drawable to draw over the image, or null for none
     */
    public void setForegroundDrawable(Drawable drawable) {
        // Setting the same drawable again does nothing, which keeps it from being detached and
        // reattached.
        if (foregroundDrawable == drawable) {
            return;
        }
        if (foregroundDrawable != null) {
            // The old drawable is detached so that it can no longer invalidate this view or
            // schedule work on it.
            foregroundDrawable.setCallback(null);
            unscheduleDrawable(foregroundDrawable);
        }
        foregroundDrawable = drawable;
        if (drawable != null) {
            // With this view as its callback, an animated drawable's invalidateSelf redraws the
            // view, and verifyDrawable accepts it.
            drawable.setCallback(this);
            // The bounds are 0 by 0 until layout has run; onSizeChanged then sets the real size.
            drawable.setBounds(0, 0, getWidth(), getHeight());
            if (drawable.isStateful()) {
                drawable.setState(getDrawableState());
            }
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (foregroundDrawable != null) {
            foregroundDrawable.setBounds(0, 0, w, h);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (foregroundDrawable != null) {
            foregroundDrawable.draw(canvas);
        }
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        // Without this check, invalidation and scheduling requests from the foreground drawable
        // would be ignored by the view.
        return super.verifyDrawable(who) || who == foregroundDrawable;
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (foregroundDrawable != null && foregroundDrawable.isStateful()) {
            foregroundDrawable.setState(getDrawableState());
        }
    }

    @Override
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        if (foregroundDrawable != null) {
            foregroundDrawable.jumpToCurrentState();
        }
    }
}
