/*
 * TextView whose padding, text, text appearance, text colour, background, background tint and end
 * drawable are set from a Badge through the static bindModel. The last applied values are stored
 * on the view, so each property is reapplied only when the badge's value differs, which keeps
 * repeated binding of an unchanged badge cheap.
 */
package com.garlemex.uikit.widgets.labels;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import unnamed.Badge;
import androidx.core.content.res.ResourcesCompat;
import androidx.appcompat.content.res.AppCompatResources;

/**
 * {@link android.widget.TextView} that can be used with a {@link Badge}
 */
public class LabelView extends AppCompatTextView {
    /**
     * Kept so a later tint can be applied to the drawable set as background.
     */
    private Drawable background;
    /**
     * Pixel offsets resolved from the badge's dimension resources.
     */
    private int verticalPadding = 0, horizontalPadding = 0;
    private int textColorRes = 0;
    private int drawableRes = 0;
    private int textAppearanceRes = 0,
            backgroundRes = 0,
            backgroundTint = 0;

    private CharSequence text = null;
    /**
     * -1 means the text came from the badge's CharSequence rather than from a string resource.
     */
    private int textRes = -1;

    public LabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Binds a {@link Badge} to a {@link LabelView}
     */
    public static void bindModel(LabelView view, Badge badge) {
        if (badge == null) return;
        Context context = view.getContext();
        Resources resources = view.getResources();
        int verticalPaddingRes = badge.verticalPadding;
        int horizontalPaddingRes = badge.horizontalPadding;

        if (view.verticalPadding != verticalPaddingRes || view.horizontalPadding != horizontalPaddingRes) {
            view.verticalPadding = resources.getDimensionPixelOffset(verticalPaddingRes);
            view.horizontalPadding = resources.getDimensionPixelOffset(horizontalPaddingRes);
            if (badge.hasStartPadding) {
                view.setPadding(view.horizontalPadding, view.verticalPadding, view.horizontalPadding, view.verticalPadding);
            } else {
                // Without start padding the start side is 0 and the other sides use the resolved
                // offsets.
                view.setPadding(0, view.verticalPadding, view.horizontalPadding, view.verticalPadding);
            }
        }

        final int textRes = badge.textRes;
        // A resource id wins over the CharSequence; text is cleared so a later switch to a plain
        // string is detected as a change.
        if (textRes != -1 && textRes != view.textRes) {
            view.textRes = textRes;
            view.text = null;
            view.setText(view.textRes);
        } else {
            final CharSequence text = badge.text;
            // For example a badge with textRes -1 and text "New" on a view last bound with a
            // resource sets "New" and stores -1.
            if (view.textRes != textRes || !TextUtils.equals(view.text, text)) {
                view.textRes = textRes;
                view.text = text;
                view.setText(text);
            }
        }

        final int textAppearanceRes = badge.textAppearance;
        if (view.textAppearanceRes != textAppearanceRes) {
            view.textAppearanceRes = textAppearanceRes;
            view.setTextAppearance(context, view.textAppearanceRes);
        }

        final int textColorRes = badge.textColor;
        if (view.textColorRes != textColorRes) {
            view.textColorRes = textColorRes;
            // The overload taking a theme argument exists from API 23 on; older versions use the
            // one without it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                view.setTextColor(resources.getColorStateList(view.textColorRes, null));
            } else {
                view.setTextColor(resources.getColorStateList(view.textColorRes));
            }
        }

        final int backgroundResValue = badge.background;
        if (view.backgroundRes != backgroundResValue) {
            view.backgroundRes = backgroundResValue;
            view.background = AppCompatResources.getDrawable(context, view.backgroundRes);
            view.setBackground(view.background);
            // Reset so the tint below is applied to the new drawable whenever the badge's tint is
            // nonzero.
            view.backgroundTint = 0;
        }

        final int tint = badge.backgroundTint;
        if (view.backgroundTint != tint && view.background != null) {
            view.backgroundTint = tint;
            // -1 removes the tint; mutate keeps the filter from changing other drawables that
            // share the same state.
            if (view.backgroundTint == -1) {
                view.background.mutate().clearColorFilter();
            } else {
                view.background.mutate().setColorFilter(ResourcesCompat.getColor(resources, view.backgroundTint, null), PorterDuff.Mode.SRC_IN);
            }
        }

        final int drawable = badge.drawableEnd;
        if (view.drawableRes != drawable) {
            view.drawableRes = drawable;
            if (view.drawableRes != 0) {
                view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, AppCompatResources.getDrawable(context, drawable), null);
                // The gap between text and drawable reuses the vertical padding.
                view.setCompoundDrawablePadding(view.verticalPadding);
            } else {
                view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
                view.setCompoundDrawablePadding(0);
            }
        }
    }

}
