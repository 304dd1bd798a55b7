package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Decoration information for a single item in a RecyclerView
 */
public final class ItemDecorInfo {

    // If false, the parent's padding is subtracted from the horizontal offsets.
    public boolean includePadding;
    public Drawable drawable;
    public boolean isFirst;
    public int flags;
    int spanCount;
    int spanIndex;
    int spanSize;

    public ItemDecorInfo() {
        reset();
    }

    /**
     * Restores the defaults of a single-span first item, which gets no offsets. Pooled instances
     * rely on this to drop every earlier value.
     */
    public final void reset() {
        flags = 0;
        isFirst = true;
        spanCount = 1;
        spanIndex = 0;
        spanSize = 1;
        drawable = null;
        includePadding = false;
    }

}
