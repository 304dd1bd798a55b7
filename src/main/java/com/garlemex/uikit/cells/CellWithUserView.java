/*
 * A list cell showing a cover image, a title, a subtitle and a trailing action button whose icon
 * bindState picks from coverMode: 0 hides it, 1 shows a love icon, 2 a follow icon, 3 a play/pause
 * button. Each icon is a LevelListDrawable built on the first bind that needs it and reused
 * afterwards, so later binds only switch its level. applyUiState highlights the subtitle with the
 * accent span while playing (state 2). refreshContent recolors the subtitle, except when
 * textColorMode is 2.
 */
package com.garlemex.uikit.cells;

import android.content.Context;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.LevelListDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.garlemex.uikit.widgets.layouts.ItemTextLayout;
import com.garlemex.uikit.widgets.views.ForegroundImageView;

import unnamed.BaseItemCellView;
import unnamed.DrawableUtils;
import androidx.core.content.ContextCompat;

public class CellWithUserView extends BaseItemCellView {

    /**
     * Built lazily in bindState. Level 1 is the filled heart tinted with the accent color, and
     * level 0 is the outline tinted with the icon color's default.
     */
    private LevelListDrawable loveIcon;
    /**
     * Level 0 is the add-user icon and level 1 is the following icon. Both tints are fixed when
     * the drawable is first built.
     */
    private LevelListDrawable followIcon;
    private LayerDrawable playButtonDrawable;
    /**
     * Created together with playButtonDrawable and placed in its playButton_icon layer.
     */
    private LevelListDrawable playPauseIcon;

    // Views
    private AppCompatImageView coverView;
    private ItemTextLayout subtitle;

    /**
     * Holds the unseen flag from the most recent bindState call.
     */
    protected boolean unseen = false;

    /**
     * The public constructor routes through this one so that the three-argument superclass
     * constructor is used.
     */
    private CellWithUserView(final Context context, final AttributeSet attrs, final byte nothing) {
        super(context, attrs, (byte) 0);
    }

    public CellWithUserView(final Context context, final AttributeSet attrs) {
        this(context, attrs, (byte) 0);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // coverView is the cell_cover image, while the inherited cover field holds the action
        // button that bindState fills.
        this.coverView = (AppCompatImageView) this.findViewById(R.id.cell_cover);
        this.textLayout = (ItemTextLayout) this.findViewById(R.id.cell_title);
        this.subtitle = (ItemTextLayout) this.findViewById(R.id.cell_subtitle);
        this.cover = (ForegroundImageView) this.findViewById(R.id.cell_action_button);
        this.iconView = (AppCompatImageView) this.findViewById(R.id.cell_menu_button);
    }

    /**
     * Apply a given UIstate to the view by highlighting the subtitle while playing.
     *
     * @param state 2 for playing, any other value otherwise
     */
    @Override
    public final void applyUiState(final int state) {
        // Any state other than 2 removes the span, so a paused cell loses its highlight.
        if (state == 2) {
            this.subtitle.setForegroundSpan(this.accentSpan);
        } else {
            this.subtitle.removeForegroundSpan();
        }
    }

    @Override
    public final void refreshContent() {
        // Text sub layout color
        if (this.secondaryTextColor != null && this.secondaryTextColor.isStateful()) {
            // When textColorMode is 2, the subtitle keeps its current color. Non-stateful or null
            // color lists are skipped by the outer check.
            if (this.textColorMode == 2 || this.subtitle == null) {
                return;
            }
            this.subtitle.setTextColor(this.secondaryTextColor.getColorForState(this.getDrawableState(), 0));
        }
    }

    /**
     * Sets the UI state of the given view.
     *
     * @param view
     *         View to update.
     * @param state
     *         UI state value.
     */
    public static void bindUIState(final CellWithUserView view, final int state) {
        view.setUIState(state);
    }

    /**
     * Sets the cover icon and the playing state of the given view.
     *
     * @param view
     *         View to update.
     * @param coverMode
     *         The icon to display: 0 none, 1 favorite, 2 follow, 3 play
     * @param isFavorite
     *         if the item is part of the favorite collection
     * @param unseen
     *         selects the filled follow icon when true
     * @param playingState
     *         Playing state value, 2 when playing.
     */
    public static void bindState(final CellWithUserView view, final int coverMode, final boolean isFavorite,
                                 final boolean unseen, final int playingState) {
        // Cover icon
        view.active = isFavorite;
        // Example: bindState(view, 1, true, false, 0) shows the love icon at level 1 and stores
        // textColorMode 0.
        if (coverMode == 1) {
            if (view.loveIcon == null) {
                view.loveIcon = new LevelListDrawable();
                view.loveIcon.addLevel(1, 1, DrawableUtils.tintedDrawable(view.context, R.drawable.ic_love_white_28, view.accentColor));
                view.loveIcon.addLevel(0, 0, DrawableUtils.tintedDrawable(view.context, R.drawable.ic_love_outline_white_28, view.iconColor.getDefaultColor()));
            }
            view.cover.setImageDrawable(view.loveIcon);
            view.cover.setVisibility(View.VISIBLE);

            if (isFavorite) {
                view.loveIcon.setLevel(1);
            } else {
                view.loveIcon.setLevel(0);
            }
        }

        // Stored for every coverMode, not only for the follow icon.
        view.unseen = unseen;
        if (coverMode == 2) {
            if (view.followIcon == null) {
                view.followIcon = new LevelListDrawable();
                // The tint uses the drawable state at first creation. Because the drawable is
                // cached, later state changes do not retint it.
                view.followIcon.addLevel(0, 0, DrawableUtils.tintedDrawable(view.context, R.drawable.user_add_24, view.iconColor.getColorForState(view.getDrawableState(), 0)));
                view.followIcon.addLevel(1, 1, DrawableUtils.tintedDrawable(view.context, R.drawable.following, view.accentColor));
            }
            view.cover.setImageDrawable(view.followIcon);
            view.cover.setVisibility(View.VISIBLE);
            if (unseen) {
                view.followIcon.setLevel(1);
            } else {
                view.followIcon.setLevel(0);
            }
        }

        // Play with text color
        view.textColorMode = playingState;

        // playingState is already stored in textColorMode for refreshContent. Here it only selects
        // the pause level (1) when it equals 2, and the play level (0) otherwise.
        if (coverMode == 3) {
            if (view.playButtonDrawable == null) {
                view.playButtonDrawable = (LayerDrawable) ContextCompat.getDrawable(view.context, R.drawable.play_button);
                view.playPauseIcon = new LevelListDrawable();
                view.playPauseIcon.addLevel(0, 0, DrawableUtils.tintedDrawable(view.context, R.drawable.play_16, view.iconColor.getDefaultColor()));
                view.playPauseIcon.addLevel(1, 1, DrawableUtils.tintedDrawable(view.context, R.drawable.pause_16, view.iconColor.getDefaultColor()));

                // The level list replaces that layer, so setting its level switches between play
                // and pause inside the button background.
                view.playButtonDrawable.setDrawableByLayerId(R.id.playButton_icon, view.playPauseIcon);
            }
            view.cover.setVisibility(View.VISIBLE);
            view.cover.setImageDrawable(view.playButtonDrawable);

            if (playingState == 2) {
                view.playPauseIcon.setLevel(1);
            } else {
                view.playPauseIcon.setLevel(0);
            }
        }

        // A coverMode outside 0–3 matches no branch, so the button keeps the icon and visibility
        // from the previous bind.
        if (coverMode == 0) {
            view.hideCover();
        }
    }
}
