/*
 * Draws a list cell with a cover image, title and subtitle text, and a download progress bar
 * painted across the whole cell. The progress drawable is created only outside the layout editor
 * and registers this view as its callback. onFinishInflate binds the child views by id and must
 * run before applyUiState, which tints the cover and drives the inherited placeholder animation.
 * The static apply methods store incoming values on the view and pick the love or play/pause icon
 * for the action button, building each drawable once.
 */
package com.garlemex.uikit.cells;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.LevelListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.garlemex.uikit.widgets.layouts.ItemTextLayout;
import com.garlemex.uikit.widgets.views.ForegroundImageView;

import unnamed.BaseItemCellView;
import unnamed.BiColorProgressDrawable;
import androidx.core.content.ContextCompat;
import unnamed.DrawableUtils;
import unnamed.ViewUtils;

/**
 * Instance of cell with cover.
 */
public class LegacyCellWithCoverView extends BaseItemCellView {

    /** Cover */
    private ForegroundImageView coverView;

    /** Subtitle */
    private ItemTextLayout subtitleLayout;

    /** Love icon shown in the action button. */
    private LevelListDrawable loveIcon;

    /** Play button shown in the action button. */
    private LayerDrawable     playButtonIcon;

    private LevelListDrawable playPauseIcon;

    /** Drawable which displays a progress bar */
    private BiColorProgressDrawable downloadProgressDrawable;

    /**
     * Constructor from context
     * 
     * @param context application's context
     */
    public LegacyCellWithCoverView(Context context, AttributeSet attrs) {
        super(context, attrs, (byte) 0);
        Resources resources = context.getResources();

        // In the layout editor the progress drawable stays null, which is why onSizeChanged,
        // onRtlPropertiesChanged and onDraw guard each use with isInEditMode.
        if (!isInEditMode()) {
            downloadProgressDrawable = new BiColorProgressDrawable(ContextCompat.getColor(context, R.color.color_download), ContextCompat
                    .getColor(context, R.color.light_grey_300), resources.getDimensionPixelSize(R.dimen.download_progress_bar_height));
            // With this view as the callback, the drawable's invalidation requests arrive in
            // invalidateDrawable below.
            downloadProgressDrawable.setCallback(this);
        }
    }

    @Override
    public void invalidateDrawable(Drawable drawable) {
        // Requests from a progress drawable invalidate the whole view, matching the full-cell
        // bounds it is given in onSizeChanged; other drawables use the default handling.
        if (drawable instanceof BiColorProgressDrawable) {
            invalidate();
        } else {
            super.invalidateDrawable(drawable);
        }
    }

    // **************************** VIEW **********************************//

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        coverView = (ForegroundImageView) findViewById(R.id.cell_cover);
        textLayout = (ItemTextLayout) findViewById(R.id.cell_title);
        subtitleLayout = (ItemTextLayout) findViewById(R.id.cell_subtitle);
        // The inherited cover field receives the action button, not the cover image;
        // applyPlayerState puts the love and play/pause icons into it.
        cover = (ForegroundImageView) findViewById(R.id.cell_action_button);
        iconView = (ImageView) findViewById(R.id.cell_menu_button);
    }

    /**
     * Set the state to display (i.e. IDLE, PLAYING, BUFFERING, ...).
     * 
     * @param uiState the state of the view.
     */
    @Override
    public final void applyUiState(int uiState) {

        // States 2 and 0 both darken the cover with overlayColor and attach the placeholder. Only
        // state 2 starts the animation and adds the accent span to the subtitle. Any other value
        // clears tint and foreground and stops the animation.
        switch (uiState) {

            case 2:
                if (coverView != null) {
                    coverView.setColorFilter(overlayColor, PorterDuff.Mode.SRC_ATOP);
                    // Keeps an existing foreground, so repeated calls do not replace it; the
                    // default branch clears it so it can be attached again later.
                    setForegroundIfAbsent(coverView, placeholderDrawable);

                }
                placeholderDrawable.start();
                // subtitleLayout has no null check here, so cell_subtitle must have been found in
                // onFinishInflate.
                subtitleLayout.setForegroundSpan(accentSpan);
                break;

            case 0:

                if (coverView != null) {
                    coverView.setColorFilter(overlayColor, PorterDuff.Mode.SRC_ATOP);
                    setForegroundIfAbsent(coverView, placeholderDrawable);
                }
                placeholderDrawable.pause();
                subtitleLayout.removeForegroundSpan();
                break;

            default:
                if (coverView != null) {
                    coverView.setColorFilter(null);
                    coverView.setForegroundDrawable(null);
                }
                placeholderDrawable.stop();
                subtitleLayout.removeForegroundSpan();
                break;
        }
    }

    /**
     * Refresh the content of this view (typically, the text color depending on the selectable state).
     */
    @Override
    public final void refreshContent() {
        // Only a stateful secondary color list re-tints the subtitle, and textColorMode 2 or a
        // missing subtitle skips it. The color comes from the current drawable state with 0 as
        // fallback.
        if (secondaryTextColor != null && secondaryTextColor.isStateful()) {
            if (textColorMode == 2 || subtitleLayout == null) {
                return;
            }
            int color = secondaryTextColor.getColorForState(getDrawableState(), 0);
            subtitleLayout.setTextColor(color);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        if (!isInEditMode()) {
            if (coverView != null) {
                // Placeholder size uses the cover's measured size and the equalizer width and
                // height dimensions.
                placeholderDrawable.setDimensions(coverView.getMeasuredWidth(), coverView.getMeasuredHeight(),
                        (int) getResources().getDimension(R.dimen.equalizer_drawable_width), (int) getResources().getDimension(R.dimen.equalizer_drawable_height));
            }
            // Bounds run from (0, 0) to the new width and height, so the bar spans the whole cell.
            downloadProgressDrawable.setBounds(0, 0, w, h);
        }
    }

    @Override
    public void onRtlPropertiesChanged(int layoutDirection) {
        super.onRtlPropertiesChanged(layoutDirection);
        if (!isInEditMode()) {
            downloadProgressDrawable.setReversed(ViewUtils.isRtlDirection(layoutDirection));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!isInEditMode()) {
            downloadProgressDrawable.draw(canvas);
        }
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
     * Set the value of the sync progress bar
     * 
     * @param syncProgress sync progress
     */
    public final void setSyncProgress(int syncProgress) {
        // Does not call invalidate here; the redraw relies on the drawable reporting through the
        // callback set in the constructor, which invalidateDrawable turns into invalidate.
        downloadProgressDrawable.setProgress(syncProgress);
    }


    public static void bindUiState(LegacyCellWithCoverView view, int state) {
        view.setUIState(state);
    }

    public static void applyUnseen(LegacyCellWithCoverView view, boolean unseen) {
        view.setUnseen(unseen);
    }

    public static void applyPlayerState(LegacyCellWithCoverView view, int uiState, boolean active, int textColorMode) {

        // Stored before any branch, so it changes for every uiState.
        view.active = active;

        // 1: love icon in the action button
        if (uiState == 1) {
            // Built once: level 1 is the love icon in accentColor and level 0 the outline in
            // iconColor's default color, with both colors read only at this point.
            if (view.loveIcon == null) {
                view.loveIcon = new LevelListDrawable();
                view.loveIcon.addLevel(1, 1, DrawableUtils.tintedDrawable(view.context, R.drawable.ic_love_white_28, view.accentColor));

                view.loveIcon.addLevel(0, 0, DrawableUtils.tintedDrawable(view.context, R.drawable.ic_love_outline_white_28, view.iconColor.getDefaultColor()));
            }
            view.cover.setImageDrawable(view.loveIcon);
            view.cover.setVisibility(View.VISIBLE);
            if (active) {
                view.loveIcon.setLevel(1);
            } else {
                view.loveIcon.setLevel(0);
            }
        }

        view.textColorMode = textColorMode;
        view.updateTextColor(textColorMode);

        // 3: play/pause button in the action button
        if (uiState == 3) {
            // The play_button resource must be a LayerDrawable; its playButton_icon layer is
            // swapped for the play/pause level list built here once.
            if (view.playButtonIcon == null) {
                view.playButtonIcon = (LayerDrawable) ContextCompat.getDrawable(view.context, R.drawable.play_button);

                view.playPauseIcon = new LevelListDrawable();
                view.playPauseIcon.addLevel(0, 0, DrawableUtils.tintedDrawable(view.context, R.drawable.play_16,  view.iconColor.getDefaultColor()));
                view.playPauseIcon.addLevel(1, 1, DrawableUtils.tintedDrawable(view.context, R.drawable.pause_16, view.iconColor.getDefaultColor()));

                view.playButtonIcon.setDrawableByLayerId(R.id.playButton_icon, view.playPauseIcon);
            }
            view.cover.setImageDrawable(view.playButtonIcon);
            view.cover.setVisibility(View.VISIBLE);
            // Example: textColorMode 2 shows pause (level 1), and any other mode shows play (level
            // 0), whatever active is.
            if (textColorMode == 2) {
                view.playPauseIcon.setLevel(1);
            } else {
                view.playPauseIcon.setLevel(0);
            }
        }

        // uiState 0 calls hideCover; values other than 0, 1 and 3 leave the action button
        // untouched.
        if (uiState == 0) {
            view.hideCover();
        }
    }


    public static void applySyncProgress(LegacyCellWithCoverView view, int syncProgress) {
        view.setSyncProgress(syncProgress);
    }

    /**
     * Set a foreground to a {@link ForegroundImageView} if it doesn't have one already set.
     */
    private static void setForegroundIfAbsent(ForegroundImageView view, Drawable drawable) {
        if (view.getForegroundDrawable() == null) {
            view.setForegroundDrawable(drawable);
        }
    }
}
