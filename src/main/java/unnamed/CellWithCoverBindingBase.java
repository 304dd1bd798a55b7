/*
 * Base that BrickCellWithCoverBinding extends: it owns the included CellWithCoverBinding2 and the
 * current CellWithCoverItem, which the subclass's setCellModel assigns.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class CellWithCoverBindingBase extends ViewDataBinding {
    protected CellWithCoverItem cellModel;
    public final CellWithCoverBinding2 binding;

    protected CellWithCoverBindingBase(DataBindingComponent bindingComponent, View root, CellWithCoverBinding2 binding) {
        // Allocates two observable slots; the subclass registers the model in slot 0.
        super(bindingComponent, root, 2);
        this.binding = binding;
        this.setContainedBinding(this.binding);
    }

    public abstract void setCellModel(CellWithCoverItem cellWithCoverViewModel);
}
