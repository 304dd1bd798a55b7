/*
 * Declares what the mix card bindings share: the included MixCardBinding kept as mContent, the
 * current view model in mItem, and an abstract setItem for the concrete binding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class CardWithMixBaseBinding extends ViewDataBinding {

    // views
    public final MixCardBinding mContent;
    protected CardWithMixViewModel mItem;

    protected CardWithMixBaseBinding(DataBindingComponent bindingComponent, View root_, MixCardBinding Content) {
        super(bindingComponent, root_, 2);
        this.mContent = Content;
        setContainedBinding(this.mContent);
    }
    public abstract void setItem(CardWithMixViewModel Item);
}
