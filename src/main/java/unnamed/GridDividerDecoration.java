/*
 * Draws background bands and divider lines for a grid RecyclerView, using the ItemDecorInfo that
 * GridSpanManager returns for each child. getItemOffsets turns span position and flags into
 * insets. onDraw paints each run of consecutive children that share a drawable as one full-width
 * band beneath the items, and onDrawOver strokes outlines or dividers on top according to bit
 * flags. Children without info get no offsets and are skipped when drawing. The Rect and RectF
 * fields are reused on every draw pass rather than allocated per call.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.core.view.ViewCompat;

/**
 * Decoration that can draw dividers used in {@link androidx.recyclerview.widget.GridLayoutManager} based lists
 */
public final class GridDividerDecoration extends RecyclerView.ItemDecoration {
    private final GridSpanManager spanManager;

    private final int inset;
    private final int dividerSize;
    private final int cornerRadius;
    private final int firstOffset;
    private final int lastOffset;
    private final Paint dividerPaint = new Paint();

    private final Rect bounds = new Rect();

    private final RectF roundRectBounds = new RectF();

    /**
     * Creates a new instance.
     *
     * @param spanManager A {@link GridSpanManager} instance used to get item info
     * @param inset Amount of pixels added at the top and bottom of each item
     * @param dividerSize The horizontal spacing between items and the divider indentation, in pixels
     */
    public GridDividerDecoration(GridSpanManager spanManager, int inset, int dividerSize) {
        this.spanManager = spanManager;
        this.inset = inset;
        this.dividerSize = dividerSize;

        this.cornerRadius = 0;
        this.firstOffset = 0;
        this.lastOffset = 0;
        dividerPaint.setStrokeWidth(0);
        dividerPaint.setStyle(Paint.Style.STROKE);
        dividerPaint.setAntiAlias(false);
        dividerPaint.setColor(0);
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        final ItemDecorInfo info = spanManager.getItemInfo(view);

        if (info == null) {
            return;
        }

        // First items get no offsets at all; the others share dividerSize across the row. With
        // dividerSize 16 and spanCount 2, the item at spanIndex 0 gets left 16 and right 8, and
        // the one at spanIndex 1 gets left 8 and right 16, so each outer edge gets 16 and the gap
        // between the two items is 8 + 8 = 16.
        final int baseInset = info.isFirst ? 0 : dividerSize;

        int left = info.isFirst ? 0 : baseInset - baseInset * info.spanIndex / info.spanCount;
        int right = info.isFirst ? 0 : baseInset * (info.spanIndex + info.spanSize) / info.spanCount;
        int top = info.isFirst ? 0 : this.inset;

        // Flag 16 adds firstOffset above the item and flag 8 adds lastOffset below it; the
        // constructor sets both offsets to 0.
        if (hasFlag(info.flags, 16)) top += firstOffset;

        int bottom = info.isFirst ? 0 : this.inset;

        if (hasFlag(info.flags, 8)) bottom += lastOffset;

        // Subtracting the parent's padding makes the horizontal offsets smaller by that amount, so
        // the item can reach into the padding area.
        if (!info.includePadding) {
            left -= parent.getPaddingLeft();
            right -= parent.getPaddingRight();
        }

        // In right-to-left layouts the computed left and right insets are swapped, so the
        // span-based spacing is mirrored.
        boolean isRtl = ViewUtils.isLayoutRtl(parent);
        outRect.set(isRtl ? right : left, top, isRtl ? left : right, bottom);
    }

    /**
     * Draws the background drawable of each run of consecutive items sharing the same drawable
     */
    @Override
    public final void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        final int childCount = parent.getChildCount();
        Drawable lastDrawable = null;
        // Bands always span the parent's full width; the loop only tracks their top and bottom as
        // it grows or restarts a band.
        bounds.set(parent.getLeft(), 0, parent.getRight(), 0);
        for (int i = 0; i < childCount; i++) {
            final View view = parent.getChildAt(i);
            final ItemDecorInfo info = spanManager.getItemInfo(view);

            if (info == null) {
                continue;
            }

            // The first child's band starts at 0 and the last child's band ends at the parent's
            // bottom, so bands cover the list's edges even where no child reaches them.
            int top = i == 0 ? 0 : parent.getLayoutManager().getDecoratedTop(view);
            int bottom = i == childCount - 1 ? parent.getBottom() : parent.getLayoutManager().getDecoratedBottom(view);

            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                top -= marginLayoutParams.topMargin;
                bottom += marginLayoutParams.bottomMargin;
            }

            Drawable drawable = info.drawable;
            // A child with the same drawable as the previous one extends the current band. A
            // different drawable first paints the finished band and then starts a new one, clamped
            // to the range from 0 to the parent's bottom. Children without info do not break a
            // run.
            if (drawable == lastDrawable) {
                bounds.top = Math.min(Math.max(0, top), bounds.top);
                bounds.bottom = Math.max(Math.min(bottom, parent.getBottom()), bounds.bottom);
            } else {
                drawSegment(canvas, bounds, lastDrawable);
                bounds.top = Math.max(0, top);
                bounds.bottom = Math.min(bottom, parent.getBottom());
                lastDrawable = drawable;
            }
        }

        // Inside the loop a band is painted only when the drawable changes, so the last open band
        // is painted here; a null drawable paints nothing.
        drawSegment(canvas, bounds, lastDrawable);

        super.onDraw(canvas, parent, state);
    }

    private static void drawSegment(Canvas canvas, Rect segmentBounds, Drawable drawable) {
        if (drawable == null) {
            return;
        }

        drawable.setBounds(segmentBounds);
        drawable.draw(canvas);
    }

    /**
     * Draws rounded outlines and divider lines according to the item flags
     */
    @Override
    public final void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        final int childCount = parent.getChildCount();
        int lastFlags = 0;
        for (int i = 0; i < childCount; i++) {
            final View view = parent.getChildAt(i);
            final ItemDecorInfo info = spanManager.getItemInfo(view);

            if (info == null)
                continue;

            final int flags = info.flags;
            // A child counts as the adapter's last item only when it is the last attached child
            // and its bottom is flush with the parent's bottom.
            final boolean isAdapterLastItem = i == childCount - 1 && view.getBottom() == parent.getBottom();
            // Flag 2 outlines the whole item with a rounded rectangle and takes precedence;
            // otherwise flag 1 draws dividers.
            if (hasFlag(flags, 2)) {
                roundRectBounds.set(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
                canvas.drawRoundRect(roundRectBounds, cornerRadius, cornerRadius, dividerPaint);
            } else if (hasFlag(flags, 1)) {
                // The last item only gets a divider when flag 64 is set
                if (isAdapterLastItem && !hasFlag(flags, 64)) {
                    continue;
                }

                // Flag 4 turns off indentation, so the divider runs to the parent's padding edges
                // instead of stopping dividerSize short of them.
                final boolean hasIndentation = !hasFlag(flags, 4);

                // With flag 32 a divider is also drawn above the item, but only when its flags
                // differ from the previous decorated child's flags, so a group of consecutive
                // items with identical flags gets one top divider.
                if (hasFlag(flags, 32) && flags != lastFlags) {
                    drawDivider(canvas, parent, view, false, hasFlag(flags, 16), hasIndentation);
                }
                drawDivider(canvas, parent, view, true, hasFlag(flags, 8), hasIndentation);
            }

            // Children without info and skipped last items do not update lastFlags.
            lastFlags = flags;
        }
    }

    private void drawDivider(Canvas canvas, RecyclerView parent, View child, boolean below, boolean hasPadding, boolean hasIndentation) {
        final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        final int left = parent.getLeft() + parent.getPaddingLeft() + (hasIndentation ? dividerSize : 0);
        final int right = parent.getRight() - parent.getPaddingRight() - (hasIndentation ? dividerSize : 0);
        // The line follows the child's margin and its rounded translationY, so it moves with the
        // item; when hasPadding is set, both the above and below positions add firstOffset.
        final int y = below ? child.getBottom() + params.bottomMargin + Math.round(ViewCompat.getTranslationY(child)) + (hasPadding ? firstOffset : 0) :
                child.getTop() + params.topMargin + Math.round(ViewCompat.getTranslationY(child)) + (hasPadding ? firstOffset : 0);

        canvas.drawLine(left, y, right, y, dividerPaint);
    }

    private static boolean hasFlag(int flags, int flag) {
        return (flags & flag) != 0;
    }
}
