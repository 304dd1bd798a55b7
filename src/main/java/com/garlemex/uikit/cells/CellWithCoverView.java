package com.garlemex.uikit.cells;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.LevelListDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.garlemex.uikit.widgets.layouts.ItemTextLayout;
import com.garlemex.uikit.widgets.views.ForegroundImageView;

import unnamed.BaseItemCellView;
import unnamed.DownloadStatus;
import unnamed.DrawableUtils;
import androidx.core.content.ContextCompat;

/**
 * List cell with a cover image, a title, a subtitle, an action button and a menu button. The
 * playing and paused states are shown by tinting the cover and laying the placeholder drawable
 * over it.
 */
public class CellWithCoverView extends BaseItemCellView {

    /**
     * These drawables are built on the first bindState call that needs them and are reused
     * afterwards, so each cell creates them at most once.
     */
    private LevelListDrawable loveIcon;
    private LayerDrawable playButtonDrawable;
    private LevelListDrawable playPauseIcon;

    // Views
    private ForegroundImageView coverImage;
    private ItemTextLayout subtitle;

    public CellWithCoverView(final Context context, final AttributeSet attrs) {
        this(context, attrs, (byte) 0);

    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // coverImage may be missing from a layout, so every use of it is null-checked. subtitle is
        // used without a check in applyUiState and must be present.
        this.coverImage = (ForegroundImageView) this.findViewById(R.id.cell_cover);
        this.textLayout = (ItemTextLayout) this.findViewById(R.id.cell_title);
        this.subtitle = (ItemTextLayout) this.findViewById(R.id.cell_subtitle);
        // The inherited field cover holds the action button view, not the picture. The picture is
        // coverImage.
        this.cover = (ForegroundImageView) this.findViewById(R.id.cell_action_button);
        this.iconView = (ImageView) this.findViewById(R.id.cell_menu_button);
    }

    /**
     * Apply a given UIstate to the view by displaying / hiding correct views and animation.
     *
     * @param state 0 for paused, 2 for playing, any other value for idle
     */
    @Override
    public final void applyUiState(final int state) {
        // 2 is playing, 0 is paused and any other value is idle. Playing and paused apply the same
        // tint and overlay. They differ only in whether the placeholder animation starts or
        // resets, and in whether the subtitle gets the accent span.
        switch (state) {
            case 2:
                if (this.coverImage != null) {
                    this.coverImage.setColorFilter(this.overlayColor, PorterDuff.Mode.SRC_ATOP);
                    // The overlay is set only when the cover has no foreground yet, so an existing
                    // foreground is kept.
                    CellWithCoverView.setDefaultForeground(this.coverImage, this.placeholderDrawable);
                }
                this.placeholderDrawable.start();
                this.subtitle.setForegroundSpan(this.accentSpan);

                break;
            case 0:
                if (this.coverImage != null) {
                    this.coverImage.setColorFilter(this.overlayColor, PorterDuff.Mode.SRC_ATOP);
                    CellWithCoverView.setDefaultForeground(this.coverImage, this.placeholderDrawable);
                }
                this.placeholderDrawable.reset();
                this.subtitle.removeForegroundSpan();

                break;
            default:
                if (this.coverImage != null) {
                    // Idle clears both the color filter and the foreground, undoing what states 0
                    // and 2 applied.
                    this.coverImage.setColorFilter(null);
                    this.coverImage.setForegroundDrawable(null);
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
            // In mode 2 (playing) the subtitle color is not overwritten from the state list.
            if (this.textColorMode == 2 || this.subtitle == null) {
                return;
            }
            this.subtitle.setTextColor(this.secondaryTextColor.getColorForState(getDrawableState(), 0));
        }
    }

    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // There is nothing to size the overlay against in the layout editor or without a cover
        // image.
        if (this.isInEditMode() || this.coverImage == null) {
            return;
        }
        // The overlay is sized from the cover's measured size and the equalizer dimensions, and it
        // is recomputed on every size change.
        this.placeholderDrawable.setSize(this.coverImage.getMeasuredWidth(), this.coverImage.getMeasuredHeight(),
                (int) this.getResources().getDimension(R.dimen.equalizer_drawable_width),
                (int) this.getResources().getDimension(R.dimen.equalizer_drawable_height));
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
     * Change the synced status, ignored while the item is unseen
     *
     * @param status
     *         The synced status
     */
    public final void setSyncedStatus(final DownloadStatus status) {
        // A status passed while unseen is discarded, not deferred. The value set before the cell
        // became unseen stays.
        if (this.dimmed) {
            return;
        }
        this.type = (status);
    }

    private CellWithCoverView(final Context context, final AttributeSet attrs, final byte nothing) {
        super(context, attrs, (byte) 0);
    }

    /**
     * Sets the UI state of the given view.
     *
     * @param view
     *         View to update.
     * @param state
     *         UI state value.
     */
    public static void bindUIState(final CellWithCoverView view, final int state) {
        view.setUIState(state);
    }

    /**
     * Sets the cover icon and the playing state of the given view.
     *
     * @param view
     *         View to update.
     * @param state
     *         The cover state for this cell: 0 none, 1 favorite, 3 play.
     * @param isActive
     *         If the cover state should be highlighted. (filled)
     *         Might be ignored for some cover state.
     * @param playingState
     *         Playing state value, 2 when playing.
     */
    public static void bindState(final CellWithCoverView view, final int state, final boolean isActive, final int playingState) {
        // Cover icon
        view.active = isActive;
        // State 1 shows the love icon. Level 1 is the filled icon tinted with the accent color,
        // and level 0 is the outline tinted with the default icon color.
        if (state == 1) {
            if (view.loveIcon == null) {
                view.loveIcon = new LevelListDrawable();
                view.loveIcon.addLevel(1, 1, DrawableUtils.tintedDrawable(view.context, R.drawable.ic_love_white_28, view.accentColor));
                view.loveIcon.addLevel(0, 0, DrawableUtils.tintedDrawable(view.context, R.drawable.ic_love_outline_white_28, view.iconColor.getDefaultColor()));
            }
            view.cover.setImageDrawable(view.loveIcon);
            view.cover.setVisibility(VISIBLE);
            if (isActive) {
                view.loveIcon.setLevel(1);
            } else {
                view.loveIcon.setLevel(0);
            }
        }

        // Play with text color
        view.textColorMode = playingState;
        // Text color follows playingState on every call, whatever the cover state is.
        view.updateTextColor(playingState);

        if (state == 3) {
            if (view.playButtonDrawable == null) {
                view.playButtonDrawable = (LayerDrawable) ContextCompat.getDrawable(view.context, R.drawable.play_button);
                view.playPauseIcon = new LevelListDrawable();
                view.playPauseIcon.addLevel(0, 0, DrawableUtils.tintedDrawable(view.context, R.drawable.play_16, view.iconColor.getDefaultColor()));
                view.playPauseIcon.addLevel(1, 1, DrawableUtils.tintedDrawable(view.context, R.drawable.pause_16, view.iconColor.getDefaultColor()));

                // The icon layer is replaced only once. Later calls change only the play/pause
                // level, where level 1 is pause and is shown while playingState is 2.
                view.playButtonDrawable.setDrawableByLayerId(R.id.playButton_icon, view.playPauseIcon);
            }
            view.cover.setImageDrawable(view.playButtonDrawable);
            view.cover.setVisibility(VISIBLE);

            if (playingState == 2) {
                view.playPauseIcon.setLevel(1);
            } else {
                view.playPauseIcon.setLevel(0);
            }
        }

        // A state other than 0, 1 or 3 leaves the action button as it was.
        if (state == 0) {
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
    public static void bindSyncedStatus(final CellWithCoverView view, final DownloadStatus status) {
        view.setSyncedStatus(status);
    }

    /**
     * Sets the unseen status of the given view.
     *
     * @param view
     *         View to update.
     * @param unseen
     *         Unseen status of the view
     */
    public static void bindUnseen(final CellWithCoverView view, final boolean unseen) {
        view.setUnseen(unseen);
    }

    /**
     * An existing foreground is never replaced.
     */
    private static void setDefaultForeground(final ForegroundImageView view, final Drawable drawable) {
        if (view.getForegroundDrawable() == null) {
            view.setForegroundDrawable(drawable);
        }
    }
}
