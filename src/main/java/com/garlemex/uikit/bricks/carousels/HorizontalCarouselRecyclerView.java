/*
 * A horizontally scrolling RecyclerView meant to sit inside another RecyclerView. Its constructor
 * fills in defaults only where none were set, and a layout listener added on attach and removed on
 * detach keeps the view from shrinking as its content changes height.
 */
package com.garlemex.uikit.bricks.carousels;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewParent;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlemex.uikit.bricks.R;

import java.util.ArrayList;

import unnamed.NoChangeItemAnimator;
import androidx.recyclerview.widget.DefaultItemAnimator;

public class HorizontalCarouselRecyclerView extends RecyclerView {

    private int maxMeasuredHeight;
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

    public HorizontalCarouselRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.maxMeasuredHeight = 0;

        if (this.isNestedScrollingEnabled()) {
            this.setNestedScrollingEnabled(false);
        }

        // Only a missing or default animator is replaced; a custom animator set earlier is kept.
        if (this.getItemAnimator() == null || this.getItemAnimator() instanceof DefaultItemAnimator) {
            this.setItemAnimator(new NoChangeItemAnimator());
        }

        if (this.getLayoutManager() == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            // The layout manager prefetches three items when this list is nested and about to come
            // into view.
            layoutManager.setInitialPrefetchItemCount(3);
            this.setLayoutManager(layoutManager);
        }

        // keeps the tallest measured height as minimum height
        this.globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public final void onGlobalLayout() {
                int measuredHeight = getMeasuredHeight();
                // The height only moves upward: measuring 200, then 260, then 180 leaves the
                // minimum at 260, and maxMeasuredHeight is never reset, even across detach and
                // reattach.
                if (measuredHeight > maxMeasuredHeight) {
                    maxMeasuredHeight = measuredHeight;
                    setMinimumHeight(measuredHeight);
                }

            }
        };
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        ViewParent parent = this.getParent();
        // A limit of zero in the parent's pool for the view type with this layout's id means
        // detached carousels of that type are not kept for reuse.
        if (parent instanceof RecyclerView) {
            ((RecyclerView) parent).getRecycledViewPool().setMaxRecycledViews(R.layout.brick__horizontal_carousel, 0);
        }

        this.getViewTreeObserver().addOnGlobalLayoutListener(this.globalLayoutListener);
    }

    @Override
    public void onDetachedFromWindow() {
        this.getViewTreeObserver().removeOnGlobalLayoutListener(this.globalLayoutListener);
        super.onDetachedFromWindow();
    }
}
