package com.garlemex.uikit.widgets.viewall;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The "view all" link of a section: a clickable text (GoToBinding sets its text, description and
 * click listener).
 */
public class GoToView extends AppCompatTextView {
    public GoToView(Context context) {
        super(context);
    }

    public GoToView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoToView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
