/*
 * Base for the download-action brick binding: it holds the bound model and the included inner
 * binding, and declares the model setter that the concrete binding implements.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class BrickCellWithDownloadActionBindingBase extends ViewDataBinding {

    // DATA BINDING FIELDS
    protected CellWithDownloadActionItem cellModel;

    // VIEW BINDING
    public final CellWithDownloadBinding binding;

    protected BrickCellWithDownloadActionBindingBase(DataBindingComponent bindingComponent, View root, CellWithDownloadBinding binding) {
        // Reserves two observable slots, matching localFieldIds 0 and 1 in the subclass.
        super(bindingComponent, root, 2);
        this.binding = binding;
        this.setContainedBinding(this.binding);
    }

    public abstract void setCellModel(CellWithDownloadActionItem cellWithToggleButtonViewModel);
}
