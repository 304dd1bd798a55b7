/*
 * Holds an image view, a text view and the FavHeaderBrick model for FavoriteButtonBinding. The
 * views come in through the constructor, and the single observable slot passed to ViewDataBinding
 * is the one the subclass registers the model in.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class BaseImageTextBinding extends ViewDataBinding {
    public final AppCompatImageView image;
    public final AppCompatTextView text;
    protected FavHeaderBrick model;
    protected BaseImageTextBinding(DataBindingComponent _bindingComponent, View _root, AppCompatImageView image, AppCompatTextView text) {
        super(_bindingComponent, _root, 1);
        this.image = image;
        this.text = text;
    }
}
