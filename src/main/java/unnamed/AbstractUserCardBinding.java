/*
 * Declares the binding shape for a card showing a user: a subclass passes in the card, image and
 * two text views, and implements one setter per bound value, whose values it keeps in the
 * protected fields below. The zero passed to the superclass means no observable fields are
 * tracked, so updates come only through the setters.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.garlemex.uikit.cards.CardWithUserView;
import com.garlemex.uikit.widgets.views.ForegroundImageView;
import androidx.databinding.DataBindingComponent;

public abstract class AbstractUserCardBinding extends ViewDataBinding {
    public final CardWithUserView cardView;
    public final ForegroundImageView imageView;
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;

    protected Tuple item;
    protected StreamRequest image;
    protected Condition2 longClickAction;
    protected CharSequence contentDescription;
    protected int position;
    protected CharSequence subtitle;
    protected int mode;
    protected CharSequence title;

    /**
     * Views are matched by parameter position; titleView and subtitleView share a type, so
     * swapping them compiles but shows each text in the other view.
     */
    protected AbstractUserCardBinding(DataBindingComponent bindingComponent, View root,
                                      CardWithUserView cardView,
                                      ForegroundImageView imageView,
                                      AppCompatTextView titleView,
                                      AppCompatTextView subtitleView) {
        super(bindingComponent, root, 0);
        this.cardView = cardView;
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setLongClickAction(Condition2 longClickAction);

    public abstract void setSubtitle(CharSequence subtitle);

    public abstract void setPosition(int position);

    public abstract void setContentDescription(CharSequence contentDescription);

    public abstract void setImage(StreamRequest image);

    public abstract void setMode(int mode);

    public abstract void setItem(Tuple item);

    public abstract void setTitle(CharSequence title);
}
