/*
 * Base for the number cell binding: it keeps the included CellWithNumberBinding2 and the current
 * item, declares 2 local observable fields to ViewDataBinding, and leaves setItem to the subclass.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class NumberCellBindingBase extends ViewDataBinding {

    public final CellWithNumberBinding2 content;
    protected CellWithNumberItem item;

    protected NumberCellBindingBase(DataBindingComponent bindingComponent, View root, CellWithNumberBinding2 content) {
        super(bindingComponent, root, 2);
        this.content = content;
        // registers the included layout's binding
        setContainedBinding(this.content);
    }

    public abstract void setItem(CellWithNumberItem Item);
}
