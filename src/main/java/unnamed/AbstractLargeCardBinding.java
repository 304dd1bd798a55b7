/*
 * Declares the binding shape for a large card with cover art. Subclasses receive seven views
 * through the constructor, expose them as final public fields, and implement one setter per bound
 * value. The protected fields hold the values those setters store, so a subclass can read them
 * back when it applies them to the views. The zero passed to the superclass means no observable
 * fields are tracked, so changes arrive only through the setters.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.garlemex.uikit.cards.LargeCardWithCoverView;
import com.garlemex.uikit.widgets.labels.LabelView;
import com.garlemex.uikit.widgets.views.ForegroundImageView;
import com.garlemex.uikit.widgets.views.PlayButton;
import androidx.databinding.DataBindingComponent;

public abstract class AbstractLargeCardBinding extends ViewDataBinding {
    public final LargeCardWithCoverView cardView;
    public final AppCompatTextView titleView;
    public final ForegroundImageView imageView;
    public final LabelView labelView;
    public final PlayButton playButton;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView descriptionView;

    /**
     * Each field starts at the Java default (null, false or 0) until its setter runs, and a
     * subclass reads these rather than the views when it rebinds.
     */
    protected StreamRequest image;
    protected Marker mixState;
    protected Condition2 track;
    protected Tuple item;
    protected Badge badge;
    protected CharSequence title;
    protected boolean loading;
    protected int mode;
    protected CharSequence subtitle;
    protected int pinned;
    protected CharSequence description;
    protected int position;
    protected CharSequence summary;

    /**
     * The views arrive already resolved from the inflated root, matched by parameter position
     * only; passing two views of the same type in swapped order, such as two of the three text
     * views, still compiles but binds the wrong view.
     */
    protected AbstractLargeCardBinding(DataBindingComponent bindingComponent, View root,
                                       LargeCardWithCoverView cardView,
                                       AppCompatTextView titleView,
                                       ForegroundImageView imageView,
                                       LabelView labelView,
                                       PlayButton playButton,
                                       AppCompatTextView subtitleView,
                                       AppCompatTextView descriptionView) {
        super(bindingComponent, root, 0);
        this.cardView = cardView;
        this.titleView = titleView;
        this.imageView = imageView;
        this.labelView = labelView;
        this.playButton = playButton;
        this.subtitleView = subtitleView;
        this.descriptionView = descriptionView;
    }

    public abstract void setImage(StreamRequest image);

    public abstract void setMixState(Marker mixState);

    public abstract void setTrack(Condition2 track);

    public abstract void setItem(Tuple item);

    public abstract void setBadge(Badge badge);

    public abstract void setTitle(CharSequence title);

    public abstract void setLoading(boolean loading);

    public abstract void setMode(int mode);

    public abstract void setSubtitle(CharSequence subtitle);

    public abstract void setPinned(int pinned);

    public abstract void setDescription(CharSequence description);

    public abstract void setPosition(int position);

    public abstract void setSummary(CharSequence summary);
}
