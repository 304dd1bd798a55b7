/*
 * Abstract parent for the number-and-arrow binding. It reserves two observable field slots, keeps
 * the included NumberArrowCellBinding in model and registers it as a contained child binding, and
 * subclasses implement setItem for the cell.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class LegacyCellWithNumberAndArrowViewBindingBase
        extends ViewDataBinding {
    protected LegacyNumberAndArrowCell item;
    public final NumberArrowCellBinding model;

    protected LegacyCellWithNumberAndArrowViewBindingBase(DataBindingComponent paramDataBindingComponent, View paramView, NumberArrowCellBinding paramNumberArrowCellBinding) {
        super(paramDataBindingComponent, paramView, 2);
        this.model = paramNumberArrowCellBinding;
        setContainedBinding(this.model);
    }

    public abstract void setItem(LegacyNumberAndArrowCell paramLegacyNumberAndArrowCell);
}
