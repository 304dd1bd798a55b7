package com.garlemex.uikit.cells;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.garlemex.uikit.widgets.layouts.ItemTextLayout;
import com.garlemex.uikit.widgets.views.ForegroundImageView;

import unnamed.BaseItemCellView;
import unnamed.DownloadStatus;
import androidx.core.content.res.ResourcesCompat;

/**
 * Cell with a title, a duration and a heard-status icon. While playing or paused, the equalizer
 * view replaces the icon and the duration switches to the accent color.
 */
public class CellWithDurationHeardStatusView extends BaseItemCellView {

    private int heardStatus;

    /**
     * The three small status icons are loaded once per cell and are only swapped afterwards.
     */
    private Drawable unheardDrawable;
    private Drawable partiallyHeardDrawable;
    private Drawable heardDrawable;

    // Views
    private AppCompatTextView durationText;
    private AppCompatImageView heardStatusIcon;
    private AppCompatImageView equalizerView;

    public CellWithDurationHeardStatusView(final Context context, final AttributeSet attrs) {
        this(context, attrs, (byte) 0);
    }

    private CellWithDurationHeardStatusView(final Context context, final AttributeSet attrs, final byte nothing) {
        super(context, attrs, (byte) 0);

        Resources resources = context.getResources();
        unheardDrawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_status_unheard_small, null);
        partiallyHeardDrawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_status_partially_heard_small, null);
        heardDrawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_status_heard_small, null);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();


        this.heardStatusIcon = (AppCompatImageView) this.findViewById(R.id.cell_heardStatus);

        this.textLayout = (ItemTextLayout) this.findViewById(R.id.cell_title);

        this.durationText = (AppCompatTextView) this.findViewById(R.id.cell_duration);
        this.cover = (ForegroundImageView) this.findViewById(R.id.cell_action_button);
        this.iconView = (AppCompatImageView) this.findViewById(R.id.cell_menu_button);
        // equalizerView must exist, because it is used here and in applyUiState without a null
        // check. heardStatusIcon may be missing.
        this.equalizerView = (AppCompatImageView) this.findViewById(R.id.cell_equalizer);
        // The placeholder is tinted with the accent color and is shown only inside the equalizer
        // view.
        this.placeholderDrawable.setColor(this.accentColor);
        this.equalizerView.setImageDrawable(this.placeholderDrawable);
    }

    /**
     * Apply a given UI state to the view by displaying / hiding correct views and animation.
     *
     * @param state 0 for paused, 2 for playing, any other value for idle
     */
    @Override
    public final void applyUiState(final int state) {
        // The equalizer and the status icon alternate. INVISIBLE keeps the hidden view's space, so
        // the row does not shift.
        switch (state) {
            case 2:
                this.equalizerView.setVisibility(View.VISIBLE);
                if (this.heardStatusIcon != null) {
                    this.heardStatusIcon.setVisibility(View.INVISIBLE);
                }

                this.placeholderDrawable.start();
                this.durationText.setTextColor(this.accentColor);

                break;
            case 0:
                this.equalizerView.setVisibility(View.VISIBLE);
                if (this.heardStatusIcon != null) {
                    this.heardStatusIcon.setVisibility(View.INVISIBLE);
                }

                this.placeholderDrawable.reset();
                this.durationText.setTextColor(this.accentColor);

                break;
            default:
                this.equalizerView.setVisibility(View.INVISIBLE);
                if (this.heardStatusIcon != null) {
                    this.heardStatusIcon.setVisibility(View.VISIBLE);
                }

                this.placeholderDrawable.stop();
                // Idle puts back the state-list secondary color that states 0 and 2 replaced with
                // the accent color.
                this.durationText.setTextColor(this.secondaryTextColor.getColorForState(this.getDrawableState(), 0));

                break;
        }
    }

    @Override
    public final void refreshContent() {
        // Text sub layout color
        if (this.secondaryTextColor != null && this.secondaryTextColor.isStateful()) {
            // In mode 2 (playing) the duration keeps its current color.
            if (this.textColorMode == 2 || this.durationText == null) {
                return;
            }
            this.durationText.setTextColor(this.secondaryTextColor.getColorForState(this.getDrawableState(), 0));
        }
    }

    /**
     * Change the icon indicator
     *
     * @param heardStatusValue The status defining the icon: 0 unheard, 1 partially heard, 2 heard
     */
    public final void setHeardStatus(final int heardStatusValue) {
        this.heardStatus = heardStatusValue;

        // heardStatusIcon must be present here. A value outside 0..2 is stored but leaves the
        // previous icon shown.
        switch (heardStatusValue) {
            case 0:
                heardStatusIcon.setImageDrawable(unheardDrawable);
                break;
            case 1:
                heardStatusIcon.setImageDrawable(partiallyHeardDrawable);
                break;
            case 2:
                heardStatusIcon.setImageDrawable(heardDrawable);
            default:
                break;
        }
    }

    /**
     * Set the playing state used for the text color
     *
     * @param textColorModeValue the playing state
     */
    public final void setPlayingState(final int textColorModeValue) {
        this.textColorMode = textColorModeValue;
        this.updateTextColor(textColorModeValue);
    }

    /**
     * Change the synced status, ignored while the item is unseen
     *
     * @param status The synced status
     */
    public final void setSyncedStatus(final DownloadStatus status) {
        // A status passed while unseen is discarded, not deferred.
        if (this.dimmed) {
            return;
        }
        this.type = status;
    }

    /**
     * Sets the UI state of the given view.
     *
     * @param view
     *         View to update.
     * @param state
     *         UI state value.
     */
    public static void bindUIState(final CellWithDurationHeardStatusView view, final int state) {
        view.setUIState(state);
    }

    /**
     * Sets the heard status and the playing state of the given view.
     *
     * @param view
     *         View to update.
     * @param playingStatus
     *         The playing status defining what text should be highlighted (idle/paused/playing)
     * @param heardStatusValue
     *         The heard status defining the heard status icon
     */
    public static void bindHeardAndPlaying(final CellWithDurationHeardStatusView view, final int playingStatus, final int heardStatusValue) {
        // The heard icon and the text color are set independently, so the order does not matter.
        view.setHeardStatus(heardStatusValue);
        view.setPlayingState(playingStatus);
    }

    /**
     * Sets the synced status of the given view.
     *
     * @param view
     *         View to update.
     * @param status
     *         the status to set
     */
    public static void bindSyncedStatus(final CellWithDurationHeardStatusView view, final DownloadStatus status) {
        view.setSyncedStatus(status);
    }
}
