/*
 * Gives a brick another style while passing size, item lookup and reset through to the wrapped
 * brick. Use withStyle for a fixed style, or withTransformer to derive one.
 */
package unnamed;

public final class BrickWrapper implements Brick {
    private final Brick brick;

    private final BrickStyle style;

    @Override
    public final int getSize() {
        return this.brick.getSize();
    }

    @Override
    public final BindingItem getItem(int position) {
        return this.brick.getItem(position);
    }

    @Override
    public final BrickStyle getStyle() {
        return this.style;
    }

    @Override
    public final void reset() {
        this.brick.reset();
    }

    public static final BrickWrapper withTransformer(Brick brick, BrickTransformer tranformer) {
        return new BrickWrapper(brick, tranformer);
    }

    public static final BrickWrapper withStyle(Brick brick, BrickStyle style) {
        return new BrickWrapper(brick, style);
    }

    private BrickWrapper(Brick brick, BrickTransformer tranformer) {
        this.brick = brick;
        // The transformer runs once, on the wrapped brick's style as it is now, and its result is
        // returned by every later getStyle.
        this.style = tranformer.transform(this.brick.getStyle());
    }

    private BrickWrapper(Brick brick, BrickStyle style) {
        this.brick = brick;
        this.style = style;
    }
}
