/*
 * Abstract base for a binding with an image view and a title view; it keeps a NoStationsFoundBrick
 * model and reserves one observable field slot in ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class CardBaseBinding extends ViewDataBinding {


    protected NoStationsFoundBrick model;
    public final AppCompatImageView imageView;
    public final AppCompatTextView titleView;

    protected CardBaseBinding(DataBindingComponent bindingComponent, View root, AppCompatImageView imageView, AppCompatTextView titleView) {
        super(bindingComponent, root, 1);
        this.imageView = imageView;
        this.titleView = titleView;
    }

}
