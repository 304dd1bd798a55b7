/*
 * Draws a list cell with title, subtitle and duration text, a heard-status icon that trades places
 * with an equalizer animation, and a download progress bar across the whole cell. onFinishInflate
 * binds the child views and puts the inherited placeholder drawable, tinted with accentColor, into
 * the equalizer view. applyUiState then shows the equalizer in states 0 and 2 and the heard-status
 * icon in any other state. setHeardStatus chooses among three small status icons, and
 * setPlayingState stores the text color mode that refreshContent checks.
 */
package com.garlemex.uikit.cells;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.garlemex.uikit.widgets.layouts.ItemTextLayout;
import com.garlemex.uikit.widgets.views.ForegroundImageView;

import unnamed.BaseItemCellView;
import unnamed.BiColorProgressDrawable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import unnamed.ViewUtils;

/**
 * Instance of cell with duration and heard status.
 */
public class LegacyCellWithDurationHeardStatusView extends BaseItemCellView {
    /**
     * Cell heard status view
     */
    private AppCompatImageView  heardStatusView;

    /**
     * Equalizer
     */
    private AppCompatImageView equalizerView;

    /**
     * Subtitle
     */
    private ItemTextLayout subtitleLayout;

    /**
     * Heard status icons.
     */
    private Drawable            unheardIcon;
    /**
     * Loaded once in the constructor with the small variants; setHeardStatus maps 0, 1 and 2 to
     * the unheard, partially heard and heard icons.
     */
    private Drawable            partiallyHeardIcon;
    private Drawable            heardIcon;

    /** Drawable which displays a progress bar */
    private BiColorProgressDrawable downloadProgressDrawable;

    /**
     * Last value given to setHeardStatus, kept even when it matches no icon.
     */
    private int                 heardState;

    /**
     * Duration Text View
     */
    private AppCompatTextView durationView;


    /**
     * Constructor from AttributeSet
     *
     * @param context application's context
     * @param attrs   XML attributes
     */
    public LegacyCellWithDurationHeardStatusView(Context context, AttributeSet attrs) {
        super(context, attrs, (byte) 0);

        Resources resources = context.getResources();

        unheardIcon = ResourcesCompat.getDrawable(resources, R.drawable.ic_status_unheard_small, null);
        partiallyHeardIcon = ResourcesCompat.getDrawable(resources, R.drawable.ic_status_partially_heard_small, null);
        heardIcon = ResourcesCompat.getDrawable(resources, R.drawable.ic_status_heard_small, null);

        // Uses the light bar height. No callback is set on this drawable, so setSyncProgress calls
        // invalidate itself.
        downloadProgressDrawable =
                new BiColorProgressDrawable(ContextCompat.getColor(context, R.color.color_download), ContextCompat
                        .getColor(context, R.color.light_grey_300), resources.getDimensionPixelSize(R.dimen.download_progress_bar_height_light));
    }

    // **************************** VIEW **********************************//
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        heardStatusView = (AppCompatImageView) findViewById(R.id.cell_heardStatus);
        textLayout = (ItemTextLayout) findViewById(R.id.cell_title);
        subtitleLayout = (ItemTextLayout) findViewById(R.id.cell_subtitle);
        durationView = (AppCompatTextView) findViewById(R.id.cell_duration);
        cover = (ForegroundImageView) findViewById(R.id.cell_action_button);
        iconView = (AppCompatImageView) findViewById(R.id.cell_menu_button);
        equalizerView = (AppCompatImageView) findViewById(R.id.cell_equalizer);
        // Tinting the placeholder with accentColor and showing it in the equalizer view makes its
        // start, pause and stop calls in applyUiState visible there.
        placeholderDrawable.setColor(accentColor);
        equalizerView.setImageDrawable(placeholderDrawable);

    }

    /**
     * Set the state to display (i.e. IDLE, PLAYING, BUFFERING, ...).
     *
     * @param uiState the state of the view.
     */
    @Override
    public final void applyUiState(int uiState) {

        // States 0 and 2 show the equalizer and hide the heard icon as INVISIBLE, which keeps its
        // space in the layout; any other state reverses this and stops the animation. Only state 2
        // colors the duration with accentColor and adds the accent span to the subtitle.
        switch (uiState) {

            case 0:

                equalizerView.setVisibility(View.VISIBLE);
                if (heardStatusView != null) {
                    heardStatusView.setVisibility(View.INVISIBLE);
                }

                placeholderDrawable.pause();
                // The duration color is read from the secondary color list at the current drawable
                // state, with 0 as fallback; secondaryTextColor must be non-null here, unlike in
                // refreshContent.
                durationView.setTextColor(secondaryTextColor.getColorForState(getDrawableState(), 0));
                subtitleLayout.removeForegroundSpan();
                break;

            case 2:

                equalizerView.setVisibility(View.VISIBLE);
                if (heardStatusView != null) {
                    heardStatusView.setVisibility(View.INVISIBLE);
                }
                placeholderDrawable.start();
                durationView.setTextColor(accentColor);
                subtitleLayout.setForegroundSpan(accentSpan);
                break;

            default:

                equalizerView.setVisibility(View.INVISIBLE);
                if (heardStatusView != null) {
                    heardStatusView.setVisibility(View.VISIBLE);
                }
                placeholderDrawable.stop();
                durationView.setTextColor(secondaryTextColor.getColorForState(getDrawableState(), 0));
                subtitleLayout.removeForegroundSpan();
                break;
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

    @Override
    public final void refreshContent() {
        // Applies one state color to both subtitle and duration, and skips the update when the
        // list is not stateful or textColorMode is 2. Each missing child view is skipped on its
        // own.
        if (secondaryTextColor != null && secondaryTextColor.isStateful() && textColorMode != 2) {
            int color = secondaryTextColor.getColorForState(getDrawableState(), 0);
            if (subtitleLayout != null) {
                subtitleLayout.setTextColor(color);
            }
            if (durationView != null) {
                durationView.setTextColor(color);
            }
        }
    }

    /**
     * Set heard status
     * @param heardState status to set: 0 not heard, 1 partially heard, 2 totally heard
     */
    public final void setHeardStatus(int heardState) {
        this.heardState = heardState;
        // Example: 2 shows heardIcon; a value such as 3 is stored but leaves the shown icon
        // unchanged.
        switch (heardState) {

            case 0:
                heardStatusView.setImageDrawable(unheardIcon);
                break;

            case 1:
                heardStatusView.setImageDrawable(partiallyHeardIcon);
                break;

            case 2:
                heardStatusView.setImageDrawable(heardIcon);
                break;

            default:
                break;
        }
    }


    /**
     * Set playing state
     * @param playingState the playing state, which also drives the text color
     */
    public final void setPlayingState(int playingState) {
        // refreshContent compares the stored mode with 2 to decide whether to re-tint the
        // secondary text.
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
        invalidate();
    }


    public static void bindUiState(LegacyCellWithDurationHeardStatusView view, int state) {
        view.setUIState(state);
    }

    public static void applyPlayingState(LegacyCellWithDurationHeardStatusView view, int state) {
        view.setPlayingState(state);
    }

    public static void applySyncProgress(LegacyCellWithDurationHeardStatusView view, int syncProgress) {
        view.setSyncProgress(syncProgress);
    }
}
