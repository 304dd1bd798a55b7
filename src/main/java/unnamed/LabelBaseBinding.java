/*
 * Abstract base for a binding with a single text view; it holds the UserBrick model and reserves
 * one observable field slot for ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class LabelBaseBinding extends ViewDataBinding {


    protected UserBrick model;
    public final AppCompatTextView textView;

    protected LabelBaseBinding(DataBindingComponent bindingComponent, View root, AppCompatTextView textView) {
        super(bindingComponent, root, 1);
        this.textView = textView;
    }

}
