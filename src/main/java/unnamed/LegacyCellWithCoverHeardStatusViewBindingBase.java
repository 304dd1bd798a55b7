/*
 * Abstract parent for the cover-and-heard-status binding. It reserves two observable field slots,
 * keeps the included LegacyCellWithCoverAndHeardStatusBinding in model and registers it as a
 * contained child binding, and concrete subclasses implement setItem for the cell type.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class LegacyCellWithCoverHeardStatusViewBindingBase
        extends ViewDataBinding {
    protected BrickLegacyCoverHeardStatusCell item;
    public final LegacyCellWithCoverAndHeardStatusBinding model;

    protected LegacyCellWithCoverHeardStatusViewBindingBase(DataBindingComponent paramDataBindingComponent, View paramView, LegacyCellWithCoverAndHeardStatusBinding paramCellWithCoverAndHeardStatusBinding) {
        super(paramDataBindingComponent, paramView, 2);
        this.model = paramCellWithCoverAndHeardStatusBinding;
        setContainedBinding(this.model);
    }

    public abstract void setItem(BrickLegacyCoverHeardStatusCell paramBrickLegacyCoverHeardStatusCell);
}
