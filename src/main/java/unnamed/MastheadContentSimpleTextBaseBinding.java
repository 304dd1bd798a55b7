/*
 * Abstract binding holder for the simple-text masthead content. It keeps the text view and
 * guideline as public fields, plus a LabelItem view model for the subclass to bind, and watches no
 * observable fields.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class MastheadContentSimpleTextBaseBinding extends ViewDataBinding {

    protected LabelItem viewModel;
    public final TextView textView;
    public final Guideline guideline;

    protected MastheadContentSimpleTextBaseBinding(DataBindingComponent bindingComponent, View root, TextView textView, Guideline guideline) {
        super(bindingComponent, root, 0
        );
        this.textView = textView;
        this.guideline = guideline;
    }
}
