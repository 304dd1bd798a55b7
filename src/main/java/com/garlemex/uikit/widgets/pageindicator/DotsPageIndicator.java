/*
 * Draws a row of filled circles, one per page in the adapter of an attached ViewPager, centred in
 * the view, with the pager's current item drawn in the highlight colour. The colours, spacing and
 * radius are read at construction from XML attributes, or from resource defaults, and set on two
 * Paints. Nothing is drawn until setViewPager is called. From then on, each page selection calls
 * invalidate, and onDraw reads the adapter count and current item again.
 */
package com.garlemex.uikit.widgets.pageindicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.garlemex.uikit.widgets.R;

import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.ViewUtils;

public class DotsPageIndicator extends View implements ViewPager.OnPageChangeListener {

    private final Paint unselectedPaint = new Paint();

    private final Paint selectedPaint = new Paint();

    private ViewPager pager;

    /**
     * These are in pixels. dotSpacing is the distance between the centres of two dots, not the gap
     * between their edges.
     */
    private float dotSpacing;
    private float dotRadius;
    private boolean reverseLayout = false;

    public DotsPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);

        int unselectedColor, selectedColor;
        // When the view is built in code with no attributes, all four values come from the
        // resource defaults.
        if (attrs != null) {
            TypedArray styledAttrs = context.getTheme()
                    .obtainStyledAttributes(attrs, R.styleable.DotsPageIndicator, 0, 0);
            try {
                unselectedColor = styledAttrs.getColor(R.styleable.DotsPageIndicator_dotcolor,
                        ContextCompat.getColor(context, R.color.default_dot_color));
                selectedColor =
                        styledAttrs.getColor(R.styleable.DotsPageIndicator_dotcolor_highlight,
                                ContextCompat.getColor(context, R.color.default_dot_highlighted_color));
                dotSpacing = styledAttrs.getDimension(R.styleable.DotsPageIndicator_dotspacing,
                        context.getResources().getDimension(R.dimen.default_dot_spacing));
                dotRadius = styledAttrs.getDimension(R.styleable.DotsPageIndicator_dotradius,
                        context.getResources().getDimension(R.dimen.default_dot_radius));
            } finally {
                // This is in a finally block, so the TypedArray is recycled even when an attribute
                // lookup throws.
                styledAttrs.recycle();
            }
        } else {
            unselectedColor = ContextCompat.getColor(context, R.color.default_dot_color);
            selectedColor = ContextCompat.getColor(context, R.color.default_dot_highlighted_color);
            dotSpacing = context.getResources().getDimension(R.dimen.default_dot_spacing);
            dotRadius = context.getResources().getDimension(R.dimen.default_dot_radius);
        }

        initPaint(unselectedPaint, unselectedColor, Paint.Style.FILL);
        initPaint(selectedPaint, selectedColor, Paint.Style.FILL);
    }

    /**
     * Shows the pages of the given pager and redraws when one is selected.
     */
    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        // Registering here makes onPageSelected trigger a redraw, so the highlight follows the
        // pager.
        pager.addOnPageChangeListener(this);
        invalidate();
    }

    private static void initPaint(Paint paint, int color, Paint.Style style) {
        paint.setStyle(style);
        paint.setAntiAlias(true);
        paint.setColor(color);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // An empty adapter passes this check but gets a count of 0, so the loop draws nothing.
        if (pager == null || pager.getAdapter() == null) {
            return;
        }
        int dotCount = pager.getAdapter().getCount();
        int currentPosition = pager.getCurrentItem();

        if (reverseLayout && ViewUtils.isLayoutRtl(this)) {
            // This mirrors the index. With 5 dots, position 1 becomes 5 - 1 - 1 = 3.
            currentPosition = (dotCount - currentPosition) - 1;
        }

        for (int i = 0; i < dotCount; i++) {
            // The row is centred horizontally. getWidth() / 2 is integer division, so a width of
            // 301 gives 150. With width 300, spacing 20 and 5 dots, the half span is 40, the start
            // is 110, and the dots fall at 110, 130, 150, 170 and 190.
            float startOfCrdsPos = ((getWidth() / 2));
            float spacesFirstItemPos = (dotSpacing * (dotCount - 1)) / 2;
            float startPos = startOfCrdsPos - spacesFirstItemPos;
            float offsetRealPos = dotSpacing * i;
            float dotCenterPositionX = startPos + offsetRealPos;
            float dotCenterPositionY = (getHeight() / 2);
            canvas.drawCircle(
                    dotCenterPositionX, dotCenterPositionY, dotRadius,
                    (i == currentPosition) ? selectedPaint : unselectedPaint);
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Nothing to do
    }

    @Override
    public final void onPageSelected(int position) {
        invalidate();
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        // Nothing to do
    }
}
