/*
 * A PopupWindow that reads the overlapAnchor and popupBackground style attributes and makes
 * overlapAnchor work on every API level. From API 21 the flag is handed to PopupWindowCompat;
 * below 21 it is kept in a field and emulated by shifting the vertical offset in both
 * showAsDropDown overloads and in update.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.R;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.widget.PopupWindowCompat;

final class CompatPopupWindow extends PopupWindow {
    /**
     * Computed once in the static block; decides whether overlap is emulated here or left to the
     * platform.
     */
    private static final boolean belowApi21;
    /**
     * Only read below API 21; stays false when the attribute is absent.
     */
    private boolean overlapAnchor;

    public CompatPopupWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        TintTypedArray tintTypedArray = TintTypedArray.obtainStyledAttributes(context, attrs, R.styleable.PopupWindow,
                defStyleAttr, defStyleRes);
        if (tintTypedArray.hasValue(R.styleable.PopupWindow_overlapAnchor)) {
            boolean boolValue = tintTypedArray.getBoolean(R.styleable.PopupWindow_overlapAnchor, false);
            if (belowApi21) {
                overlapAnchor = boolValue;
            } else {
                PopupWindowCompat.setOverlapAnchor(this, boolValue);
            }
        }
        setBackgroundDrawable(tintTypedArray.getDrawable(R.styleable.PopupWindow_android_popupBackground));
        // Recycled last, after every attribute has been read; the array must not be used
        // afterwards.
        tintTypedArray.recycle();
    }

    @Override
    public final void showAsDropDown(View anchor, int xoff, int yoff) {
        int initialYOffset = yoff;

        // Moving the popup up by the anchor's height puts its top on the anchor's top, e.g. yoff
        // 10 with a 48 px tall anchor becomes -38.
        if (belowApi21 && overlapAnchor) {
            initialYOffset -= anchor.getHeight();
        }

        super.showAsDropDown(anchor, xoff, initialYOffset);
    }

    @Override
    public final void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        int initialYOffset = yoff;

        if (belowApi21 && overlapAnchor) {
            initialYOffset -= anchor.getHeight();
        }

        super.showAsDropDown(anchor, xoff, initialYOffset, gravity);
    }

    @Override
    public final void update(View anchor, int xoff, int yoff, int width, int height) {
        int initialYOffset = yoff;

        if (belowApi21 && overlapAnchor) {
            initialYOffset -= anchor.getHeight();
        }

        super.update(anchor, xoff, initialYOffset, width, height);
    }

    static {
        belowApi21 = Build.VERSION.SDK_INT < 21;
    }
}
