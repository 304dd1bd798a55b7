/*
 * Binds a CardWithMediaViewModel onto a FrameLayout root that includes card_with_media_view, whose
 * MediaCardBinding is the inherited mContent. setItem and the field-change callbacks record which
 * item properties changed as bits in mDirtyFlags and request a rebind. executeBindings takes and
 * clears the bits under the lock, reads only the covered fields, forwards them to mContent, sets
 * the root's width and runs mContent's bindings. Bit 0x1 is the item or all its fields, 0x4
 * maxLines, 0x8 position, 0x10 layoutStyle, 0x20 cardMode and 0x40 a full invalidation.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.garlemex.uikit.cards.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;

public final class CardWithMediaViewBinding extends CardWithMediaViewBaseBinding {

    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // mapBindings stores the binding of the card_with_media_view include, found in the view at
        // index 0, at index 1, which is the slot the constructor casts to MediaCardBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[] {"card_with_media_view"},
            new int[] {1},
            new int[] {R.layout.card_with_media_view});
        sViewsWithIds = null;
    }
    
    /**
     * Overwritten with 0x40 by the constructor's invalidateAll before any bind runs.
     */
    private long mDirtyFlags = -1L;
    
    private final FrameLayout mCardRoot;
    
    public CardWithMediaViewBinding(DataBindingComponent bindingComponent, View view) {
        this (bindingComponent, view, mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }
    private CardWithMediaViewBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (MediaCardBinding) bindings[1]);
        this.mCardRoot = (FrameLayout) bindings[0];
        this.mCardRoot.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x40 appears in every mask executeBindings tests (0x41, 0x45, 0x49, 0x51, 0x61),
                // so the next pass re-reads every field; mContent is fully invalidated too.
                mDirtyFlags = 64L;
        }
        this.mContent.invalidateAll();
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (CardBindingIds.item == variableId) {
            setItem((CardWithMediaViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    
    @Override
    public final void setItem(CardWithMediaViewModel Item) {
        // The cast requires a non-null item to implement Observable; as local field 0 its property
        // changes arrive in onFieldChange, and the previous item's registration is replaced.
        updateRegistration(0, (Observable) Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(CardBindingIds.item);
        super.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemFieldChanged(fieldId);
            case 1 :
                return onCoverFieldChanged(fieldId);
        }
        return false;
    }
    /**
     * Each recognised property sets one bit so the next pass calls only its setter; for example a
     * layoutStyle change sets 0x10, and 0x10 & 0x51 is the only non-zero setter mask test.
     */
    private boolean onItemFieldChanged(int fieldId) {
        if (fieldId == CardBindingIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                return true;
            }
        }
        if (fieldId == CardBindingIds.maxLines) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                return true;
            }
        }
        if (fieldId == CardBindingIds.position) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                return true;
            }
        }
        if (fieldId == CardBindingIds.layoutStyle) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                return true;
            }
        }
        if (fieldId == CardBindingIds.cardMode) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }
    private boolean onCoverFieldChanged(int fieldId) {
        if (fieldId == CardBindingIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and zeroed under one lock so a change during this pass schedules a
        // new pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CardWithMediaViewModel item = mItem;
        Marker itemMetadata = null;
        boolean itemSelected = false;
        java.lang.CharSequence itemCaption = null;
        java.lang.CharSequence itemTitle = null;
        int itemPlayButtonMode = 0;
        java.lang.CharSequence itemContentDescription = null;
        java.lang.CharSequence itemDescription = null;
        Condition2 itemPlayable = null;
        int itemLayoutMode = 0;
        boolean layoutModeOne = false;
        int itemPosition = 0;
        DownloadStatus itemLayoutStyle = null;
        int itemCardMode = 0;
        boolean itemExpanded = false;
        Badge itemPrimaryBadge = null;
        Tuple itemMediaItem = null;
        int itemMaxLines = 0;
        StreamRequest itemImageStyle = null;
        Badge itemSecondaryBadge = null;
    
        if ((dirtyFlags & 0x7dL) != 0) {
            // 0x41 covers a new item, an all-properties change or invalidation; only then are the
            // fourteen fields below read, layout mode among them.
            long itemDirtyFlags = dirtyFlags & 0x41L;
            if (itemDirtyFlags != 0) {
                // With a null item these keep their defaults, so nulls, zeros and false are pushed
                // to mContent and the layout mode counts as 0.
                if (item != null) {
                    itemMetadata = item.metadata;
                    itemExpanded = item.expanded;
                    itemSelected = item.selected;
                    itemCaption = item.caption;
                    itemTitle = item.title;
                    itemPlayButtonMode = item.playButtonMode;
                    itemContentDescription = item.contentDescription;
                    itemPlayable = item.playable;
                    itemPrimaryBadge = item.primaryBadge;
                    itemDescription = item.description;
                    itemSecondaryBadge = item.secondaryBadge;
                    itemLayoutMode = item.layoutMode;
                    itemMediaItem = item.mediaItem;
                    itemImageStyle = item.imageStyle;
                }
                layoutModeOne = itemLayoutMode == 1;
                if (itemDirtyFlags != 0) {
                    // 0x400 marks mode 1 and 0x200 any other mode; both live only in this local
                    // copy and drive the width choice.
                    if (layoutModeOne) {
                        dirtyFlags |= 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x200L;
                    }
                }
            }
            // Each per-property read combines 0x1 and 0x40 with its own bit: 0x20 cardMode, 0x4
            // maxLines, 0x10 layoutStyle and 0x8 position.
            if ((dirtyFlags & 0x61L) != 0 && item != null) {
                itemCardMode = item.cardMode;
            }
            if ((dirtyFlags & 0x45L) != 0 && item != null) {
                itemMaxLines = item.maxLines;
            }
            if ((dirtyFlags & 0x51L) != 0 && item != null) {
                itemLayoutStyle = item.layoutStyle;
            }
            if ((dirtyFlags & 0x49L) != 0 && item != null) {
                itemPosition = item.position;
            }
        }

        // layout modes 0 and 1 match the parent's width, any other mode wraps the content
        boolean fillWidth = false;
        // Example: layoutMode 0 sets 0x200 and then fillWidth, giving MATCH_PARENT; layoutMode 1
        // sets 0x400 and is forced to fill at the next check; layoutMode 3 leaves fillWidth false,
        // giving WRAP_CONTENT.
        if ((dirtyFlags & 0x200L) != 0) {
            fillWidth = itemLayoutMode == 0;
        }
        long layoutDirtyFlags = dirtyFlags & 0x41L;
        int layoutWidth;
        if (layoutDirtyFlags != 0) {
            if (layoutModeOne) {
                fillWidth = true;
            }
            if (layoutDirtyFlags != 0) {
                if (fillWidth) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
            layoutWidth = fillWidth
                ? ViewGroup.LayoutParams.MATCH_PARENT
                : ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        else {
            // The width is applied only under mask 0x41 below, so this 0 never reaches the root.
            layoutWidth = 0;
        }

        if ((dirtyFlags & 0x41L) != 0) {
                this.mContent.setMetadata(itemMetadata);
                this.mContent.setPlayButtonMode(itemPlayButtonMode);
                this.mContent.setSecondaryBadge(itemSecondaryBadge);
                this.mContent.setMediaItem(itemMediaItem);
                this.mContent.setContentDescription(itemContentDescription);
                this.mContent.setTitle(itemTitle);
                this.mContent.setImageStyle(itemImageStyle);
                this.mContent.setLayoutMode(itemLayoutMode);
                this.mContent.setExpanded(itemExpanded);
                this.mContent.setSelected(itemSelected);
                this.mContent.setCaption(itemCaption);
                this.mContent.setDescription(itemDescription);
                this.mContent.setPrimaryBadge(itemPrimaryBadge);
                this.mContent.setPlayable(itemPlayable);
            CardLayoutAdapter.setLayoutWidth(mCardRoot, layoutWidth);
        }
        if ((dirtyFlags & 0x45L) != 0) {
                this.mContent.setMaxLines(itemMaxLines);
        }
        if ((dirtyFlags & 0x49L) != 0) {
                // Example: a position-only change leaves flags 0x8, so of the five setter groups
                // only setPosition runs.
                this.mContent.setPosition(itemPosition);
        }
        if ((dirtyFlags & 0x51L) != 0) {
                this.mContent.setLayoutStyle(itemLayoutStyle);
        }
        if ((dirtyFlags & 0x61L) != 0) {
                this.mContent.setCardMode(itemCardMode);
        }
        // Applies the included binding's pending values now so they reach its views in this same
        // pass.
        executeBindingsOn(this.mContent);
    }
}
