/*
 * Base for a binding over an icon and a text label, whose four label properties are set through
 * abstract setters; the subclass stores each value and reapplies only what changed. The subclass
 * applies textColor as a color value, not a resource id, and textSize as a size in pixels.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class TextImageBinding extends ViewDataBinding {
    // variables
    protected CharSequence text;

    protected int maxLines;

    protected int textColor;

    protected float textSize;

    public final AppCompatImageView icon;
    public final AppCompatTextView label;

    protected TextImageBinding(DataBindingComponent handle, View root,
                               AppCompatImageView icon, AppCompatTextView label) {
        super(handle, root, 0);
        this.icon = icon;
        this.label = label;
    }

    public abstract void setMaxLines(int maxLines);

    public abstract void setText(CharSequence text);

    public abstract void setTextColor(int textColor);

    public abstract void setTextSize(float textSize);

}
