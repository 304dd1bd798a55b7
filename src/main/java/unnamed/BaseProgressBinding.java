/*
 * Holds only the progress bar view and has no model, so it reserves zero observable slots and
 * ProgressBinding never registers for or receives field changes.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class BaseProgressBinding extends ViewDataBinding {
    public final ProgressBar progressBar;
    protected BaseProgressBinding(DataBindingComponent _bindingComponent, View _root, ProgressBar progressBar) {
        super(_bindingComponent, _root, 0);
        this.progressBar = progressBar;
    }
}
