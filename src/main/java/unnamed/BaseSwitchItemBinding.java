/*
 * Declares the views of a consent switch row for data binding (a title, an expand label, a toggle
 * label, a switch and its top content area), plus the ConsentSwitchItem they display.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class BaseSwitchItemBinding extends ViewDataBinding {

    public final AppCompatTextView titleView;
    public final AppCompatTextView expandView;
    public final AppCompatTextView toggleView;
    public final SwitchCompat switchView;
    public final ConstraintLayout topContentLayout;

    /**
     * The bound item; the implementation observes it through the single slot reserved below.
     */
    protected ConsentSwitchItem item;

    protected BaseSwitchItemBinding(DataBindingComponent component,
                                        View view, AppCompatTextView titleView,
                                        AppCompatTextView expandView,
                                        AppCompatTextView toggleView,
                                        SwitchCompat switchView,
                                        ConstraintLayout topContentLayout) {
        // One observable slot, index 0, which the implementation fills with the item.
        super(component, view, 1);

        this.titleView = titleView;
        this.expandView = expandView;
        this.toggleView = toggleView;
        this.switchView = switchView;
        this.topContentLayout = topContentLayout;
    }
}
