/*
 * Base for the user cell binding: it holds the included CellWithUserBinding and the current
 * CellWithUserItem, declares 2 local observable fields to ViewDataBinding, and requires subclasses
 * to supply setItem.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class UserCellBindingBase extends ViewDataBinding {

    public final CellWithUserBinding content;
    protected CellWithUserItem item;

    protected UserCellBindingBase(DataBindingComponent bindingComponent, View root, CellWithUserBinding content) {
        super(bindingComponent, root, 2);
        this.content = content;
        // registers the included layout's binding
        setContainedBinding(this.content);
    }

    public abstract void setItem(CellWithUserItem Item);
}
