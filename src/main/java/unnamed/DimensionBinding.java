/*
 * Data binding base that stores a dimension resource id for its subclass to apply; it registers no
 * observable fields.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DimensionBinding
extends ViewDataBinding {
    protected int dimensionId;

    protected DimensionBinding(DataBindingComponent dataBindingComponent, View view) {
        super(dataBindingComponent, view, 0);
    }
}
