package com.garlemex.uikit.widgets.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

/**
 * A switch whose label stands on its left, filling the row (download bars).
 */
public class LeftSwitch extends SwitchCompat {
    /**
     * Whether the switch can be used: ENABLED, or DISABLED (shown greyed out).
     */
    public enum State {
        ENABLED,
        DISABLED
    }

    public LeftSwitch(Context context) {
        super(context);
    }

    public LeftSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LeftSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static void bindText(LeftSwitch view, String text) {
        view.setText(text);
    }

    public static void bindChecked(LeftSwitch view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }

    public static void bindCheckedChangeListener(LeftSwitch view, CompoundButton.OnCheckedChangeListener listener) {
        view.setOnCheckedChangeListener(listener);
    }

    /**
     * A null state leaves the switch as it is.
     */
    public static void bindState(LeftSwitch view, State state) {
        if (state != null) {
            view.setEnabled(state == State.ENABLED);
        }
    }
}
