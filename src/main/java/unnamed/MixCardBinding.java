/*
 * Abstract data-binding holder for a mix card layout. It keeps final references to its seven views
 * and protected fields for the bound values, and it passes 0 local fields to ViewDataBinding, so
 * nothing observable is tracked. The abstract setters leave storage and view updates to a
 * subclass, much as MediaCardBindingImpl does for the media card.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.garlemex.uikit.cards.CardWithMixView;
import com.garlemex.uikit.widgets.views.ForegroundImageView;
import com.garlemex.uikit.widgets.views.PlayButton;
import androidx.databinding.DataBindingComponent;

public abstract class MixCardBinding extends ViewDataBinding {
    public final CardWithMixView cardView;
    public final ForegroundImageView imageView;
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;
    public final PlayButton playButton;
    public final AppCompatTextView durationView;
    public final AppCompatTextView countView;
    /**
     * Plain protected fields with no logic here; only a subclass writes or reads them.
     */
    protected Marker metadata;
    protected Tuple item;
    protected Condition2 longClickAction;
    protected CharSequence title;
    protected StreamRequest image;
    protected CharSequence caption;
    protected CharSequence subtitle;
    protected int cardMode;
    protected int playButtonMode;
    protected int mode;
    protected CharSequence label;
    protected int position;
    protected boolean selected;

    /**
     * The views arrive already located by the subclass, and each one is kept as a final public
     * reference for the life of the binding.
     */
    protected MixCardBinding(DataBindingComponent bindingComponent, View root, CardWithMixView cardView, ForegroundImageView imageView, AppCompatTextView titleView, AppCompatTextView subtitleView, PlayButton playButton, AppCompatTextView durationView, AppCompatTextView countView) {
        super(bindingComponent, root, 0);
        this.cardView = cardView;
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.playButton = playButton;
        this.durationView = durationView;
        this.countView = countView;
    }

    /**
     * The setter names do not all match the field names above, so each subclass chooses which
     * field a setter fills.
     */
    public abstract void setMetadata(Marker metadata);

    public abstract void setMediaItem(Tuple mediaItem);

    public abstract void setPlayable(Condition2 playable);

    public abstract void setTitle(CharSequence title);

    public abstract void setImageStyle(StreamRequest imageStyle);

    public abstract void setCaption(CharSequence caption);

    public abstract void setSubtitle(CharSequence subtitle);

    public abstract void setCardMode(int cardMode);

    public abstract void setPlayButtonMode(int playButtonMode);

    public abstract void setLayoutMode(int layoutMode);

    public abstract void setContentDescription(CharSequence contentDescription);

    public abstract void setPosition(int maxLines);

    public abstract void setSelected(boolean selected);
}
