/*
 * Adds no behaviour of its own: both constructors pass straight to ViewPager, so it pages exactly
 * like a plain ViewPager.
 */
package com.garlemex.uikit.widgets.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the masthead carousel.
 */
public class RtlViewPager extends ViewPager {
    public RtlViewPager(Context context) {
        super(context);
    }

    public RtlViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
