package unnamed;

import androidx.databinding.ViewDataBinding;

public abstract class BaseBindingItem<Binding extends ViewDataBinding, B extends BaseBindingItem<Binding, B>>
        extends ir implements BindingItem<Binding, B> {

    /**
     * Wraps this item in a one-item SingleBrick carrying BrickStyle.DEFAULT.
     */
    public Brick asBrick() {
        return (Brick)SingleBrick.of((BindingItem)this);
    }
}
