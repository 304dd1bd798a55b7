/*
 * Declares what the user card bindings share: the included AbstractUserCardBinding kept as
 * mContent, the current view model in mItem, and an abstract setItem for the concrete binding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class CardWithUserBaseBinding extends ViewDataBinding {

    // views
    public final AbstractUserCardBinding mContent;
    protected CardWithUserViewModel mItem;

    protected CardWithUserBaseBinding(DataBindingComponent bindingComponent, View root_, AbstractUserCardBinding Content) {
        super(bindingComponent, root_, 2);
        this.mContent = Content;
        setContainedBinding(this.mContent);
    }
    public abstract void setItem(CardWithUserViewModel Item);
}
