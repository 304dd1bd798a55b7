/*
 * Binds a CardWithMediaLargeCornerViewModel onto a FrameLayout root that includes
 * card_with_media_large_corner_view, whose binding is the inherited mContent. setItem and the
 * field-change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock, reads just the item fields the bits cover, pushes
 * them into mContent, sizes the root's width and runs mContent's own bindings. Bit 0x1 stands for
 * the item or all its fields, 0x4 for position, 0x8 for cardMode and 0x10 for a full invalidation.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.garlemex.uikit.cards.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;

public final class CardWithMediaLargeCornerBinding extends CardWithMediaLargeCornerBaseBinding {

    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The view at binding index 0 holds the include, and mapBindings puts that layout's
        // binding at index 1, the slot the constructor casts.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[] {"card_with_media_large_corner_view"},
            new int[] {1},
            new int[] {R.layout.card_with_media_large_corner_view});
        sViewsWithIds = null;
    }
    
    private long mDirtyFlags = -1L;
    
    private final FrameLayout mCardRoot;
    
    public CardWithMediaLargeCornerBinding(DataBindingComponent bindingComponent, View view) {
        this (bindingComponent, view, mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }
    private CardWithMediaLargeCornerBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (CardLargeCornerBinding) bindings[1]);
        this.mCardRoot = (FrameLayout) bindings[0];
        this.mCardRoot.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask executeBindings tests (0x11, 0x15, 0x19, 0x1d), so the
                // next pass re-applies all fields; the included binding is invalidated as well.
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
            setItem((CardWithMediaLargeCornerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    
    @Override
    public final void setItem(CardWithMediaLargeCornerViewModel Item) {
        // The cast requires a non-null item to implement Observable; registering it as local field
        // 0 sends its property changes to onFieldChange, replacing the previous item's
        // registration.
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
     * An all-properties change sets 0x1, position sets 0x4 and cardMode sets 0x8; any other
     * property returns false, which tells the caller nothing was marked dirty.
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
        // Copying and zeroing in one locked step means a change arriving during this pass sets
        // fresh bits for a later pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A null item leaves every local at its default, and those nulls and zeros are still
        // pushed to the included binding.
        CardWithMediaLargeCornerViewModel item = mItem;
        Marker itemCardData = null;
        java.lang.CharSequence itemTitle = null;
        Condition2 itemBadge = null;
        java.lang.CharSequence itemSubtitle = null;
        StreamRequest itemImageModel = null;
        int itemLayoutMode = 0;
        Tuple itemCoverStyle = null;
        float itemPadding = 0f;
        boolean layoutModeOne = false;
        int itemMode = 0;
        AppRequestBuilder<Drawable> itemPlaceholder = null;
        boolean itemSelected = false;
        int itemCardMode = 0;
        int itemPosition = 0;
    
        if ((dirtyFlags & 0x1dL) != 0) {
            // 0x11 means the item was replaced, fully changed or invalidated; only then are the
            // bulk fields and layout mode read.
            long itemDirtyFlags = dirtyFlags & 0x11L;
            if (itemDirtyFlags != 0) {
                if (item != null) {
                    itemCardData = item.cardData;
                    itemSelected = item.selected;
                    itemTitle = item.title;
                    itemMode = item.mode;
                    itemBadge = item.badge;
                    itemSubtitle = item.subtitle;
                    itemPadding = item.padding;
                    itemLayoutMode = item.layoutMode;
                    itemPlaceholder = item.placeholder;
                    itemCoverStyle = item.coverStyle;
                    itemImageModel = item.imageModel;
                }
                layoutModeOne = itemLayoutMode == 1;
                if (itemDirtyFlags != 0) {
                    // 0x100 (mode 1) and 0x80 (any other mode) are kept in the local copy only and
                    // steer the width choice below.
                    if (layoutModeOne) {
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
                }
            }
            if ((dirtyFlags & 0x19L) != 0 && item != null) {
                itemCardMode = item.cardMode;
            }
            if ((dirtyFlags & 0x15L) != 0 && item != null) {
                itemPosition = item.position;
            }
        }

        // layout modes 0 and 1 match the parent's width, any other mode wraps the content
        boolean fillWidth = (dirtyFlags & 0x80L) != 0 && itemLayoutMode == 0;
        // Example: layoutMode 2 with bit 0x1 sets 0x80 but fillWidth stays false, giving
        // WRAP_CONTENT; layoutMode 0 gives MATCH_PARENT, and so does a null item, whose layout
        // mode defaults to 0.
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
            layoutWidth = 0;
        }

        if ((dirtyFlags & 0x11L) != 0) {
                this.mContent.setCardData(itemCardData);
                this.mContent.setMode(itemMode);
                this.mContent.setCoverStyle(itemCoverStyle);
                this.mContent.setTitle(itemTitle);
                this.mContent.setImageModel(itemImageModel);
                this.mContent.setLayoutMode(itemLayoutMode);
                this.mContent.setPlaceholder(itemPlaceholder);
                this.mContent.setPadding(itemPadding);
                this.mContent.setSelected(itemSelected);
                this.mContent.setSubtitle(itemSubtitle);
                this.mContent.setBadge(itemBadge);
            CardLayoutAdapter.setLayoutWidth(mCardRoot, layoutWidth);
        }
        // Example: only position changed, so the flags were 0x4; 0x4 & 0x15 is non-zero but 0x4 &
        // 0x11 and 0x4 & 0x19 are zero, so setIndex is the only setter that runs.
        if ((dirtyFlags & 0x15L) != 0) {
                this.mContent.setIndex(itemPosition);
        }
        if ((dirtyFlags & 0x19L) != 0) {
                this.mContent.setLines(itemCardMode);
        }
        // Runs the included binding now so the values set above reach its views in this same pass.
        executeBindingsOn(this.mContent);
    }
}
