/*
 * Base for the image-with-overlay binding: it holds the image view and three variables, a
 * MediaItem2, a ColorCallback and a Boolean overlay switch, which the subclass passes together to
 * an image loader.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class ImageOverlayBinding extends ViewDataBinding {
    // variables
    protected ColorCallback imageListener;

    protected MediaItem2 imageModel;

    protected Boolean showOverlay;

    public final AppCompatImageView image;

    protected ImageOverlayBinding(DataBindingComponent handle, View root,
                                  AppCompatImageView image) {
        super(handle, root, 0);
        this.image = image;
    }

}
