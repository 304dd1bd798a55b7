/*
 * Keeps the image view and the ExploreStationBrick model that ClickableImageBinding fills and
 * reads, with one observable slot reserved in ViewDataBinding for that model.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class BaseImageBinding extends ViewDataBinding {
    public final AppCompatImageView image;
    protected ExploreStationBrick model;
    protected BaseImageBinding(DataBindingComponent _bindingComponent, View _root, AppCompatImageView image) {
        super(_bindingComponent, _root, 1);
        this.image = image;
    }
}
