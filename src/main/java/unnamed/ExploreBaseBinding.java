/*
 * Holds the shared view fields and the observable EmptyStationBrick model for the explore item
 * layout; ExploreItemBinding supplies the views and does the binding work.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ExploreBaseBinding extends ViewDataBinding {
    public final AppCompatImageView iconView;

    /**
     * Set through setVariable in the subclass; null until then.
     */
    protected EmptyStationBrick model;
    public final LinearLayout contentLayout;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;

    protected ExploreBaseBinding(DataBindingComponent bindingComponent, View view, AppCompatTextView appCompatTextView, AppCompatImageView appCompatImageView, LinearLayout linearLayout, AppCompatTextView appCompatTextView2) {
        // The 1 declares one observed local field, slot 0, which the subclass uses for the model.
        super(bindingComponent, view, 1);
        this.titleText = appCompatTextView;
        this.iconView = appCompatImageView;
        this.contentLayout = linearLayout;
        this.subtitleText = appCompatTextView2;
    }
}
