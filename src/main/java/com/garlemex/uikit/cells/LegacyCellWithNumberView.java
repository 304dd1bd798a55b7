package com.garlemex.uikit.cells;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.garlemex.uikit.widgets.layouts.ItemTextLayout;
import com.garlemex.uikit.widgets.views.ForegroundImageView;

import unnamed.BaseItemCellView;
import unnamed.BiColorProgressDrawable;
import androidx.core.content.ContextCompat;
import unnamed.DrawableUtils;
import unnamed.ViewUtils;

/**
 * Instance of cell with a number view and an equalizer.
 */
public class LegacyCellWithNumberView extends BaseItemCellView {

    /** Cell number */
    protected AppCompatTextView numberView;

    /** Equalizer view */
    protected AppCompatImageView equalizerView;

    /** Love icon shown in the action button. */
    private LevelListDrawable    loveIcon;

    /** Drawable which displays a progress bar */
    private BiColorProgressDrawable downloadProgressDrawable;

    /**
     * Constructor from AttributeSet
     *
     * @param context application's context
     * @param attrs   XML attributes
     */
    public LegacyCellWithNumberView(Context context, AttributeSet attrs) {
        super(context, attrs, (byte) 0);

        Resources resources = context.getResources();

        downloadProgressDrawable =
                new BiColorProgressDrawable(ContextCompat.getColor(context, R.color.color_download), ContextCompat
                        .getColor(context, R.color.light_grey_300), resources.getDimensionPixelSize(R.dimen.download_progress_bar_height));
        // With this view as callback, progress changes reach invalidateDrawable below.
        downloadProgressDrawable.setCallback(this);
    }

    // **************************** VIEW **********************************//

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Protected so subclasses can reuse them. equalizerView is used unchecked, so
        // cell_equalizer must exist.
        equalizerView = (AppCompatImageView) findViewById(R.id.cell_equalizer);
        numberView = (AppCompatTextView) findViewById(R.id.cell_number);
        textLayout = (ItemTextLayout) findViewById(R.id.cell_title);
        cover = (ForegroundImageView) findViewById(R.id.cell_action_button);
        iconView = (AppCompatImageView) findViewById(R.id.cell_menu_button);
        // The equalizer shows the placeholder tinted with the accent color.
        placeholderDrawable.setColor(accentColor);
        equalizerView.setImageDrawable(placeholderDrawable);
    }

    /**
     * Set the state to display (i.e. IDLE, PLAYING, BUFFERING, ...).
     *
     * @param state the state of the view.
     */
    @Override
    public void applyUiState(int state) {

        // INVISIBLE keeps the number's slot, so the title does not shift when the equalizer
        // replaces it. Left non-final so subclasses can change this.
        switch (state) {

            case 0:

                equalizerView.setVisibility(View.VISIBLE);
                numberView.setVisibility(View.INVISIBLE);
                placeholderDrawable.pause();
                break;

            case 2:

                equalizerView.setVisibility(View.VISIBLE);
                numberView.setVisibility(View.INVISIBLE);
                placeholderDrawable.start();
                break;

            default:

                equalizerView.setVisibility(View.INVISIBLE);
                numberView.setVisibility(View.VISIBLE);
                placeholderDrawable.stop();
                break;
        }
    }

    @Override
    public void invalidateDrawable(Drawable drawable) {
        // View's default ignores drawables not known to verifyDrawable, so the progress bar
        // invalidates the whole view.
        if (drawable instanceof BiColorProgressDrawable) {
            invalidate();
        } else {
            super.invalidateDrawable(drawable);
        }
    }

    /**
     * Refresh the content of this view (typically, the text color depending on the selectable state).
     */
    @Override
    public final void refreshContent() {
        // The number follows iconColor, not the secondary text color, falling back to 0 when no
        // state matches.
        if (iconColor != null && iconColor.isStateful()) {
            if (numberView != null) {
                int color = iconColor.getColorForState(getDrawableState(), 0);
                numberView.setTextColor(color);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        downloadProgressDrawable.setBounds(0, 0, w, h);
    }

    @Override
    public void onRtlPropertiesChanged(int layoutDirection) {
        super.onRtlPropertiesChanged(layoutDirection);
        downloadProgressDrawable.setReversed(ViewUtils.isRtlDirection(layoutDirection));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        downloadProgressDrawable.draw(canvas);
    }

    /**
     * Set unseen mode
     *
     * @param unseen true if unseen mode, false else
     */
    public final void setUnseen(boolean unseen) {
        dimmed = unseen;
    }

    /**
     * Set playing state
     *
     * @param playingState the playing state, which also drives the text color
     */
    public final void setPlayingState(int playingState) {
        // Stored before updateTextColor so later refreshes use the same mode.
        textColorMode = playingState;
        updateTextColor(playingState);
    }

    /**
     * Set the value of the sync progress bar
     *
     * @param syncProgress sync progress
     */
    public final void setSyncProgress(int syncProgress) {
        downloadProgressDrawable.setProgress(syncProgress);
    }


    public static void bindUiState(LegacyCellWithNumberView view, int state) {
        view.setUIState(state);
    }

    public static void applyPlayingState(LegacyCellWithNumberView view, int state) {
        view.setPlayingState(state);
    }

    public static void applyUnseen(LegacyCellWithNumberView view, boolean unseen) {
        view.setUnseen(unseen);
    }

    /**
     * uiState 1 shows the love icon and 0 hides the action button. Other values only update
     * active.
     */
    public static void applyPlayerState(LegacyCellWithNumberView view, int uiState, boolean active) {

        view.active = active;

        // 1: love icon in the action button
        if (uiState == 1) {
            // Built once, then attached to the action button and made visible on every call.
            if (view.loveIcon == null) {
                view.loveIcon = new LevelListDrawable();
                view.loveIcon.addLevel(1, 1, DrawableUtils.tintedDrawable(view.context, R.drawable.ic_love_white_28, view.accentColor));

                view.loveIcon.addLevel(0, 0, DrawableUtils.tintedDrawable(view.context, R.drawable.ic_love_outline_white_28, view.iconColor.getDefaultColor()));
            }
            view.cover.setImageDrawable(view.loveIcon);
            view.cover.setVisibility(View.VISIBLE);

            if (active) {
                // Level 1 is the filled accent heart, level 0 the outline.
                view.loveIcon.setLevel(1);
            } else {
                view.loveIcon.setLevel(0);
            }
        }

        if (uiState == 0) {
            view.hideCover();
        }
    }


    public static void applySyncProgress(LegacyCellWithNumberView view, int syncProgress) {
        view.setSyncProgress(syncProgress);
    }
}
