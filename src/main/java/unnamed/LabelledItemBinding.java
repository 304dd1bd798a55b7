/*
 * Base binding for a labelled row with an icon and a primary and a secondary text view. It holds
 * the values the implementation binds: label, subtitle, content description, icon visibility and
 * an IntCallback item. The 0 passed up means no observable fields are registered, so only
 * setVariable marks changes.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class LabelledItemBinding
extends ViewDataBinding {
    protected CharSequence contentDescription;
    public final AppCompatImageView icon;
    protected CharSequence label;
    protected IntCallback item;
    public final AppCompatTextView primaryText;
    public final AppCompatTextView secondaryText;
    protected CharSequence subtitle;
    protected boolean visible;

    protected LabelledItemBinding(DataBindingComponent dataBindingComponent, View view, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        super(dataBindingComponent, view, 0);
        this.icon = appCompatImageView;
        this.primaryText = appCompatTextView;
        this.secondaryText = appCompatTextView2;
    }
}
