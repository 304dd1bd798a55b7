/*
 * Abstract parent for the duration cell binding. It reserves two observable field slots, stores
 * the included DurationCellBinding in model and registers it as a contained child binding, and
 * subclasses implement setItem for a LegacyDurationHeardStatusCell.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class LegacyCellWithDurationHeardStatusViewBindingBase
        extends ViewDataBinding {
    protected LegacyDurationHeardStatusCell item;
    public final DurationCellBinding model;

    protected LegacyCellWithDurationHeardStatusViewBindingBase(DataBindingComponent paramDataBindingComponent, View paramView, DurationCellBinding paramDurationCellBinding) {
        super(paramDataBindingComponent, paramView, 2);
        this.model = paramDurationCellBinding;
        setContainedBinding(this.model);
    }

    public abstract void setItem(LegacyDurationHeardStatusCell paramLegacyDurationHeardStatusCell);
}
