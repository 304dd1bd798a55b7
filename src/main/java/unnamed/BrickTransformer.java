/*
 * Turns a brick's style into another style; BrickWrapper applies it once, when the wrapper is
 * built.
 */
package unnamed;

public interface BrickTransformer {

    BrickStyle transform(BrickStyle style);

    final class StyleTransformer implements BrickTransformer {
        private final boolean visible;

        @Override
        public final BrickStyle transform(BrickStyle style) {
            BrickStyle.Builder builder = new BrickStyle.Builder();
            builder.showTop = style.showTop;
            builder.showBottom = style.showBottom;
            builder.spanSize = style.spanSize;
            builder.spanCount = style.spanCount;
            builder.gap = style.gap;
            builder.divider = style.divider;
            // These overwrite the copied span count and gap with columns and rows, both 1, and
            // showTop with visible, so only showBottom, spanSize and divider keep the input's
            // values.
            builder.spanCount = columns;
            builder.gap = rows;
            builder.showTop = this.visible;
            return builder.build();
        }

        public StyleTransformer(boolean visible) {
            this.visible = visible;
            this.columns = 1;
            this.rows = 1;
        }

        private final int columns;

        private final int rows;
    }
}
