/*
 * Abstract parent for a binding whose root includes one CellWithNumberBaseBinding child. The
 * constructor reserves two observable field slots, keeps the child in model and registers it as
 * contained, and subclasses define setItem.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class LegacyCellBindingBase
        extends ViewDataBinding {
    protected LegacyNumberCell item;
    public final CellWithNumberBaseBinding model;

    protected LegacyCellBindingBase(DataBindingComponent paramDataBindingComponent, View paramView, CellWithNumberBaseBinding paramCellWithNumberBaseBinding) {
        super(paramDataBindingComponent, paramView, 2);
        this.model = paramCellWithNumberBaseBinding;
        setContainedBinding(this.model);
    }

    public abstract void setItem(LegacyNumberCell paramLegacyNumberCell);
}
