/*
 * Base for the duration-and-heard-status brick binding: it stores the model, holds the included
 * DurationHeardStatusCellBinding and declares the model setter that subclasses implement.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class CellBindingBase extends ViewDataBinding {


    // DATA BINDING FIELDS
    protected CellWithDurationHeardStatusItem cellModel;

    // VIEW BINDING
    public final DurationHeardStatusCellBinding binding;

    protected CellBindingBase(DataBindingComponent bindingComponent, View root, DurationHeardStatusCellBinding binding) {
        // Two observable slots, for localFieldIds 0 and 1.
        super(bindingComponent, root, 2);
        this.binding = binding;
        this.setContainedBinding(this.binding);
    }

    public abstract void setCellModel(CellWithDurationHeardStatusItem cellWithDurationHeardStatusViewModel);
}
