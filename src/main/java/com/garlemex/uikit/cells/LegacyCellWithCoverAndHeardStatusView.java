/*
 * Draws a list cell with a cover image, title and subtitle text, a heard-status icon and a
 * download progress bar painted across the whole cell. The constructor preloads six status icons
 * and the progress drawable. onFinishInflate then binds the child views by id, and the other
 * methods need those references in place. applyUiState tints the cover and drives the inherited
 * placeholder animation. The static apply methods store incoming values on the view and choose
 * what the action button and the heard-status view show, building the love and play/pause
 * drawables on first use and reusing them afterwards.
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

import androidx.appcompat.widget.AppCompatImageView;

import com.garlemex.uikit.widgets.layouts.ItemTextLayout;
import com.garlemex.uikit.widgets.views.ForegroundImageView;

import unnamed.BaseItemCellView;
import unnamed.BiColorProgressDrawable;
import androidx.core.content.ContextCompat;
import unnamed.DownloadStatus;
import androidx.core.content.res.ResourcesCompat;
import unnamed.DrawableUtils;
import unnamed.ViewUtils;

/**
 * Instance of cell with a cover. It has a heard status view.
 */
public class LegacyCellWithCoverAndHeardStatusView extends BaseItemCellView {

    /**
     * Cover
     */
    private ForegroundImageView coverView;

    /**
     * Subtitle
     */
    private ItemTextLayout subtitleLayout;

    /**
     * Heard status indicator
     */
    private AppCompatImageView heardStatusView;

    /**
     * Love icon shown in the action button.
     */
    private LevelListDrawable loveIcon;

    /**
     * Play button shown in the action button.
     */
    private LayerDrawable      playButtonIcon;

    /**
     * Shown inside the play button layer: level 0 is the play glyph and level 1 the pause glyph.
     * It is created together with playButtonIcon in applyPlayerState.
     */
    private LevelListDrawable  playPauseIcon;

    /**
     * The six status icons are loaded once in the constructor; applyHeardStatus picks one from
     * heardState and from whether the item is downloaded.
     */
    private Drawable           unheardIcon;

    private Drawable           partiallyHeardIcon;

    private Drawable           heardIcon;

    private Drawable           downloadedUnheardIcon;

    private Drawable           downloadedPartiallyHeardIcon;

    private Drawable           downloadedHeardIcon;

    /**
     * Last value passed to applyHeardStatus, stored even when it matches no icon.
     */
    private int                heardState;

    /**
     * Drawable which displays a progress bar
     */
    private BiColorProgressDrawable downloadProgressDrawable;

    /**
     * Constructor from context
     * 
     * @param context application's context
     */
    public LegacyCellWithCoverAndHeardStatusView(Context context, AttributeSet attrs) {
        super(context, attrs, (byte) 0);
        Resources resources = context.getResources();
        unheardIcon = ResourcesCompat.getDrawable(resources, R.drawable.ic_status_unheard, null);
        partiallyHeardIcon = ResourcesCompat.getDrawable(resources, R.drawable.ic_status_partially_heard, null);
        heardIcon = ResourcesCompat.getDrawable(resources, R.drawable.ic_status_heard, null);
        downloadedUnheardIcon = ResourcesCompat.getDrawable(resources, R.drawable.ic_status_downloaded_unheard, null);
        downloadedPartiallyHeardIcon = ResourcesCompat.getDrawable(resources, R.drawable.ic_status_downloaded_partially_heard, null);
        downloadedHeardIcon = ResourcesCompat.getDrawable(resources, R.drawable.ic_status_downloaded_heard, null);

        // The bar is given the full cell bounds in onSizeChanged. No drawable callback is set on
        // it, so setSyncProgress calls invalidate itself to get a redraw.
        downloadProgressDrawable =
                new BiColorProgressDrawable(ContextCompat.getColor(context, R.color.color_download), ContextCompat.getColor(context,
                        R.color.light_grey_300), resources.getDimensionPixelSize(R.dimen.download_progress_bar_height));
    }

    // **************************** VIEW **********************************//

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        coverView = (ForegroundImageView) findViewById(R.id.cell_cover);
        heardStatusView = (AppCompatImageView) findViewById(R.id.cell_heardStatus);
        textLayout = (ItemTextLayout) findViewById(R.id.cell_title);
        subtitleLayout = (ItemTextLayout) findViewById(R.id.cell_subtitle);
        // The inherited cover field receives the action button, not the cover image;
        // applyPlayerState places the love and play/pause icons into it.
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
        // States 2 and 0 both darken the cover with overlayColor and attach the placeholder as its
        // foreground. They differ in whether the animation starts or pauses and whether the
        // subtitle gets the accent span. Any other value removes the tint and foreground and stops
        // the animation.
        switch (uiState) {

            case 2:
                if (coverView != null) {
                    coverView.setColorFilter(overlayColor, PorterDuff.Mode.SRC_ATOP);
                    // The placeholder is attached only when the cover has no foreground, so
                    // repeated calls in states 2 and 0 keep the current one; the default branch
                    // clears it, letting the next call attach it again.
                    setForegroundIfAbsent(coverView, placeholderDrawable);

                }
                placeholderDrawable.start();
                // subtitleLayout is used without a null check, so this needs onFinishInflate to
                // have found cell_subtitle.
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
        // Re-tints only the subtitle, and only when the secondary color list varies with state.
        // With textColorMode 2 the subtitle color is left unchanged. The color is read for the
        // current drawable state, falling back to 0.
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
        if (!isInEditMode() && coverView != null) {
            // Sizes the placeholder from the cover's measured width and height plus the equalizer
            // width and height dimensions; skipped in the layout editor and when the layout has no
            // cover.
            placeholderDrawable.setDimensions(coverView.getMeasuredWidth(), coverView.getMeasuredHeight(),
                    (int) getResources().getDimension(R.dimen.equalizer_drawable_width), (int) getResources().getDimension(R.dimen.equalizer_drawable_height));
        }
        // The progress drawable covers the whole cell, from (0, 0) to the new width and height.
        downloadProgressDrawable.setBounds(0, 0, w, h);
    }

    @Override
    public void onRtlPropertiesChanged(int layoutDirection) {
        super.onRtlPropertiesChanged(layoutDirection);
        // Reverses the bar when the layout direction is right-to-left, so its direction follows
        // the layout.
        downloadProgressDrawable.setReversed(ViewUtils.isRtlDirection(layoutDirection));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawn after super.onDraw, so the bar is painted over what the base class draws.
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
     * Set the value of the sync progress bar
     * 
     * @param syncProgress sync progress
     */
    public final void setSyncProgress(int syncProgress) {
        downloadProgressDrawable.setProgress(syncProgress);
        invalidate();
    }


    public static void bindUiState(LegacyCellWithCoverAndHeardStatusView view, int state) {
        view.setUIState(state);
    }

    public static void applyUnseen(LegacyCellWithCoverAndHeardStatusView view, boolean unseen) {
        view.setUnseen(unseen);
    }

    public static void applyPlayerState(LegacyCellWithCoverAndHeardStatusView view, int uiState, boolean active, int textColorMode) {

        // active is stored before any branch, so it is updated even when uiState is neither 1 nor
        // 3.
        view.active = active;

        // 1: love icon in the action button
        if (uiState == 1) {
            // Built once per view and reused: level 1 holds the love icon tinted with accentColor,
            // and level 0 the outline icon tinted with iconColor's default color. The colors are
            // read only at this first build.
            if (view.loveIcon == null) {
                view.loveIcon = new LevelListDrawable();
                view.loveIcon.addLevel(1, 1,
                        DrawableUtils.tintedDrawable(view.context, R.drawable.ic_love_white_28, view.accentColor));

                view.loveIcon.addLevel(0, 0,
                        DrawableUtils.tintedDrawable(view.context, R.drawable.ic_love_outline_white_28, view.iconColor.getDefaultColor()));
            }
            view.cover.setImageDrawable(view.loveIcon);
            view.cover.setVisibility(View.VISIBLE);
            // Example: active true selects level 1, the filled love icon; false selects level 0,
            // the outline.
            if (active) {
                view.loveIcon.setLevel(1);
            }
            else {
                view.loveIcon.setLevel(0);
            }

        }

        // Stored and applied for every uiState; the play/pause branch below and refreshContent
        // both read this value.
        view.textColorMode = textColorMode;
        view.updateTextColor(textColorMode);

        // 3: play/pause button in the action button
        if (uiState == 3) {
            // The play button resource must inflate to a LayerDrawable, because its layer with id
            // playButton_icon is replaced by the play/pause level list built here once.
            if (view.playButtonIcon == null) {
                view.playButtonIcon = (LayerDrawable) ContextCompat.getDrawable(view.context, R.drawable.play_button);

                view.playPauseIcon = new LevelListDrawable();

                view.playPauseIcon.addLevel(0, 0, DrawableUtils.tintedDrawable(view.context, R.drawable.play_16, view.iconColor.getDefaultColor()));
                view.playPauseIcon.addLevel(1, 1, DrawableUtils.tintedDrawable(view.context, R.drawable.pause_16, view.iconColor.getDefaultColor()));

                view.playButtonIcon.setDrawableByLayerId(R.id.playButton_icon, view.playPauseIcon);

            }
            view.cover.setImageDrawable(view.playButtonIcon);
            view.cover.setVisibility(View.VISIBLE);
            // The glyph follows textColorMode, not active: mode 2 shows pause (level 1), and any
            // other mode shows play (level 0).
            if (textColorMode == 2) {
                view.playPauseIcon.setLevel(1);
            }
            else {
                view.playPauseIcon.setLevel(0);
            }
        }

        // uiState 0 calls hideCover. Values other than 0, 1 and 3 leave the action button as it
        // was.
        if (uiState == 0) {
            view.hideCover();
        }
    }


    public static void applySyncProgress(LegacyCellWithCoverAndHeardStatusView view, int syncProgress) {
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

    /**
     * Updates the heard status icon, depending on the {@link DownloadStatus}.
     *
     * @param type Download status
     *
     * @param heardState can have the following values:
     *                   <ul>
     *                    <li>0: not heard,</li>
     *                    <li>1: partially heard,</li>
     *                    <li>2: totally heard,</li>
     *                   </ul>
     */
    public static void applyHeardStatus(LegacyCellWithCoverAndHeardStatusView view, DownloadStatus type, int heardState) {
        view.type = type;
        // Stored even for values outside 0 to 2, which fall to the default branch and leave the
        // current icon shown.
        view.heardState = heardState;

        // Example: type DOWNLOADED with heardState 1 shows downloadedPartiallyHeardIcon; any other
        // type with heardState 1 shows partiallyHeardIcon.
        switch (heardState) {

            case 0:
                view.heardStatusView
                        .setImageDrawable(type == DownloadStatus.DOWNLOADED ? view.downloadedUnheardIcon : view.unheardIcon);
                break;

            case 1:
                view.heardStatusView.setImageDrawable(type == DownloadStatus.DOWNLOADED ? view.downloadedPartiallyHeardIcon
                        : view.partiallyHeardIcon);
                break;

            case 2:
                view.heardStatusView.setImageDrawable(type == DownloadStatus.DOWNLOADED ? view.downloadedHeardIcon
                        : view.heardIcon);
                break;

            default:
                break;
        }
    }

}
