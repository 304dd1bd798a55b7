/*
 * Abstract base that holds the arrow image, the label and the GenreBrick model that ArrowBinding
 * reads during binding. The 1 passed to ViewDataBinding reserves a single observable slot, which
 * setModel uses at index 0.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class BaseArrowBinding extends ViewDataBinding {
    public final AppCompatImageView image;
    public final AppCompatTextView label;
    protected GenreBrick model;
    protected BaseArrowBinding(DataBindingComponent _bindingComponent, View _root, AppCompatImageView image, AppCompatTextView label) {
        super(_bindingComponent, _root, 1);
        this.image = image;
        this.label = label;
    }
    public abstract void setModel(GenreBrick model);
}
