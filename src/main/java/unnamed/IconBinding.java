/*
 * Base for the icon layout binding: a subclass reads the two protected variables and pushes them
 * into the single image view, and the 0 passed to ViewDataBinding means no observable fields are
 * tracked.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class IconBinding extends ViewDataBinding {
    // variables
    protected ColorCallback listener;
    protected NumericItem model;

    public final AppCompatImageView icon;

    protected IconBinding(DataBindingComponent handle, View root,
                          AppCompatImageView icon) {
        super(handle, root, 0);
        this.icon = icon;
    }

}
