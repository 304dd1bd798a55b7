package com.garlemex.uikit.cells;

import android.content.Context;
import android.graphics.drawable.LevelListDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.garlemex.uikit.widgets.layouts.ItemTextLayout;
import com.garlemex.uikit.widgets.views.ForegroundImageView;

import unnamed.BaseItemCellView;
import unnamed.DownloadStatus;
import unnamed.DrawableUtils;

/**
 * Track number cell. The number is shown when idle, and the equalizer animation takes its place
 * while playing or paused.
 */
public class CellWithNumberView extends BaseItemCellView {

    private LevelListDrawable loveIcon;
    private AppCompatImageView equalizerView;
    private AppCompatTextView numberText;

    public CellWithNumberView(final Context context, final AttributeSet attrs) {
        this(context, attrs, (byte) 0);
    }

    private CellWithNumberView(final Context context, final AttributeSet attrs, final byte nothing) {
        super(context, attrs, (byte) 0);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // equalizerView and numberText must both exist, because applyUiState uses them without
        // null checks.
        this.equalizerView = (AppCompatImageView) this.findViewById(R.id.cell_equalizer);
        this.numberText = (AppCompatTextView) this.findViewById(R.id.cell_number);

        this.textLayout = (ItemTextLayout) this.findViewById(R.id.cell_title);
        this.cover = (ForegroundImageView) this.findViewById(R.id.cell_action_button);
        this.iconView = (AppCompatImageView) this.findViewById(R.id.cell_menu_button);
        this.placeholderDrawable.setColor(this.accentColor);
        this.equalizerView.setImageDrawable(this.placeholderDrawable);
    }

    /**
     * Apply a given UIstate to the view by displaying / hiding correct views and animation.
     *
     * @param state 0 for paused, 2 for playing, any other value for idle
     */
    @Override
    public final void applyUiState(final int state) {
        switch (state) {
            case 2:
                this.equalizerView.setVisibility(View.VISIBLE);
                // INVISIBLE keeps the number's space, so the equalizer fills the same slot without
                // shifting the title.
                this.numberText.setVisibility(View.INVISIBLE);
                this.placeholderDrawable.start();
                break;
            case 0:
                this.equalizerView.setVisibility(View.VISIBLE);
                this.numberText.setVisibility(View.INVISIBLE);
                this.placeholderDrawable.reset();
                break;
            default:
                this.equalizerView.setVisibility(View.INVISIBLE);
                this.numberText.setVisibility(View.VISIBLE);
                // Idle stops the animation as well as hiding it.
                this.placeholderDrawable.stop();
                break;
        }
    }

    @Override
    public final void refreshContent() {
        // Text layout count color
        if (this.iconColor != null && this.iconColor.isStateful() && this.numberText != null) {
            this.numberText.setTextColor(this.iconColor.getColorForState(this.getDrawableState(), 0));
        }
    }

    /**
     * Change the visual display for unseen item
     *
     * @param unseen is item unseen
     */
    public final void setUnseen(final boolean unseen) {
        // dimmed is the flag setSyncedStatus checks. While it is true, sync status updates are
        // dropped.
        this.dimmed = unseen;
    }

    /**
     * Set the playing state used for the text color
     *
     * @param textColorModeValue
     *         the playing state
     */
    public final void setPlayingState(final int textColorModeValue) {
        this.textColorMode = textColorModeValue;
        this.updateTextColor(textColorModeValue);
    }

    /**
     * Change the synced status, ignored while the item is unseen
     *
     * @param status
     *         The synced status
     */
    public final void setSyncedStatus(final DownloadStatus status) {
        // A status passed while unseen is discarded, not deferred. The earlier value stays.
        if (this.dimmed) {
            return;
        }
        this.type = (status);
    }

    /**
     * Sets the UI state of the given view.
     *
     * @param view
     *         View to update.
     * @param state
     *         UI state value.
     */
    public static void bindUIState(final CellWithNumberView view, final int state) {
        view.setUIState(state);
    }

    /**
     * Sets the playing state of the given view.
     *
     * @param view
     *         View to update.
     * @param state
     *         Playing state value.
     */
    public static void bindPlayingState(final CellWithNumberView view, final int state) {
        view.setPlayingState(state);
    }

    /**
     * Sets the unseen status of the given view.
     *
     * @param view
     *         View to update.
     * @param unseen
     *         Unseen status of the view
     */
    public static void bindUnseen(final CellWithNumberView view, final boolean unseen) {
        view.setUnseen(unseen);
    }

    /**
     * Updates the cover icon of the given view.
     *
     * @param view
     *          View to update.
     * @param coverMode
     *          the cover icon mode: 0 none, 1 favorite
     * @param isFavorite
     *          if the item is part of the favorite collection
     */
    public static void bindLoveState(final CellWithNumberView view, final int coverMode, final boolean isFavorite) {
        // active is set for every coverMode, even when no love icon is shown.
        view.active = isFavorite;
        if (coverMode == 1) {
            if (view.loveIcon == null) {
                view.loveIcon = new LevelListDrawable();
                view.loveIcon.addLevel(1, 1, DrawableUtils.tintedDrawable(view.context, R.drawable.ic_love_white_28, view.accentColor));
                view.loveIcon.addLevel(0, 0, DrawableUtils.tintedDrawable(view.context, R.drawable.ic_love_outline_white_28, view.iconColor.getDefaultColor()));
            }
            view.cover.setImageDrawable(view.loveIcon);
            view.cover.setVisibility(View.VISIBLE);
            // Level 1 is the filled icon tinted with the accent color, shown for favorites. Level
            // 0 is the outline tinted with the default icon color.
            if (isFavorite) {
                view.loveIcon.setLevel(1);
            } else {
                view.loveIcon.setLevel(0);
            }
        }

        // A coverMode other than 0 or 1 leaves the action button as it was.
        if (coverMode == 0) {
            view.hideCover();
        }
    }

    /**
     * Sets the synced status of the given view.
     *
     * @param view
     *         View to update.
     * @param status
     *         the status to set
     */
    public static void bindSyncedStatus(final CellWithNumberView view, final DownloadStatus status) {
        view.setSyncedStatus(status);
    }
}
