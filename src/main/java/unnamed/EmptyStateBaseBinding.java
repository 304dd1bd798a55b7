/*
 * Holds the shared view fields and the observable EmptyTrackBrick model for the empty-state
 * layout; EmptyStateBinding supplies the views and does the binding work.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class EmptyStateBaseBinding extends ViewDataBinding {
    public final AppCompatImageView iconView;

    /**
     * Set through setVariable in the subclass; null until then.
     */
    protected EmptyTrackBrick model;
    public final AppCompatTextView primaryText;
    public final AppCompatTextView secondaryText;
    public final AppCompatTextView subText;

    protected EmptyStateBaseBinding(DataBindingComponent bindingComponent, View view, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3) {
        // The 1 declares one observed local field, slot 0, which the subclass uses for the model.
        super(bindingComponent, view, 1);
        this.iconView = appCompatImageView;
        this.primaryText = appCompatTextView;
        this.secondaryText = appCompatTextView2;
        this.subText = appCompatTextView3;
    }
}
