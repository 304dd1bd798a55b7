/*
 * Concrete binding for the media card. Each setter stores its value, sets one bit in mDirtyFlags
 * under the instance lock and requests a rebind. executeBindings later takes and clears those bits
 * and pushes only the affected values into the eight views. Bit 18 (262144) means everything is
 * dirty, and every mask that guards a view update includes it, so the first pass after
 * construction or invalidateAll refreshes all views and attaches the click listeners. Bits above
 * 18 are set only on the local copy inside executeBindings to record which branch each derived
 * value took.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.garlemex.uikit.cards.CardWithMediaView;
import com.garlemex.uikit.widgets.labels.LabelView;
import com.garlemex.uikit.widgets.layouts.ItemTextLayout;
import com.garlemex.uikit.widgets.views.ForegroundImageView;
import com.garlemex.uikit.widgets.views.PlayButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class MediaCardBindingImpl extends MediaCardBinding implements ClickHandler.ClickCallback, LongClickHandler.LongClickCallback {
    /**
     * Both null, so mapBindings collects only the eight tagged views, with no included layouts and
     * no id-only views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Created once in the constructor and attached to the views only in a pass where bit 18 is
     * set.
     */
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback1;
    private final View.OnLongClickListener mCallback3;
    // One bit per variable, plus bit 18 for the initial full bind
    private long mDirtyFlags = -1L;

    public MediaCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and returns the eight bound views in an array, indexed by
        // their layout tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private MediaCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array index to view: 0 card, 1 image, 2 play button, 3 bottom label, 4 caption, 5 text
        // layout, 6 title, 7 top label.
        super(bindingComponent, root, (CardWithMediaView) bindings[0], (AppCompatTextView) bindings[6], (ForegroundImageView) bindings[1], (LabelView) bindings[7], (LabelView) bindings[3], (PlayButton) bindings[2], (ItemTextLayout) bindings[5], (AppCompatTextView) bindings[4]);
        // Checks for a DataBindingComponent up front, because executeBindings calls
        // getImageLoader2 on it for every image update.
        ensureBindingComponentIsNotNull(ImageLoader2.class);
        // The binding tags were needed only by mapBindings to find the views, so they are cleared.
        this.cardView.setTag(null);
        this.titleView.setTag(null);
        this.imageView.setTag(null);
        this.topLabel.setTag(null);
        this.bottomLabel.setTag(null);
        this.playButton.setTag(null);
        this.textLayout.setTag(null);
        this.captionView.setTag(null);
        setRootTag(root);
        // The ids 3 and 1 tell the shared click callback whether the play button or the card was
        // tapped.
        this.mCallback2 = new ClickHandler(this, 3);
        this.mCallback1 = new ClickHandler(this, 1);
        this.mCallback3 = new LongClickHandler(this);
        // Sets bit 18 and requests the first rebind, so all views are filled even if no setter is
        // ever called.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR is enough, because bit 18 alone already passes every
            // view-update mask in executeBindings.
            this.mDirtyFlags = 262144L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any variable change or a full invalidation has not yet been applied by
            // executeBindings.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Dispatches a generic variable id to the typed setter; an Integer or Boolean that is null
        // throws when unboxed, and a value of the wrong type throws ClassCastException.
        if (CardBindingIds.cardMode == variableId) {
            setCardMode(((Integer) variable).intValue());
        } else if (CardBindingIds.metadata == variableId) {
            setMetadata((Marker) variable);
        } else if (CardBindingIds.layoutMode == variableId) {
            setLayoutMode(((Integer) variable).intValue());
        } else if (CardBindingIds.title == variableId) {
            setTitle((CharSequence) variable);
        } else if (CardBindingIds.playButtonMode == variableId) {
            setPlayButtonMode(((Integer) variable).intValue());
        } else if (CardBindingIds.contentDescription == variableId) {
            setContentDescription((CharSequence) variable);
        } else if (CardBindingIds.expanded == variableId) {
            setExpanded(((Boolean) variable).booleanValue());
        } else if (CardBindingIds.playable == variableId) {
            setPlayable((Condition2) variable);
        } else if (CardBindingIds.imageStyle == variableId) {
            setImageStyle((StreamRequest) variable);
        } else if (CardBindingIds.layoutStyle == variableId) {
            setLayoutStyle((DownloadStatus) variable);
        } else if (CardBindingIds.caption == variableId) {
            setCaption((CharSequence) variable);
        } else if (CardBindingIds.mediaItem == variableId) {
            setMediaItem((Tuple) variable);
        } else if (CardBindingIds.selected == variableId) {
            setSelected(((Boolean) variable).booleanValue());
        } else if (CardBindingIds.secondaryBadge == variableId) {
            setSecondaryBadge((Badge) variable);
        } else if (CardBindingIds.description == variableId) {
            setDescription((CharSequence) variable);
        } else if (CardBindingIds.maxLines == variableId) {
            setMaxLines(((Integer) variable).intValue());
        } else if (CardBindingIds.primaryBadge == variableId) {
            setPrimaryBadge((Badge) variable);
        } else if (CardBindingIds.position != variableId) {
            return false;
        } else {
            setPosition(((Integer) variable).intValue());
        }
        return true;
    }

    /**
     * Each setter follows the same pattern with its own bit: cardMode 1, metadata 2, layoutMode 4,
     * title 8, playButtonMode 16, contentDescription 32, expanded 64, playable 128, imageStyle
     * 256, layoutStyle 512, caption 1024, mediaItem 2048, selected 4096, secondaryBadge 8192,
     * description 16384, maxLines 32768, primaryBadge 65536, position 131072. The OR happens under
     * the lock so that a concurrent snapshot in executeBindings cannot drop the bit.
     */
    @Override
    public final void setCardMode(int cardMode) {
        this.mCardMode = cardMode;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(CardBindingIds.cardMode);
        super.requestRebind();
    }

    @Override
    public final void setMetadata(Marker metadata) {
        this.mMetadata = metadata;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(CardBindingIds.metadata);
        super.requestRebind();
    }

    @Override
    public final void setLayoutMode(int layoutMode) {
        this.mLayoutMode = layoutMode;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(CardBindingIds.layoutMode);
        super.requestRebind();
    }

    @Override
    public final void setTitle(CharSequence title) {
        this.mTitle = title;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(CardBindingIds.title);
        super.requestRebind();
    }

    @Override
    public final void setPlayButtonMode(int playButtonMode) {
        this.mPlayButtonMode = playButtonMode;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(CardBindingIds.playButtonMode);
        super.requestRebind();
    }

    @Override
    public final void setContentDescription(CharSequence contentDescription) {
        this.mContentDescription = contentDescription;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(CardBindingIds.contentDescription);
        super.requestRebind();
    }

    @Override
    public final void setExpanded(boolean expanded) {
        this.mExpanded = expanded;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(CardBindingIds.expanded);
        super.requestRebind();
    }

    @Override
    public final void setPlayable(Condition2 playable) {
        // Bit 128 appears in no executeBindings mask; this value matters only when handleLongClick
        // reads it.
        this.mPlayable = playable;
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(CardBindingIds.playable);
        super.requestRebind();
    }

    @Override
    public final void setImageStyle(StreamRequest imageStyle) {
        this.mImageStyle = imageStyle;
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        notifyPropertyChanged(CardBindingIds.imageStyle);
        super.requestRebind();
    }

    @Override
    public final void setLayoutStyle(DownloadStatus layoutStyle) {
        this.mLayoutStyle = layoutStyle;
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        notifyPropertyChanged(CardBindingIds.layoutStyle);
        super.requestRebind();
    }

    @Override
    public final void setCaption(CharSequence caption) {
        this.mCaption = caption;
        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        notifyPropertyChanged(CardBindingIds.caption);
        super.requestRebind();
    }

    @Override
    public final void setMediaItem(Tuple mediaItem) {
        this.mMediaItem = mediaItem;
        synchronized (this) {
            this.mDirtyFlags |= 2048;
        }
        notifyPropertyChanged(CardBindingIds.mediaItem);
        super.requestRebind();
    }

    @Override
    public final void setSelected(boolean selected) {
        this.mSelected = selected;
        synchronized (this) {
            this.mDirtyFlags |= 4096;
        }
        notifyPropertyChanged(CardBindingIds.selected);
        super.requestRebind();
    }

    @Override
    public final void setSecondaryBadge(Badge secondaryBadge) {
        this.mSecondaryBadge = secondaryBadge;
        synchronized (this) {
            this.mDirtyFlags |= 8192;
        }
        notifyPropertyChanged(CardBindingIds.secondaryBadge);
        super.requestRebind();
    }

    @Override
    public final void setDescription(CharSequence description) {
        this.mDescription = description;
        synchronized (this) {
            this.mDirtyFlags |= 16384;
        }
        notifyPropertyChanged(CardBindingIds.description);
        super.requestRebind();
    }

    @Override
    public final void setMaxLines(int maxLines) {
        this.mMaxLines = maxLines;
        synchronized (this) {
            this.mDirtyFlags |= 32768;
        }
        notifyPropertyChanged(CardBindingIds.maxLines);
        super.requestRebind();
    }

    @Override
    public final void setPrimaryBadge(Badge primaryBadge) {
        this.mPrimaryBadge = primaryBadge;
        synchronized (this) {
            this.mDirtyFlags |= 65536;
        }
        notifyPropertyChanged(CardBindingIds.primaryBadge);
        super.requestRebind();
    }

    @Override
    public final void setPosition(int position) {
        // Mask 393216 (bit 18 plus this bit) triggers applyPlayingState with the new position.
        this.mPosition = position;
        synchronized (this) {
            this.mDirtyFlags |= 131072;
        }
        notifyPropertyChanged(CardBindingIds.position);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes a snapshot and clears the flags in one locked step; a setter that runs during
            // the pass sets its bit again and gets another rebind.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Fields are copied to locals so the whole pass uses one consistent set of values.
        int cardMode = this.mCardMode;
        int layoutMode = this.mLayoutMode;
        CharSequence title = this.mTitle;
        int playButtonMode = this.mPlayButtonMode;
        CharSequence contentDescription = this.mContentDescription;
        boolean expanded = this.mExpanded;
        StreamRequest imageStyle = this.mImageStyle;
        DownloadStatus layoutStyle = this.mLayoutStyle;
        CharSequence caption = this.mCaption;
        boolean selected = this.mSelected;
        Badge secondaryBadge = this.mSecondaryBadge;
        CharSequence description = this.mDescription;
        int maxLines = this.mMaxLines;
        Badge primaryBadge = this.mPrimaryBadge;
        int position = this.mPosition;
        boolean landscape;
        // 262148 is bit 18 plus the layoutMode bit 4.
        if ((262148 & dirtyFlags) != 0) {
            landscape = layoutMode == 1;
            if ((262148 & dirtyFlags) != 0) {
                if (landscape) {
                    // Bit 28 marks landscape (layoutMode 1) and bit 27 marks every other mode; bit
                    // 27 later gates the matchParent check.
                    dirtyFlags |= 268435456;
                } else {
                    dirtyFlags |= 134217728;
                }
            }
        } else {
            landscape = false;
        }
        int titleVisibility;
        // 262152 covers title; a null title gives 8 (GONE), and anything else, even empty text,
        // gives 0 (VISIBLE).
        if ((262152 & dirtyFlags) != 0) {
            boolean emptyTitle = title == null;
            if ((262152 & dirtyFlags) != 0) {
                if (emptyTitle) {
                    dirtyFlags |= 1073741824;
                } else {
                    dirtyFlags |= 536870912;
                }
            }
            titleVisibility = emptyTitle ? 8 : 0;
        } else {
            titleVisibility = 0;
        }
        int playButtonVisibility;
        if ((262160 & dirtyFlags) != 0) {
            // playButtonMode 0 hides the button (8); any other mode shows it.
            boolean noPlayButton = playButtonMode == 0;
            if ((262160 & dirtyFlags) != 0) {
                if (noPlayButton) {
                    dirtyFlags |= 1048576;
                } else {
                    dirtyFlags |= 524288;
                }
            }
            playButtonVisibility = noPlayButton ? 8 : 0;
        } else {
            playButtonVisibility = 0;
        }
        int textLayoutVisibility;
        // Visibility depends only on the description: non-null gives 0, null gives 8.
        if ((311360 & dirtyFlags) != 0 && (278528 & dirtyFlags) != 0) {
            boolean notEmptyDescription = description != null;
            if ((278528 & dirtyFlags) != 0) {
                if (notEmptyDescription) {
                    dirtyFlags |= 67108864;
                } else {
                    dirtyFlags |= 33554432;
                }
            }
            textLayoutVisibility = notEmptyDescription ? 0 : 8;
        } else {
            textLayoutVisibility = 0;
        }
        int bottomLabelVisibility;
        // 270336 covers secondaryBadge, which drives the bottom label.
        if ((270336 & dirtyFlags) != 0) {
            boolean emptySecondaryBadge = secondaryBadge == null;
            if ((270336 & dirtyFlags) != 0) {
                if (emptySecondaryBadge) {
                    dirtyFlags |= 4294967296L;
                } else {
                    dirtyFlags |= 2147483648L;
                }
            }
            bottomLabelVisibility = emptySecondaryBadge ? 8 : 0;
        } else {
            bottomLabelVisibility = 0;
        }
        int topLabelVisibility;
        // 327680 covers primaryBadge, which drives the top label.
        if ((327680 & dirtyFlags) != 0) {
            boolean emptyPrimaryBadge = primaryBadge == null;
            if ((327680 & dirtyFlags) != 0) {
                if (emptyPrimaryBadge) {
                    dirtyFlags |= 4194304;
                } else {
                    dirtyFlags |= 2097152;
                }
            }
            topLabelVisibility = emptyPrimaryBadge ? 8 : 0;
        } else {
            topLabelVisibility = 0;
        }
        boolean matchParent;
        // Evaluated only when bit 27 was set, that is for layoutMode other than 1.
        if ((134217728 & dirtyFlags) != 0) {
            matchParent = layoutMode == 0;
        } else {
            matchParent = false;
        }
        int cardLayoutHeight;
        if ((262148 & dirtyFlags) != 0) {
            if (landscape) {
                matchParent = true;
            }
            if ((262148 & dirtyFlags) != 0) {
                if (matchParent) {
                    dirtyFlags |= 16777216;
                } else {
                    dirtyFlags |= 8388608;
                }
            }
            // -1 is MATCH_PARENT and -2 is WRAP_CONTENT. For example, layoutMode 1 is forced to
            // true, giving -1; layoutMode 0 gives -1; layoutMode 2 gives -2.
            cardLayoutHeight = matchParent ? -1 : -2;
        } else {
            cardLayoutHeight = 0;
        }
        // Applies the content description only when the build SDK level reported by getBuildSdkInt
        // is at least 4.
        if ((262176 & dirtyFlags) != 0 && getBuildSdkInt() >= 4) {
            this.cardView.setContentDescription(contentDescription);
        }
        // Listeners are attached only on a full bind, since the callback objects never change.
        if ((262144 & dirtyFlags) != 0) {
            this.cardView.setOnClickListener(this.mCallback1);
            this.cardView.setOnLongClickListener(this.mCallback3);
            this.playButton.setOnClickListener(this.mCallback2);
        }
        if ((262148 & dirtyFlags) != 0) {
            // Height and base state are applied together, both driven by layoutMode.
            CardLayoutAdapter.setLayoutHeight(this.cardView, cardLayoutHeight);
            CardWithMediaView.applyBaseState(this.cardView, layoutMode);
        }
        if ((393216 & dirtyFlags) != 0) {
            CardWithMediaView.applyPlayingState(this.cardView, position);
        }
        if ((262145 & dirtyFlags) != 0) {
            CardWithMediaView.applyUiState(this.cardView, cardMode);
        }
        if ((262152 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
            this.titleView.setVisibility(titleVisibility);
        }
        // 266496 covers imageStyle and selected, so changing either one reloads the image through
        // the component's ImageLoader2.
        if ((266496 & dirtyFlags) != 0) {
            this.mBindingComponent.getImageLoader2().load(this.imageView, imageStyle, selected, false, null, null);
        }
        if ((327680 & dirtyFlags) != 0) {
            this.topLabel.setVisibility(topLabelVisibility);
            LabelView.bindModel(this.topLabel, primaryBadge);
        }
        if ((270336 & dirtyFlags) != 0) {
            this.bottomLabel.setVisibility(bottomLabelVisibility);
            LabelView.bindModel(this.bottomLabel, secondaryBadge);
        }
        if ((262160 & dirtyFlags) != 0) {
            this.playButton.setVisibility(playButtonVisibility);
        }
        // 278528 covers description, whose null check decides the visibility computed above.
        if ((278528 & dirtyFlags) != 0) {
            this.textLayout.setVisibility(textLayoutVisibility);
        }
        // 262656 covers layoutStyle only.
        if ((262656 & dirtyFlags) != 0) {
            ItemTextLayout.bindStatus(this.textLayout, layoutStyle);
        }
        // 311360 covers expanded, maxLines and description; a change to any of them rebinds all
        // three at once.
        if ((311360 & dirtyFlags) != 0) {
            ItemTextLayout.bindUnreadCount(this.textLayout, expanded, maxLines, description);
        }
        // 263168 covers caption; the caption view has no visibility rule, so a null caption is
        // simply passed to setText.
        if ((263168 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.captionView, caption);
        }
    }

    @Override
    public final boolean handleLongClick() {
        // Reads the current playable when the long click arrives: returns false if it is null,
        // otherwise the result of its check().
        Condition2 playable = this.mPlayable;
        boolean hasPlayable = playable != null;
        if (hasPlayable) {
            return playable.check();
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (local field count 0), so there is never a field
        // change to react to and this always returns false.
        return false;
    }
}
