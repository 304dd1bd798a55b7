/*
 * Extends the numbered cell with a subtitle and a fixed row height. onMeasure replaces the height
 * spec with an exact item_cover_size. applyUiState swaps the equalizer and the number using GONE
 * rather than INVISIBLE, and adds the subtitle accent span in state 2.
 */
package com.garlemex.uikit.cells;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.garlemex.uikit.widgets.layouts.ItemTextLayout;

/**
 * Instance of cell with a number view, an equalizer and a subtitle.
 */
public class LegacyCellWithNumberAndArrowView extends LegacyCellWithNumberView {

    /** Subtitle */
    private ItemTextLayout subtitleLayout;
    /**
     * Cell number
     */
    private AppCompatTextView numberView2;

    public LegacyCellWithNumberAndArrowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // **************************** VIEW **********************************//

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        subtitleLayout = (ItemTextLayout) findViewById(R.id.cell_subtitle);
        // Looks up the same cell_number id that the parent binds to numberView, so after inflation
        // both fields reach the same view.
        numberView2 = (AppCompatTextView) findViewById(R.id.cell_number);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Whatever height the parent layout offers, the cell measures at exactly item_cover_size
        // pixels; the width spec passes through unchanged.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(context.getResources().getDimensionPixelSize(R.dimen.item_cover_size), MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Set the state to display (i.e. IDLE, PLAYING, BUFFERING, ...).
     *
     * @param state the state of the view.
     */
    @Override
    public final void applyUiState(int state) {

        // GONE removes the hidden view from layout, so the number and the equalizer never both
        // hold space. The parent's INVISIBLE-based version is not called.
        switch (state) {

            case 0:

                equalizerView.setVisibility(View.VISIBLE);
                numberView2.setVisibility(View.GONE);
                placeholderDrawable.pause();
                subtitleLayout.removeForegroundSpan();
                break;

            case 2:

                equalizerView.setVisibility(View.VISIBLE);
                numberView2.setVisibility(View.GONE);
                placeholderDrawable.start();
                subtitleLayout.setForegroundSpan(accentSpan);
                break;

            default:

                equalizerView.setVisibility(View.GONE);
                numberView2.setVisibility(View.VISIBLE);
                placeholderDrawable.stop();
                subtitleLayout.removeForegroundSpan();
                break;
        }
    }

}
