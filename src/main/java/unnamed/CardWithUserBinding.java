/*
 * Binds a CardWithUserViewModel onto a FrameLayout root that includes card_with_user_view, whose
 * AbstractUserCardBinding is the inherited mContent. Changes set bits in mDirtyFlags and request a
 * rebind. executeBindings consumes the bits under the lock, forwards item fields to mContent,
 * sizes the root's width from the item's mode and runs mContent's bindings. Bit 0x1 is a new or
 * fully changed item, 0x4 a cardMode change and 0x8 a full invalidation.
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

public final class CardWithUserBinding extends CardWithUserBaseBinding {

    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // mapBindings places the binding of the include inside the index-0 view at index 1, the
        // slot cast to AbstractUserCardBinding by the constructor.
        sIncludes.setIncludes(0, new String[] {"card_with_user_view"},
            new int[] {1},
            new int[] {R.layout.card_with_user_view});
        sViewsWithIds = null;
    }
    
    private long mDirtyFlags = -1L;
    
    private final FrameLayout mCardRoot;
    
    public CardWithUserBinding(DataBindingComponent bindingComponent, View view) {
        this (bindingComponent, view, mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }
    private CardWithUserBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (AbstractUserCardBinding) bindings[1]);
        this.mCardRoot = (FrameLayout) bindings[0];
        this.mCardRoot.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both masks executeBindings tests (0x9 and 0xd), so the next pass
                // re-applies every setter; mContent is invalidated too.
                mDirtyFlags = 8L;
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
            setItem((CardWithUserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    
    @Override
    public final void setItem(CardWithUserViewModel Item) {
        // The cast needs a non-null item to implement Observable; registering it as local field 0
        // routes its property changes to onFieldChange and drops the previous item's registration.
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
     * Only all (0x1) and cardMode (0x4) are recognised; any other property returns false and
     * schedules nothing.
     */
    private boolean onItemFieldChanged(int fieldId) {
        if (fieldId == CardBindingIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                return true;
            }
        }
        if (fieldId == CardBindingIds.cardMode) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        // Flags are taken and zeroed under one lock so changes arriving mid-pass trigger another
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CardWithUserViewModel item = mItem;
        java.lang.CharSequence itemDescription = null;
        int itemCardMode = 0;
        java.lang.CharSequence itemTitle = null;
        Condition2 itemTrack = null;
        java.lang.CharSequence itemSubtitle = null;
        int itemMode = 0;
        Tuple cardItem = null;
        StreamRequest itemImage = null;
        boolean modeOne = false;
    
        if ((dirtyFlags & 0xdL) != 0) {
            // cardMode is read for any of bits 0x1, 0x4 or 0x8, while the other fields wait for
            // 0x9.
            if (item != null) {
                itemCardMode = item.cardMode;
            }
            long itemDirtyFlags = dirtyFlags & 0x9L;
            // With a null item the seven fields stay at their defaults and mode counts as 0.
            if (itemDirtyFlags != 0) {
                if (item != null) {
                    itemDescription = item.description;
                    itemTitle = item.title;
                    itemTrack = item.track;
                    itemSubtitle = item.subtitle;
                    itemMode = item.mode;
                    cardItem = item.item;
                    itemImage = item.image;
                }
                modeOne = itemMode == 1;
                if (itemDirtyFlags != 0) {
                    // 0x80 (mode 1) and 0x40 (other modes) live only in the local copy and select
                    // the width below.
                    if (modeOne) {
                        dirtyFlags |= 0x80L;
                    }
                    else {
                        dirtyFlags |= 0x40L;
                    }
                }
            }
        }

        // modes 0 and 1 match the parent's width, any other mode wraps the content
        boolean fillWidth = false;
        // Example: mode 0 sets 0x40 and fillWidth, giving MATCH_PARENT; mode 1 is forced to fill
        // by the modeOne check; mode 2 gives WRAP_CONTENT.
        if ((dirtyFlags & 0x40L) != 0) {
            fillWidth = itemMode == 0;
        }
        long layoutDirtyFlags = dirtyFlags & 0x9L;
        int layoutWidth;
        if (layoutDirtyFlags != 0) {
            if (modeOne) {
                fillWidth = true;
            }
            if (layoutDirtyFlags != 0) {
                if (fillWidth) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            layoutWidth = fillWidth
                ? ViewGroup.LayoutParams.MATCH_PARENT
                : ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        else {
            // The width is applied only under 0x9, so this 0 never reaches the root.
            layoutWidth = 0;
        }

        if ((dirtyFlags & 0x9L) != 0) {
                this.mContent.setItem(cardItem);
                this.mContent.setTitle(itemTitle);
                this.mContent.setImage(itemImage);
                this.mContent.setMode(itemMode);
                this.mContent.setContentDescription(itemDescription);
                this.mContent.setSubtitle(itemSubtitle);
                this.mContent.setLongClickAction(itemTrack);
            CardLayoutAdapter.setLayoutWidth(mCardRoot, layoutWidth);
        }
        // Example: a cardMode-only change leaves flags 0x4; 0x4 & 0xd is non-zero but 0x4 & 0x9 is
        // zero, so the item's cardMode reaches setPosition and no other setter runs.
        if ((dirtyFlags & 0xdL) != 0) {
                this.mContent.setPosition(itemCardMode);
        }
        // Runs mContent's pending bindings now so the values set above reach its views in this
        // pass.
        executeBindingsOn(this.mContent);
    }
}
