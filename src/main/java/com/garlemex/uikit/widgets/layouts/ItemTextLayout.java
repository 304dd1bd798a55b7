package com.garlemex.uikit.widgets.layouts;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garlemex.uikit.widgets.R;

import androidx.databinding.DataBindingUtil;
import androidx.core.content.ContextCompat;
import unnamed.DownloadProgressDrawable;
import unnamed.DownloadStatus;
import androidx.core.content.res.ResourcesCompat;
import unnamed.IndentLeadingMarginSpan;
import unnamed.TextBadgeDrawable;
import unnamed.TextImageBinding;

/**
 * Layout composed with texts and icons to show download status, lyrics, etc.
 */
public class ItemTextLayout extends ConstraintLayout {
    private Context context;

    private AppCompatTextView textView;
    private AppCompatImageView iconView;
    private TextImageBinding binding;

    private Resources resources;

    private int iconSize;
    private int smallIconSize;
    private int iconPadding;
    private float textSize;
    private int textColor;
    private int badgeWidth;
    private int maxLines;

    private Drawable unseenDrawable;
    private DownloadProgressDrawable statusDrawable;
    private Drawable downloadedDrawable;
    private TextBadgeDrawable countBadge;
    private Drawable lyricsDrawable;
    private Drawable heardDrawable;

    /**
     * Holds one of the constants below. Only one left indicator shows at a time. Each setter
     * overwrites whatever another setter chose, and its "off" branch clears the state only if that
     * setter's own indicator is the one showing.
     */
    protected int indicatorState = 0;
    // Possible values for indicatorState
    private static final int NONE = 0;
    private static final int LEFT_INDICATOR_UNSEEN = 1;
    private static final int LEFT_INDICATOR_DOWNLOADING = 2;
    private static final int LEFT_INDICATOR_COUNT = 3;
    private static final int LEFT_INDICATOR_DOWNLOADED = 4;
    private static final int LEFT_INDICATOR_HEARD = 5;


    private boolean hasLyrics;
    private boolean textLeading;
    private ForegroundColorSpan foregroundSpan;


    public ItemTextLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray attrArray = context.getTheme()
                .obtainStyledAttributes(attrs, R.styleable.ItemTextLayout, 0, 0);

        textSize = attrArray.getDimension(R.styleable.ItemTextLayout_textSize, 0.0F);
        maxLines = attrArray.getInteger(R.styleable.ItemTextLayout_maxLines, 1);
        textColor = attrArray.getColor(R.styleable.ItemTextLayout_textLayoutColor, ContextCompat.getColor(context, R.color.material_text_body));
        textLeading = attrArray.getBoolean(R.styleable.ItemTextLayout_textLeading, false);

        // In the layout editor only the styled attributes are read. The binding, views, resources
        // and dimensions stay unset.
        if (isInEditMode()) {
            return;
        }

        binding = (TextImageBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_text_layout, this, true);

        this.context = context;

        resources = context.getResources();
        textView = binding.label;
        iconView = binding.icon;

        iconPadding = resources.getDimensionPixelSize(R.dimen.item_text_view_icon_padding);
        iconSize = resources.getDimensionPixelSize(R.dimen.item_text_view_icon_size);
        smallIconSize = resources.getDimensionPixelSize(R.dimen.item_text_view_icon_small_size);
        badgeWidth = resources.getDimensionPixelSize(R.dimen.item_text_view_badge_width);

        binding.setTextSize(textSize);
        binding.setMaxLines(maxLines);
        binding.setTextColor(textColor);

        // Sets compound drawable padding once up front. The lazy drawable setters set it again
        // when they create their drawable.
        textView.setCompoundDrawablePadding(iconPadding);
    }

    private void setUnseen(boolean unseen) {
        if (unseen) {
            if (unseenDrawable == null) {
                // Loaded once and reused. Bounds must be set before use, because compound
                // drawables are drawn at their own bounds.
                unseenDrawable = ResourcesCompat.getDrawable(resources, R.drawable.track_unseen_drawable, null);
                unseenDrawable.setBounds(0, 0, smallIconSize, smallIconSize);
                textView.setCompoundDrawablePadding(iconPadding);
            }
            indicatorState = LEFT_INDICATOR_UNSEEN;
            updateIndicator();
        } else {
            // A false here clears the state only when "unseen" is the indicator currently showing.
            // A download or count indicator set later stays.
            if (indicatorState == LEFT_INDICATOR_UNSEEN) {
                indicatorState = NONE;
                updateIndicator();
            }
        }
    }


    private void setLegacyStatus(DownloadStatus status) {
        if (status == null) {
            return;
        }
        // The legacy path shows only a static downloaded icon. Any other non-null status hides it
        // if it is showing.
        if (status == DownloadStatus.DOWNLOADED) {
            if (downloadedDrawable == null) {
                downloadedDrawable = ResourcesCompat.getDrawable(resources, R.drawable.track_downloaded_drawable, null);
                downloadedDrawable.setBounds(0, 0, smallIconSize, smallIconSize);
                textView.setCompoundDrawablePadding(iconPadding);
            }
            indicatorState = LEFT_INDICATOR_DOWNLOADED;
            updateIndicator();
        } else {
            if (indicatorState == LEFT_INDICATOR_DOWNLOADED) {
                indicatorState = NONE;
                updateIndicator();
            }
        }

    }

    private void setStatus(DownloadStatus status) {
        if (status == null) {
            return;
        }
        // Every known status, DOWNLOADED included, shows the progress drawable. UNKNOWN hides it
        // if it is showing.
        if (status != DownloadStatus.UNKNOWN) {
            if (statusDrawable == null) {
                statusDrawable = new DownloadProgressDrawable(context, ContextCompat.getColor(context, R.color.color_download));
                statusDrawable.setBounds(0, 0, iconSize, iconSize);
            }
            indicatorState = LEFT_INDICATOR_DOWNLOADING;
            updateIndicator();
            // The drawable is restyled and its animation started or stopped only on a real change.
            // Rebinding the same status does not restart the animation.
            if (statusDrawable.status != status) {
                statusDrawable.status = status;
                // Downloaded: filled and static; pending/downloading: animated outline
                switch (statusDrawable.status) {
                    case DOWNLOADED:
                        statusDrawable.stop();
                        statusDrawable.paint.setStyle(Paint.Style.FILL);
                        statusDrawable.paint.setColor(statusDrawable.sourceId);
                        statusDrawable.invalidateSelf();
                        break;
                    case PENDING_DOWNLOAD:
                        statusDrawable.paint.setStyle(Paint.Style.STROKE);
                        statusDrawable.paint.setColor(statusDrawable.color);
                        statusDrawable.start();
                        break;
                    case DOWNLOADING:
                        statusDrawable.paint.setStyle(Paint.Style.STROKE);
                        statusDrawable.paint.setColor(statusDrawable.sourceId);
                        statusDrawable.start();
                        break;
                    default:
                        break;
                }
            }
        } else {
            if (indicatorState == LEFT_INDICATOR_DOWNLOADING) {
                indicatorState = NONE;
                updateIndicator();
            }
        }
    }

    private void setHasLyrics(boolean hasLyrics) {
        this.hasLyrics = hasLyrics;
        if (hasLyrics && lyricsDrawable == null) {
            lyricsDrawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_lyrics_24, null);
            lyricsDrawable.setBounds(0, 0, iconSize, iconSize);
        }
        updateIndicator();
    }

    private void setHeardStatus(int heardStatus) {
        // 0 (unheard) and 1 (partially heard) each load their icon, since both share
        // heardDrawable. 2 clears the state only if the heard indicator is showing. Any other
        // value changes nothing.
        switch (heardStatus) {
            case 1: // partially heard
                heardDrawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_status_partially_heard, null);
                heardDrawable.setBounds(0, 0, smallIconSize, smallIconSize);
                textView.setCompoundDrawablePadding(iconPadding);
                indicatorState = LEFT_INDICATOR_HEARD;
                updateIndicator();
                break;
            case 0: // unheard
                heardDrawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_status_unheard, null);
                heardDrawable.setBounds(0, 0, smallIconSize, smallIconSize);
                textView.setCompoundDrawablePadding(iconPadding);
                indicatorState = LEFT_INDICATOR_HEARD;
                updateIndicator();
                break;
            case 2: // heard
                if (indicatorState == LEFT_INDICATOR_HEARD) {
                    indicatorState = NONE;
                    updateIndicator();
                }
                break;
        }
    }

    /**
     * Rebuilds the visible indicators from indicatorState and hasLyrics. Every setter calls it
     * after changing either one.
     */
    private void updateIndicator() {
        Drawable left = null;
        Drawable right = null;
        switch (indicatorState) {
            case LEFT_INDICATOR_UNSEEN:
                left = unseenDrawable;
                break;
            case LEFT_INDICATOR_DOWNLOADING:
                left = statusDrawable;
                break;
            case LEFT_INDICATOR_COUNT:
                left = countBadge;
                break;
            case LEFT_INDICATOR_HEARD:
                left = heardDrawable;
                break;
            case LEFT_INDICATOR_DOWNLOADED:
                left = downloadedDrawable;
                break;
            default:
                break;
        }
        if (hasLyrics) {
            right = lyricsDrawable;
        }
        // In textLeading mode the left indicator goes into iconView. The right (lyrics) drawable
        // is passed only in the compound drawable branch.
        if (textLeading) {
            iconView.setVisibility(VISIBLE);
            iconView.getLayoutParams().height = iconSize;
            // The count badge is badgeWidth wide. Every other indicator is a square of iconSize.
            iconView.getLayoutParams().width = indicatorState == LEFT_INDICATOR_COUNT ? badgeWidth : iconSize;
            iconView.setImageDrawable(left);
        } else {
            textView.setCompoundDrawablesRelative(left, null, right, null);
        }

        // iconView is hidden whenever no indicator is set, in both modes.
        if (indicatorState == NONE) {
            iconView.setVisibility(GONE);
        }
    }


    public void setText(CharSequence text) {
        // The text is rewrapped on every call. A null text is not accepted here; bindText skips
        // null before calling.
        SpannableString spannableString = new SpannableString(text);

        // The indent span depends on indicatorState at call time. Set the indicator before the
        // text.
        if (textLeading && indicatorState != NONE) {
            spannableString.setSpan(new IndentLeadingMarginSpan(), 0, spannableString.length(), 0);
        }

        // The color span covers the whole current text, from 0 to its length.
        if (foregroundSpan != null) {
            spannableString.setSpan(foregroundSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        binding.setText(spannableString);
    }

    /**
     * Set the foreground ColorSpan for this TextView.
     */
    public final void setForegroundSpan(ForegroundColorSpan span) {
        // Compared by identity. Passing the same instance again does not rewrap the text.
        if (foregroundSpan == span) {
            return;
        }
        foregroundSpan = span;
        // Reapplies the current label text so the new span covers it.
        setText(binding.label.getText());
    }

    /**
     * Remove the foreground ColorSpan. This keeps any spans added after this one.
     */
    public final void removeForegroundSpan() {
        if (foregroundSpan == null) {
            return;
        }
        // Works on a copy of the label text and removes only this span. Other spans on the text
        // are kept.
        CharSequence text = binding.label.getText();
        SpannableString string = new SpannableString(text);
        string.removeSpan(foregroundSpan);
        binding.setText(string);
        foregroundSpan = null;
    }


    public CharSequence getText() {
        return binding.label.getText();
    }

    public void setTextColor(int color) {
        binding.setTextColor(color);
    }

    public void setMaxLines(int maxLines) {
        binding.setMaxLines(maxLines);
    }

    public void setVerticalBias(boolean alignBottom) {
        // 1 pins the view to the bottom and 0.5 centers it. The cast requires the parent to be a
        // ConstraintLayout; otherwise it throws ClassCastException.
        float bias = alignBottom ? 1 : 0.5F;
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) getLayoutParams();
        params.verticalBias = bias;
        setLayoutParams(params);
    }

    public void setTypeFace(Typeface type) {
        textView.setTypeface(type);
    }

    public void setEllipsize(TextUtils.TruncateAt where) {
        textView.setEllipsize(where);
    }

    public static void bindUnseen(ItemTextLayout textLayout, boolean unseen) {
        textLayout.setUnseen(unseen);
    }

    public static void bindLegacyStatus(ItemTextLayout textLayout, DownloadStatus status) {
        textLayout.setLegacyStatus(status);
    }

    public static void bindStatus(ItemTextLayout textLayout, DownloadStatus status) {
        textLayout.setStatus(status);
    }

    public static void bindUnreadCount(ItemTextLayout textLayout, boolean enableUnreadCount, int unreadCount, CharSequence text) {
        if (enableUnreadCount) {
            // The badge is created once per layout and reused for later counts.
            if (textLayout.countBadge == null) {
                textLayout.countBadge = new TextBadgeDrawable(ContextCompat.getColor(textLayout.context, R.color.blue), ContextCompat.getColor(textLayout.context, android.R.color.white));
                textLayout.countBadge.setBounds(0, 0, textLayout.badgeWidth, textLayout.iconSize);
                textLayout.textView.setCompoundDrawablePadding(textLayout.iconPadding);
            }
            TextBadgeDrawable textBadgeDrawable = textLayout.countBadge;
            // The count is capped at 99 but not floored. For example, 150 gives "99" and -1 gives
            // "-1".
            textBadgeDrawable.drawEnabled = Math.min(unreadCount, 99);
            // Above 9, a highlighted badge shows "9+"; otherwise the number itself. For example,
            // 42 shows "9+" when highlighted and "42" when not.
            if (textBadgeDrawable.drawEnabled > 9 && textBadgeDrawable.highlighted) {
                textBadgeDrawable.text = "9+";
            } else {
                textBadgeDrawable.text = Integer.toString(textBadgeDrawable.drawEnabled);
            }

            textLayout.indicatorState = LEFT_INDICATOR_COUNT;
            textLayout.updateIndicator();
        } else {
            if (textLayout.indicatorState == LEFT_INDICATOR_COUNT) {
                textLayout.indicatorState = NONE;
                textLayout.updateIndicator();
            }
        }
        // The text is set after the indicator change, so the indent span in setText matches the
        // new state.
        textLayout.setText(text);
    }

    public static void bindHeardStatus(ItemTextLayout textLayout, int status) {
        textLayout.setHeardStatus(status);
    }

    public static void bindText(ItemTextLayout textLayout, CharSequence text) {
        // A null text leaves the previous text in place.
        if (text != null) {
            textLayout.setText(text);
        }
    }

    public static void bindHasLyrics(ItemTextLayout textLayout, boolean hasLyrics) {
        textLayout.setHasLyrics(hasLyrics);
    }

    public static void bindVerticalBias(ItemTextLayout textLayout, boolean alignBottom) {
        textLayout.setVerticalBias(alignBottom);
    }
}
