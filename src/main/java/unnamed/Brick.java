/*
 * A run of consecutive items that share one style, read by offset.
 */
package unnamed;

public interface Brick {

    int getSize();

    BrickStyle getStyle();

    void reset();

    BindingItem getItem(int position);
}
