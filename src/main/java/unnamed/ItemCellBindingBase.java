/*
 * Base binding that holds the included LegacyCellWithCoverBinding and the current
 * BrickLegacyCoverCell; it reserves 2 local observable fields with ViewDataBinding and leaves
 * setItem to subclasses.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class ItemCellBindingBase extends ViewDataBinding {

    public final LegacyCellWithCoverBinding content;
    protected BrickLegacyCoverCell item;

    protected ItemCellBindingBase(DataBindingComponent bindingComponent, View root, LegacyCellWithCoverBinding content) {
        super(bindingComponent, root, 2);
        this.content = content;
        // registers the included layout's binding
        setContainedBinding(this.content);
    }

    public abstract void setItem(BrickLegacyCoverCell Item);
}
