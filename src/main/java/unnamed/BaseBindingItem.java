/*
 * Observable item that can stand alone as a one-item brick in a brick list.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.BaseObservable;

public abstract class BaseBindingItem<Binding extends ViewDataBinding, B extends BaseBindingItem<Binding, B>>
        extends BaseObservable implements BindingItem<Binding, B> {

    public Brick asBrick() {
        // Wraps this item in a SingleBrick, so it takes one position and uses BrickStyle.DEFAULT.
        return (Brick)SingleBrick.of((BindingItem)this);
    }

    /**
     * This item alone, as the brick list that LegoData takes.
     */
    public java.util.List<Brick> toBrickset() {
        return java.util.Collections.singletonList(asBrick());
    }
}
