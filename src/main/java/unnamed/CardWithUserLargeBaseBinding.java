/*
 * Declares what large user card bindings share: an included AbstractLargeCardBinding kept as
 * mContent, the current view model in mItem, and an abstract setItem that subclasses implement.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class CardWithUserLargeBaseBinding extends ViewDataBinding {

    // views
    public final AbstractLargeCardBinding mContent;
    protected CardWithUserLargeViewModel mItem;

    protected CardWithUserLargeBaseBinding(DataBindingComponent bindingComponent, View root_, AbstractLargeCardBinding Content) {
        super(bindingComponent, root_, 2);
        this.mContent = Content;
        setContainedBinding(this.mContent);
    }
    public abstract void setItem(CardWithUserLargeViewModel Item);
}
