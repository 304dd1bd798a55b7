/*
 * Data binding for the large-corner media card: it exposes the card's view, cover image, play
 * button and subtitle text view, and keeps one protected field for each binding variable (title,
 * badge, cover model, placeholder and others). Every setter is abstract, so a concrete subclass
 * must implement how each value is stored and applied to these views.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class CardLargeCornerBinding extends ViewDataBinding {

    public final com.garlemex.uikit.cards.CardWithMediaLargeCornerView cardView;
    public final com.garlemex.uikit.widgets.views.ForegroundImageView coverImage;
    public final com.garlemex.uikit.widgets.views.PlayButton playButton;
    public final androidx.appcompat.widget.AppCompatTextView subtitleView;

    /**
     * These fields hold the variable values for the subclass; they start at Java defaults (0,
     * false, null) until the matching setter is called.
     */
    protected int index;
    protected Marker cardData;
    protected int layoutMode;
    protected int mode;
    protected CharSequence title;
    protected float padding;
    protected Condition2 badge;
    protected StreamRequest imageModel;
    protected CharSequence subtitle;
    protected Tuple coverStyle;
    protected boolean selected;
    protected AppRequestBuilder<Drawable> placeholder;
    protected int lines;

    public abstract void setIndex(int Index);

    public abstract void setCardData(Marker CardData);

    public abstract void setLayoutMode(int LayoutMode);

    public abstract void setMode(int Mode);

    public abstract void setTitle(CharSequence Title);

    public abstract void setPadding(float Padding);

    public abstract void setBadge(Condition2 Badge);

    public abstract void setImageModel(StreamRequest ImageModel);

    public abstract void setSubtitle(CharSequence Subtitle);

    public abstract void setCoverStyle(Tuple CoverStyle);

    public abstract void setSelected(boolean Selected);

    public abstract void setPlaceholder(AppRequestBuilder<Drawable> Placeholder);

    public abstract void setLines(int Lines);

    protected CardLargeCornerBinding(DataBindingComponent bindingComponent, View root, com.garlemex.uikit.cards.CardWithMediaLargeCornerView CardView, com.garlemex.uikit.widgets.views.ForegroundImageView CoverImage, com.garlemex.uikit.widgets.views.PlayButton PlayButton, androidx.appcompat.widget.AppCompatTextView SubtitleView) {
        // A local field count of 0 means no variable object is observed for changes, so the card
        // updates only through explicit setter calls.
        super(bindingComponent, root, 0);
        this.cardView = CardView;
        this.coverImage = CoverImage;
        this.playButton = PlayButton;
        this.subtitleView = SubtitleView;
    }
}
