/*
 * Base for the heard-status cell binding: it holds the included HeardStatusCellBinding2 and the
 * current item, and passes 2 to ViewDataBinding as the number of local observable fields, matching
 * the local ids 0 and 1 the subclass handles.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class HeardStatusCellBindingBase extends ViewDataBinding {

    public final HeardStatusCellBinding2 content;
    protected CellWithHeardStatusItem item;

    protected HeardStatusCellBindingBase(DataBindingComponent bindingComponent, View root, HeardStatusCellBinding2 content) {
        super(bindingComponent, root, 2);
        this.content = content;
        // registers the included layout's binding
        setContainedBinding(this.content);
    }

    public abstract void setItem(CellWithHeardStatusItem Item);
}
