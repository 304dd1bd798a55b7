/*
 * Abstract data-binding holder for a media card layout. It keeps final references to the eight
 * views that the subclass locates in the inflated layout, and protected fields for the eighteen
 * bound variables. The abstract setters leave storage, dirty tracking and view updates to a
 * subclass such as MediaCardBindingImpl. That subclass's executeBindings later reads these fields
 * and writes them into the views, so the fields hold the last value set rather than what is
 * currently shown.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.garlemex.uikit.cards.CardWithMediaView;
import com.garlemex.uikit.widgets.labels.LabelView;
import com.garlemex.uikit.widgets.layouts.ItemTextLayout;
import com.garlemex.uikit.widgets.views.ForegroundImageView;
import com.garlemex.uikit.widgets.views.PlayButton;
import androidx.databinding.DataBindingComponent;

public abstract class MediaCardBinding extends ViewDataBinding {
    public final CardWithMediaView cardView;
    public final AppCompatTextView titleView;
    public final ForegroundImageView imageView;
    public final LabelView topLabel;
    public final LabelView bottomLabel;
    public final PlayButton playButton;
    public final ItemTextLayout textLayout;
    public final AppCompatTextView captionView;
    /**
     * Stored and reported by the subclass setter, but not read by the subclass's executeBindings.
     */
    protected Marker mMetadata;
    protected Tuple mMediaItem;
    /**
     * Not pushed into any view; the subclass reads it only when a long click arrives, and a null
     * value makes that long click return false.
     */
    protected Condition2 mPlayable;
    protected CharSequence mTitle;
    protected StreamRequest mImageStyle;
    protected CharSequence mCaption;
    /**
     * A null badge hides its label (top for primary, bottom for secondary) with visibility GONE in
     * the subclass; non-null shows it and binds the badge model.
     */
    protected Badge mPrimaryBadge;
    protected Badge mSecondaryBadge;
    protected CharSequence mDescription;
    protected DownloadStatus mLayoutStyle;
    protected CharSequence mContentDescription;
    protected int mCardMode;
    protected int mMaxLines;
    /**
     * Value 0 hides the play button; any other value shows it.
     */
    protected int mPlayButtonMode;
    /**
     * Values 0 and 1 make the card MATCH_PARENT high in the subclass; any other value gives
     * WRAP_CONTENT.
     */
    protected int mLayoutMode;
    protected int mPosition;
    protected boolean mExpanded;
    protected boolean mSelected;

    /**
     * Passes 0 as the local field count to ViewDataBinding, so no observable fields are registered
     * and changes arrive only through the setters.
     */
    protected MediaCardBinding(DataBindingComponent bindingComponent, View root, CardWithMediaView cardView, AppCompatTextView titleView, ForegroundImageView imageView, LabelView topLabel, LabelView bottomLabel, PlayButton playButton, ItemTextLayout textLayout, AppCompatTextView captionView) {
        super(bindingComponent, root, 0);
        this.cardView = cardView;
        this.titleView = titleView;
        this.imageView = imageView;
        this.topLabel = topLabel;
        this.bottomLabel = bottomLabel;
        this.playButton = playButton;
        this.textLayout = textLayout;
        this.captionView = captionView;
    }

    public abstract void setMetadata(Marker metadata);

    public abstract void setMediaItem(Tuple mediaItem);

    public abstract void setPlayable(Condition2 playable);

    public abstract void setTitle(CharSequence title);

    public abstract void setImageStyle(StreamRequest imageStyle);

    public abstract void setCaption(CharSequence caption);

    public abstract void setPrimaryBadge(Badge primaryBadge);

    public abstract void setSecondaryBadge(Badge secondaryBadge);

    public abstract void setDescription(CharSequence description);

    public abstract void setLayoutStyle(DownloadStatus layoutStyle);

    public abstract void setContentDescription(CharSequence contentDescription);

    public abstract void setCardMode(int cardMode);

    public abstract void setMaxLines(int maxLines);

    public abstract void setPlayButtonMode(int playButtonMode);

    public abstract void setLayoutMode(int layoutMode);

    public abstract void setPosition(int position);

    public abstract void setExpanded(boolean expanded);

    public abstract void setSelected(boolean selected);
}
