/*
 * Visual settings for a brick: top and bottom visibility, span size and count, gap and divider.
 * Instances come only from Builder. Its fields start as defaults and can be set directly or
 * through its chained methods.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class BrickStyle {

    private BrickStyle(boolean showTop, boolean showBottom, int spanSize, int spanCount, int gap, Drawable divider) {
        this.showTop = showTop;
        this.showBottom = showBottom;
        this.spanSize = spanSize;
        this.spanCount = spanCount;
        this.gap = gap;
        this.divider = divider;
    }

    public boolean showTop;

    public boolean showBottom;

    public int spanSize;

    public int spanCount;

    public int gap;

    public Drawable divider;

    /**
     * Shared default: top and bottom shown, span count 1, gap 1, span size 0 and no divider. Its
     * fields are public and writable, so a change here shows in every brick that returns it.
     */
    public static final BrickStyle DEFAULT = (new BrickStyle.Builder()).build();

    public static final class Builder {
        public boolean showTop;

        public boolean showBottom;

        public int spanSize;

        public int spanCount;

        public int gap;

        public Drawable divider;

        public final BrickStyle.Builder hideTop() {
            this.showTop = false;
            return this;
        }


        public final BrickStyle.Builder spanCount(int count) {
            this.spanCount = count;
            return this;
        }

        public final BrickStyle.Builder resetGap() {
            this.gap = 1;
            return this;
        }

        public final BrickStyle build() {
            return new BrickStyle(this.showTop, this.showBottom, this.spanSize, this.spanCount, this.gap, this.divider);
        }

        public Builder() {
            this.showTop = true;
            this.showBottom = true;
            this.spanCount = 1;
            this.gap = 1;
        }
    }
}
