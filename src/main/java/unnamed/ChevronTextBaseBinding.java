/*
 * Abstract data-binding base holding the text and chevron views plus the text and view-model
 * variables that the subclass sets and binds; passing 0 to the superclass means no observable
 * fields are tracked.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ChevronTextBaseBinding extends ViewDataBinding {
    public final AppCompatTextView textView;
    public final AppCompatImageView chevronIcon;
    protected String text;
    protected BrickViewModel viewModel;

    protected ChevronTextBaseBinding(DataBindingComponent bindingComponent, View root, AppCompatTextView textView, AppCompatImageView chevronIcon) {
        super(bindingComponent, root, 0);
        this.textView = textView;
        this.chevronIcon = chevronIcon;
    }

}
