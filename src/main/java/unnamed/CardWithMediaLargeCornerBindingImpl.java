/*
 * Binds a large-corner media card to its views. Thirteen setters store values in the base-class
 * fields, and each one sets a dirty bit and requests a rebind. executeBindings then takes and
 * clears those bits under the lock and pushes only the affected values into the card, cover image,
 * play button and subtitle. invalidateAll sets bit 0x2000, which every view-update mask includes,
 * so a full pass applies everything, including the click listeners. Long clicks are answered from
 * the badge value, and cover images are loaded through the binding component's image loader.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.garlemex.uikit.cards.CardWithMediaLargeCornerView;
import com.garlemex.uikit.cards.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class CardWithMediaLargeCornerBindingImpl extends CardLargeCornerBinding implements ClickHandler.ClickCallback, LongClickHandler.LongClickCallback {

    /**
     * Both lookup tables are null because this layout has no included layouts and no views found
     * only by id, so all four views come from tagged slots.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Bit set of pending changes. Bits 0x1 through 0x1000 belong to the thirteen setters in
     * declaration order, and 0x2000 means a full pass. It starts at -1 (every bit) until the
     * constructor's invalidateAll narrows it to 0x2000, and it is only read or written inside
     * synchronized(this).
     */
    private long mDirtyFlags = -1;

    // listeners
    private final View.OnLongClickListener mLongClickCallback;
    /**
     * ClickHandler receives id 1 here and id 3 for the second callback; executeBindings gives the
     * first to the card view and the second to the play button.
     */
    private final View.OnClickListener mClickCallback1;
    private final View.OnClickListener mClickCallback2;

    public CardWithMediaLargeCornerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills four slots with the tagged views, in the order card, cover image, play
        // button, subtitle, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds))
;
    }
    private CardWithMediaLargeCornerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 
            (com.garlemex.uikit.cards.CardWithMediaLargeCornerView) bindings[0]
            , (com.garlemex.uikit.widgets.views.ForegroundImageView) bindings[1]
            , (com.garlemex.uikit.widgets.views.PlayButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // executeBindings loads the cover through mBindingComponent.getImageLoader2(), so the
        // component is checked here for that loader before any bind can run.
        this.ensureBindingComponentIsNotNull(ImageLoader2.class);
        // Clears the tags that mapBindings used to locate these views.
        this.cardView.setTag(null);
        this.coverImage.setTag(null);
        this.playButton.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // listeners
        mLongClickCallback = new LongClickHandler(this);
        mClickCallback1 = new ClickHandler(this, 1);
        mClickCallback2 = new ClickHandler(this, 3);
        // Runs after the listeners are created, because the first full pass attaches them under
        // bit 0x2000.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed: 0x2000 alone is enough because every view update in
                // executeBindings also tests it, which makes any earlier single bits redundant.
                mDirtyFlags = 8192L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit, including the full-pass bit, is still waiting for
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Routes a variable id to its setter and returns false for ids this layout does not take.
        // A wrong type makes the cast throw, and a null value throws when unboxed for the int,
        // float and boolean setters. contentDescription is routed to setTitle and playingState to
        // setLines.
        boolean variableSet = true;
        if (CardBindingIds.index == variableId) {
            setIndex((int) variable);
        }
        else if (CardBindingIds.cardData == variableId) {
            setCardData((Marker) variable);
        }
        else if (CardBindingIds.layoutMode == variableId) {
            setLayoutMode((int) variable);
        }
        else if (CardBindingIds.mode == variableId) {
            setMode((int) variable);
        }
        else if (CardBindingIds.contentDescription == variableId) {
            setTitle((CharSequence) variable);
        }
        else if (CardBindingIds.padding == variableId) {
            setPadding((float) variable);
        }
        else if (CardBindingIds.badge == variableId) {
            setBadge((Condition2) variable);
        }
        else if (CardBindingIds.imageModel == variableId) {
            setImageModel((StreamRequest) variable);
        }
        else if (CardBindingIds.subtitle == variableId) {
            setSubtitle((CharSequence) variable);
        }
        else if (CardBindingIds.coverStyle == variableId) {
            setCoverStyle((Tuple) variable);
        }
        else if (CardBindingIds.selected == variableId) {
            setSelected((boolean) variable);
        }
        else if (CardBindingIds.placeholder == variableId) {
            setPlaceholder((AppRequestBuilder<Drawable>) variable);
        }
        else if (CardBindingIds.playingState == variableId) {
            setLines((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setIndex(int Index) {
        this.index = Index;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(CardBindingIds.index);
        super.requestRebind();
    }
    @Override
    public final void setCardData(Marker CardData) {
        this.cardData = CardData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(CardBindingIds.cardData);
        super.requestRebind();
    }
    @Override
    public final void setLayoutMode(int LayoutMode) {
        this.layoutMode = LayoutMode;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(CardBindingIds.layoutMode);
        super.requestRebind();
    }
    @Override
    public final void setMode(int Mode) {
        this.mode = Mode;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(CardBindingIds.mode);
        super.requestRebind();
    }
    @Override
    public final void setTitle(CharSequence Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(CardBindingIds.contentDescription);
        super.requestRebind();
    }
    @Override
    public final void setPadding(float Padding) {
        this.padding = Padding;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(CardBindingIds.padding);
        super.requestRebind();
    }
    @Override
    public final void setBadge(Condition2 Badge) {
        this.badge = Badge;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(CardBindingIds.badge);
        super.requestRebind();
    }
    @Override
    public final void setImageModel(StreamRequest ImageModel) {
        this.imageModel = ImageModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(CardBindingIds.imageModel);
        super.requestRebind();
    }
    @Override
    public final void setSubtitle(CharSequence Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(CardBindingIds.subtitle);
        super.requestRebind();
    }
    @Override
    public final void setCoverStyle(Tuple CoverStyle) {
        this.coverStyle = CoverStyle;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(CardBindingIds.coverStyle);
        super.requestRebind();
    }
    @Override
    public final void setSelected(boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(CardBindingIds.selected);
        super.requestRebind();
    }
    @Override
    public final void setPlaceholder(AppRequestBuilder<Drawable> Placeholder) {
        this.placeholder = Placeholder;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(CardBindingIds.placeholder);
        super.requestRebind();
    }
    @Override
    public final void setLines(int Lines) {
        this.lines = Lines;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(CardBindingIds.playingState);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the pending bits in one locked step. A setter that runs during this
        // pass therefore leaves its bit set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        int index = this.index;
        int layoutMode = this.layoutMode;
        int mode = this.mode;
        CharSequence title = this.title;
        float padding = this.padding;
        StreamRequest imageModel = this.imageModel;
        CharSequence subtitle = this.subtitle;
        boolean selected = this.selected;
        AppRequestBuilder<Drawable> placeholder = this.placeholder;
        int lines = this.lines;
        // These derived values are only meaningful where their matching mask is dirty; otherwise
        // they keep these defaults and are not applied.
        boolean isLargeLayout = false;
        int playButtonVisibility = 0;
        Drawable coverBackground = null;
        boolean fillsParent = false;
        int layoutSize = 0;

        // Bits above 0x2000 are added only to the local copy. Bit 0x40000 (layout is not the large
        // one) is read back below; the others are only recorded.
        if ((dirtyFlags & 0x2004L) != 0) {
            isLargeLayout = layoutMode == 1;
            if (isLargeLayout) {
                dirtyFlags |= 0x80000L;
            }
            else {
                dirtyFlags |= 0x40000L;
            }
        }
        if ((dirtyFlags & 0x2008L) != 0) {
            boolean hidePlayButton = mode == 0;
            if (hidePlayButton) {
                dirtyFlags |= 0x8000L;
            }
            else {
                dirtyFlags |= 0x4000L;
            }
            // Mode 0 gives GONE; any other value, for example 2, gives VISIBLE.
            playButtonVisibility = hidePlayButton ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x2020L) != 0) {
            boolean hasPadding = padding > 0.0F;
            if (hasPadding) {
                dirtyFlags |= 0x200000L;
            }
            else {
                dirtyFlags |= 0x100000L;
            }
            // Padding above zero selects the white large-corner background. Zero or negative
            // padding selects the placeholder drawable. Both are resolved against the cover image
            // view.
            coverBackground = hasPadding ? getDrawableFromResource(this.coverImage, R.drawable.background_large_corner_white)
                    : getDrawableFromResource(this.coverImage, R.drawable.placeholder_large_corner);
        }
        // layout mode 0 is only checked when the layout is not the large one
        if ((dirtyFlags & 0x40000L) != 0) {
            fillsParent = layoutMode == 0;
        }
        // Worked cases: layoutMode 1 forces fillsParent to true, and layoutMode 0 sets it through
        // bit 0x40000, so both give MATCH_PARENT. Any other value, for example 2, leaves it false
        // and gives WRAP_CONTENT.
        if ((dirtyFlags & 0x2004L) != 0) {
            if (isLargeLayout) {
                fillsParent = true;
            }
            if (fillsParent) {
                dirtyFlags |= 0x20000L;
            }
            else {
                dirtyFlags |= 0x10000L;
            }
            layoutSize = fillsParent ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        // Content descriptions need API level 4 or higher. The title is applied here only as the
        // card's content description, not as visible text.
        if ((dirtyFlags & 0x2010L) != 0 && getBuildSdkInt() >= 4) {
            this.cardView.setContentDescription(title);
        }
        // Listeners are attached only on a full pass, that is, on the first bind or after
        // invalidateAll.
        if ((dirtyFlags & 0x2000L) != 0) {
            this.cardView.setOnClickListener(mClickCallback1);
            this.cardView.setOnLongClickListener(mLongClickCallback);
            this.playButton.setOnClickListener(mClickCallback2);
        }
        if ((dirtyFlags & 0x2004L) != 0) {
            // The size and base state both depend only on layoutMode, so they share the 0x2004
            // mask.
            CardLayoutAdapter.setLayoutSize(this.cardView, layoutSize);
            CardWithMediaLargeCornerView.applyBaseState(this.cardView, layoutMode);
        }
        if ((dirtyFlags & 0x3000L) != 0) {
            CardWithMediaLargeCornerView.applyPlayingState(this.cardView, lines);
        }
        if ((dirtyFlags & 0x2001L) != 0) {
            CardWithMediaLargeCornerView.applyUiState(this.cardView, index);
        }
        if ((dirtyFlags & 0x2020L) != 0) {
            // setBackground exists from API 16 onward; older devices use setBackgroundDrawable
            // instead.
            if (Build.VERSION.SDK_INT >= 16) {
                this.coverImage.setBackground(coverBackground);
            } else {
                this.coverImage.setBackgroundDrawable(coverBackground);
            }
            // The same pixel value pads all four sides, and it is reapplied together with the
            // background whenever padding changes.
            int paddingPixels = DimensionConverter.toPixelSize(padding);
            this.coverImage.setPadding(paddingPixels, paddingPixels, paddingPixels, paddingPixels);
        }
        // Mask 0x2C80 combines imageModel (0x80), selected (0x400) and placeholder (0x800). A
        // change to any one of them reloads the cover with all three current values.
        if ((dirtyFlags & 0x2C80L) != 0) {
            mBindingComponent.getImageLoader2().load(this.coverImage, imageModel, selected, false, null, placeholder);
        }
        if ((dirtyFlags & 0x2008L) != 0) {
            this.playButton.setVisibility(playButtonVisibility);
        }
        if ((dirtyFlags & 0x2100L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
    }

    @Override
    public final boolean handleLongClick() {
        Condition2 badge = this.badge;
        // Returns the badge's check result, or false when no badge has been set.
        return badge != null ? badge.check() : false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false: nothing here reacts to observed-field events, so rebinding comes
        // only from the setters and invalidateAll.
        return false;
    }
}
