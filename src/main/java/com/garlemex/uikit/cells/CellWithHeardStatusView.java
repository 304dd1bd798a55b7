package com.garlemex.uikit.cells;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.garlemex.uikit.widgets.layouts.ItemTextLayout;
import com.garlemex.uikit.widgets.views.ForegroundImageView;

import unnamed.BaseItemCellView;
import unnamed.DownloadStatus;
import unnamed.DrawableUtils;
import androidx.core.content.res.ResourcesCompat;

/**
 * Cell with a title, a subtitle, a heard-status icon and an optional love button. While playing or
 * paused, the placeholder animation is drawn in the status icon's own slot.
 */
public class CellWithHeardStatusView extends BaseItemCellView {

    private int heardStatus;

    private LevelListDrawable loveIcon;
    /**
     * The status icons are loaded once per cell and are swapped in only when the cell is idle.
     */
    private Drawable unheardDrawable;
    private Drawable partiallyHeardDrawable;
    private Drawable heardDrawable;

    // Views
    private ItemTextLayout subtitle;
    private AppCompatImageView heardStatusIcon;

    public CellWithHeardStatusView(final Context context, final AttributeSet attrs) {
        this(context, attrs, (byte) 0);
    }

    private CellWithHeardStatusView(final Context context, final AttributeSet attrs, final byte nothing) {
        super(context, attrs, (byte) 0);

        Resources resources = context.getResources();
        unheardDrawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_status_unheard, null);
        partiallyHeardDrawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_status_partially_heard, null);
        heardDrawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_status_heard, null);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        this.heardStatusIcon = (AppCompatImageView) this.findViewById(R.id.cell_heardStatus);

        this.textLayout = (ItemTextLayout) this.findViewById(R.id.cell_title);
        this.subtitle = (ItemTextLayout) this.findViewById(R.id.cell_subtitle);
        this.cover = (ForegroundImageView) this.findViewById(R.id.cell_action_button);
        this.iconView = (AppCompatImageView) this.findViewById(R.id.cell_menu_button);
        // The placeholder is tinted here but is only put into the icon slot by states 0 and 2.
        this.placeholderDrawable.setColor(this.accentColor);
    }

    /**
     * Apply a given UI state to the view by displaying / hiding correct views and animation.
     *
     * @param state 0 for paused, 2 for playing, any other value for idle
     */
    @Override
    public final void applyUiState(final int state) {
        // 2 is playing, 0 is paused and any other value is idle.
        switch (state) {
            case 2:
                if (this.heardStatusIcon != null) {
                    // The animated placeholder takes the status icon's place. Idle puts the icon
                    // back from the stored heardStatus.
                    this.heardStatusIcon.setImageDrawable(placeholderDrawable);
                }
                this.placeholderDrawable.start();
                this.subtitle.setForegroundSpan(accentSpan);

                break;
            case 0:
                if (this.heardStatusIcon != null) {
                    this.heardStatusIcon.setImageDrawable(placeholderDrawable);
                }
                this.placeholderDrawable.reset();
                this.subtitle.removeForegroundSpan();

                break;
            default:
                if (this.heardStatusIcon != null) {

                    // 0 unheard, 1 partially heard, 2 heard
                    switch (heardStatus) {
                        // For a heardStatus outside 0..2, the icon keeps whatever drawable it
                        // already had.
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
                this.placeholderDrawable.stop();
                this.subtitle.removeForegroundSpan();

                break;
        }
    }

    @Override
    public final void refreshContent() {
        // Text sub layout color
        if (this.secondaryTextColor != null && this.secondaryTextColor.isStateful()) {
            if (this.textColorMode == 2 || this.subtitle == null) {
                return;
            }
            this.subtitle.setTextColor(this.secondaryTextColor.getColorForState(this.getDrawableState(), 0));
        }
    }

    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The placeholder is sized against the status icon because that is where it is drawn.
        if (!this.isInEditMode() && this.heardStatusIcon != null) {
            this.placeholderDrawable.setSize(this.heardStatusIcon.getMeasuredWidth(), this.heardStatusIcon.getMeasuredHeight(),
                    (int) this.getResources().getDimension(R.dimen.equalizer_drawable_width),
                    (int) this.getResources().getDimension(R.dimen.equalizer_drawable_height));
        }
    }

    /**
     * Set the heard status shown while the cell is idle
     *
     * @param heardStatusValue The status defining the icon: 0 unheard, 1 partially heard, 2 heard
     */
    public final void setHeardStatus(final int heardStatusValue) {
        // This only stores the value. The icon changes on the next idle applyUiState, not
        // immediately.
        this.heardStatus = heardStatusValue;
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
    public static void bindUIState(final CellWithHeardStatusView view, final int state) {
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
    public static void bindHeardAndPlaying(final CellWithHeardStatusView view, final int playingStatus, final int heardStatusValue) {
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
    public static void bindSyncedStatus(final CellWithHeardStatusView view, final DownloadStatus status) {
        view.setSyncedStatus(status);
    }

    /**
     * Updates the cover icon of the given view.
     *
     * @param view
     *         View to update.
     * @param coverMode
     *         the cover icon mode: 0 none, 1 favorite
     * @param isFavorite
     *         if the item is part of the favorite collection
     */
    public static void bindLoveState(final CellWithHeardStatusView view, final int coverMode, final boolean isFavorite) {
        // active is set for every coverMode, even when no love icon is shown.
        view.active = isFavorite;
        // Mode 1 shows the love icon. Level 1 is the filled icon tinted with the accent color, and
        // level 0 is the outline.
        if (coverMode == 1) {
            if (view.loveIcon == null) {
                view.loveIcon = new LevelListDrawable();
                view.loveIcon.addLevel(1, 1, DrawableUtils.tintedDrawable(view.context, R.drawable.ic_love_white_28, view.accentColor));
                view.loveIcon.addLevel(0, 0, DrawableUtils.tintedDrawable(view.context, R.drawable.ic_love_outline_white_28, view.iconColor.getDefaultColor()));
            }
            view.cover.setImageDrawable(view.loveIcon);
            view.cover.setVisibility(VISIBLE);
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
}
