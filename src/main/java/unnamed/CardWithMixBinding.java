/*
 * Binds a CardWithMixViewModel onto a FrameLayout root that includes card_with_mix_view, whose
 * MixCardBinding is the inherited mContent. Changes are only recorded as bits in mDirtyFlags with
 * a rebind request. executeBindings consumes the bits under the lock, forwards the covered item
 * fields to mContent, sizes the root's width from the layout mode and then runs mContent's
 * bindings. Bit 0x1 is a new or fully changed item, 0x4 position, 0x8 cardMode and 0x10 a full
 * invalidation.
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

public final class CardWithMixBinding extends CardWithMixBaseBinding {

    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // The include in the index-0 view gets its binding stored at index 1 by mapBindings,
        // matching the constructor's MixCardBinding cast.
        sIncludes.setIncludes(0, new String[] {"card_with_mix_view"},
            new int[] {1},
            new int[] {R.layout.card_with_mix_view});
        sViewsWithIds = null;
    }
    
    /**
     * The constructor's invalidateAll replaces this with 0x10 before the first bind.
     */
    private long mDirtyFlags = -1L;
    
    private final FrameLayout mCardRoot;
    
    public CardWithMixBinding(DataBindingComponent bindingComponent, View view) {
        this (bindingComponent, view, mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }
    private CardWithMixBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (MixCardBinding) bindings[1]);
        this.mCardRoot = (FrameLayout) bindings[0];
        this.mCardRoot.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x10 belongs to every mask in executeBindings, so the next pass re-applies all
                // fields; mContent is invalidated alongside.
                mDirtyFlags = 16L;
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
            // Ids other than item return false and change nothing; a value of another type fails
            // the cast.
            setItem((CardWithMixViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    
    @Override
    public final void setItem(CardWithMixViewModel Item) {
        // A non-null item must implement Observable for this cast; as local field 0 its property
        // changes reach onFieldChange, replacing the previous item's registration.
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
     * Maps the item's property ids to bits: all to 0x1, position to 0x4, cardMode to 0x8; unknown
     * ids return false so nothing is scheduled.
     */
    private boolean onItemFieldChanged(int fieldId) {
        if (fieldId == CardBindingIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                return true;
            }
        }
        if (fieldId == CardBindingIds.position) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                return true;
            }
        }
        if (fieldId == CardBindingIds.cardMode) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
        // Taking and zeroing the flags in one locked step leaves changes that arrive mid-pass for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CardWithMixViewModel item = mItem;
        Marker itemMetadata = null;
        java.lang.CharSequence itemTitle = null;
        boolean itemSelected = false;
        java.lang.CharSequence itemContentDescription = null;
        Condition2 itemPlayable = null;
        java.lang.CharSequence itemCaption = null;
        java.lang.CharSequence itemSubtitle = null;
        StreamRequest itemImageStyle = null;
        int itemLayoutMode = 0;
        boolean layoutModeOne = false;
        int itemPlayButtonMode = 0;
        Tuple itemMediaItem = null;
        int itemCardMode = 0;
        int itemPosition = 0;
    
        if ((dirtyFlags & 0x1dL) != 0) {
            // 0x11 is a new item, an all-properties change or invalidation; a null item leaves the
            // eleven fields below at their defaults, so nulls and zeros are forwarded.
            long itemDirtyFlags = dirtyFlags & 0x11L;
            if (itemDirtyFlags != 0) {
                if (item != null) {
                    itemMetadata = item.metadata;
                    itemTitle = item.title;
                    itemSelected = item.selected;
                    itemContentDescription = item.contentDescription;
                    itemPlayButtonMode = item.playButtonMode;
                    itemPlayable = item.playable;
                    itemCaption = item.caption;
                    itemLayoutMode = item.layoutMode;
                    itemMediaItem = item.mediaItem;
                    itemSubtitle = item.subtitle;
                    itemImageStyle = item.imageStyle;
                }
                layoutModeOne = itemLayoutMode == 1;
                if (itemDirtyFlags != 0) {
                    // 0x100 (mode 1) and 0x80 (other modes) exist only in the local copy and
                    // decide the width below.
                    if (layoutModeOne) {
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
                }
            }
            // 0x19 and 0x15 add the cardMode bit 0x8 and the position bit 0x4 to the item-wide
            // bits.
            if ((dirtyFlags & 0x19L) != 0 && item != null) {
                itemCardMode = item.cardMode;
            }
            if ((dirtyFlags & 0x15L) != 0 && item != null) {
                itemPosition = item.position;
            }
        }

        // layout modes 0 and 1 match the parent's width, any other mode wraps the content
        boolean fillWidth = false;
        // Example: layoutMode 0 gives 0x80 and fillWidth true, so MATCH_PARENT; layoutMode 1 is
        // forced to fill by the layoutModeOne check; layoutMode 2 stays false, so WRAP_CONTENT.
        if ((dirtyFlags & 0x80L) != 0) {
            fillWidth = itemLayoutMode == 0;
        }
        long layoutDirtyFlags = dirtyFlags & 0x11L;
        int layoutWidth;
        if (layoutDirtyFlags != 0) {
            if (layoutModeOne) {
                fillWidth = true;
            }
            if (layoutDirtyFlags != 0) {
                if (fillWidth) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
            layoutWidth = fillWidth
                ? ViewGroup.LayoutParams.MATCH_PARENT
                : ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        else {
            // Width is only applied under 0x11, so this 0 never reaches the root.
            layoutWidth = 0;
        }

        if ((dirtyFlags & 0x11L) != 0) {
                this.mContent.setMetadata(itemMetadata);
                this.mContent.setPlayButtonMode(itemPlayButtonMode);
                this.mContent.setMediaItem(itemMediaItem);
                this.mContent.setImageStyle(itemImageStyle);
                this.mContent.setLayoutMode(itemLayoutMode);
                this.mContent.setSubtitle(itemSubtitle);
                this.mContent.setTitle(itemTitle);
                this.mContent.setSelected(itemSelected);
                this.mContent.setContentDescription(itemContentDescription);
                this.mContent.setCaption(itemCaption);
                this.mContent.setPlayable(itemPlayable);
            CardLayoutAdapter.setLayoutWidth(mCardRoot, layoutWidth);
        }
        if ((dirtyFlags & 0x15L) != 0) {
                this.mContent.setPosition(itemPosition);
        }
        // Example: a cardMode-only change leaves flags 0x8; 0x8 & 0x19 is non-zero while 0x8 &
        // 0x11 and 0x8 & 0x15 are zero, so only setCardMode runs.
        if ((dirtyFlags & 0x19L) != 0) {
                this.mContent.setCardMode(itemCardMode);
        }
        // Runs mContent's pending bindings now so the values just set reach its views in this
        // pass.
        executeBindingsOn(this.mContent);
    }
}
