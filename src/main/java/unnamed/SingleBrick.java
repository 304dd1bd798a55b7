/*
 * A brick of exactly one item, with the default style and nothing to reset.
 */
package unnamed;

public class SingleBrick<B extends BindingItem> implements Brick {

    private final B item;

    @Override
    public final BindingItem getItem(int position) {
        switch (position) {
            case 0:
                return (BindingItem)this.item;
            default:
                // Any offset other than 0 throws; BrickIndex asks only for offsets below getSize,
                // which is 1.
                throw new IllegalArgumentException("Position " + position + " out of bound, size = 1");
        }
    }

    @Override
    public final BrickStyle getStyle() {
        return BrickStyle.DEFAULT;
    }

    @Override
    public void reset() {
    }

    @Override
    public final int getSize() {
        return 1;
    }

    public static <B extends BindingItem> SingleBrick<B> of(B brick) {
        return new SingleBrick<>(brick);
    }

    /**
     * Protected so subclasses can extend it; other code builds instances through of.
     */
    protected SingleBrick(B bindingItem) {
        super();
        this.item = bindingItem;
    }
}
