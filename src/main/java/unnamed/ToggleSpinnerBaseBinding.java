/*
 * Abstract binding base for a switch, a container and a spinner, with a DownloadFilterSortBrick as
 * its view model, which subclasses must accept through setViewModel.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Spinner;

import androidx.databinding.ViewDataBinding;

import com.garlemex.uikit.widgets.views.LeftSwitch;
import androidx.databinding.DataBindingComponent;

public abstract class ToggleSpinnerBaseBinding extends ViewDataBinding {

    protected DownloadFilterSortBrick viewModel;

    public final LeftSwitch leftSwitch;

    public final FrameLayout container;

    public final Spinner spinner;

    protected ToggleSpinnerBaseBinding(DataBindingComponent bindingComponent, View root, LeftSwitch leftSwitch, FrameLayout container, Spinner spinner) {
        // Unlike the other bindings here, it declares 1 local observable field for a subclass to
        // track.
        super(bindingComponent, root, 1);
        this.leftSwitch = leftSwitch;
        this.container = container;
        this.spinner = spinner;
    }

    public abstract void setViewModel(DownloadFilterSortBrick viewModel);


}
