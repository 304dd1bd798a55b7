/*
 * Declares what the large-corner media card bindings share: the included CardLargeCornerBinding
 * kept as mContent, the current view model in mItem, and an abstract setItem that the concrete
 * binding implements.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class CardWithMediaLargeCornerBaseBinding extends ViewDataBinding {

    // views
    public final CardLargeCornerBinding mContent;
    protected CardWithMediaLargeCornerViewModel mItem;

    protected CardWithMediaLargeCornerBaseBinding(DataBindingComponent bindingComponent, View root_, CardLargeCornerBinding Content) {
        super(bindingComponent, root_, 2);
        this.mContent = Content;
        setContainedBinding(this.mContent);
    }
    public abstract void setItem(CardWithMediaLargeCornerViewModel Item);
}
