/*
 * Abstract base holding the text, description and view-model variables for the go-to binding, with
 * no observable fields tracked.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class GoToBaseBinding extends ViewDataBinding {
    protected String text;
    protected String description;
    protected BrickViewModel viewModel;

    protected GoToBaseBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

}
