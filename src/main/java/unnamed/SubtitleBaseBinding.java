/*
 * Abstract base for a binding with one text view; it holds the VersionBrick model and reserves one
 * observable field slot for ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class SubtitleBaseBinding extends ViewDataBinding {


    protected VersionBrick model;
    public final AppCompatTextView textView;

    protected SubtitleBaseBinding(DataBindingComponent bindingComponent, View root, AppCompatTextView textView) {
        super(bindingComponent, root, 1);
        this.textView = textView;
    }

}
