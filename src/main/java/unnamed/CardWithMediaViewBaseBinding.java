package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of a media card wrapped in a frame: the included card_with_media_view content and the
 * view model they show.
 */
public abstract class CardWithMediaViewBaseBinding extends ViewDataBinding {

    // views
    public final MediaCardBinding mContent;
    protected CardWithMediaViewModel mItem;

    protected CardWithMediaViewBaseBinding(DataBindingComponent bindingComponent, View root_, MediaCardBinding Content) {
        // 2 local field ids, handled by the subclass: 0 for the item, 1 for the cover.
        super(bindingComponent, root_, 2);
        this.mContent = Content;
        setContainedBinding(this.mContent);
    }

    public abstract void setItem(CardWithMediaViewModel Item);
}
