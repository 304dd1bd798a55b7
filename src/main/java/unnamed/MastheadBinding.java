package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variable of the two-column masthead content (masthead_content_2_columns): a title and
 * subtitle in the first column, a label and caption in the second, filled from the model.
 */
public abstract class MastheadBinding extends ViewDataBinding {

    public final TextView title;
    public final TextView subtitle;
    public final Guideline horizontalGuideline;
    public final TextView label;
    public final TextView caption;
    public final View verticalSeparator;

    protected TextItem model;

    protected MastheadBinding(DataBindingComponent bindingComponent, View root, TextView title, TextView subtitle, Guideline horizontalGuideline, TextView label, TextView caption, View verticalSeparator) {
        // Nothing observed: the model is read when it is set and when a column is clicked.
        super(bindingComponent, root, 0);
        this.title = title;
        this.subtitle = subtitle;
        this.horizontalGuideline = horizontalGuideline;
        this.label = label;
        this.caption = caption;
        this.verticalSeparator = verticalSeparator;
    }
}
