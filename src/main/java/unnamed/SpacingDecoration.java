/*
 * Puts half of the given spacing on each side of every item and none above or below, so neighbours
 * end up one full spacing apart. Integer division drops an odd remainder: spacing 15 gives 7 per
 * side and 14 between items.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingDecoration extends RecyclerView.ItemDecoration {
    private final int bottom;
    private final int horizontalInset;
    private final int top;

    public SpacingDecoration(int spacing) {
        horizontalInset = spacing / 2;
        top = 0;
        bottom = 0;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(horizontalInset, top, horizontalInset, bottom);
    }
}
