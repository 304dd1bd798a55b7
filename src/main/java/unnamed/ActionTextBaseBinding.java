/*
 * Abstract base for a binding over one text view; it holds the bound SimpleItemBrick model and
 * tells ViewDataBinding it has one observable field slot.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class ActionTextBaseBinding extends ViewDataBinding {


    protected SimpleItemBrick model;
    public final AppCompatTextView textView;

    protected ActionTextBaseBinding(DataBindingComponent bindingComponent, View root, AppCompatTextView textView) {
        super(bindingComponent, root, 1);
        this.textView = textView;
    }

}
