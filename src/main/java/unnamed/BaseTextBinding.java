/*
 * Holds a text view, a divider view and the HeaderPageBrick model, and declares setModel for
 * TextBinding to implement; one observable slot is reserved for registering that model.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class BaseTextBinding extends ViewDataBinding {
    public final TextView text;
    public final View divider;
    protected HeaderPageBrick model;
    protected BaseTextBinding(DataBindingComponent _bindingComponent, View _root, TextView text, View divider) {
        super(_bindingComponent, _root, 1);
        this.text = text;
        this.divider = divider;
    }
    public abstract void setModel(HeaderPageBrick model);
}
