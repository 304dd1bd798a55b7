/*
 * Binds a CardWithUserLargeViewModel into a layout whose root FrameLayout includes a nested card
 * binding held in mContent. setItem and observed field changes set dirty bits. executeBindings
 * then copies the model's fields into the nested binding's setters and runs that binding's own
 * pass. invalidateAll and hasPendingBindings also cover the nested binding, so its state is
 * refreshed and reported together with this one.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.garlemex.uikit.cards.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;

public final class LargeCardWithCoverViewBindingImpl extends CardWithUserLargeBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final android.util.SparseIntArray sViewsWithIds;

    private final android.widget.FrameLayout mboundView0;

    /**
     * Bit meanings: 0x1 is the item or all of its fields, 0x2 is all of the state, 0x4 is
     * playingState, 0x8 is index, and 0x10 is a full pass.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // the content is included from large_card_with_cover_view at binding index 1
        sIncludes.setIncludes(0, new String[] {"large_card_with_cover_view"}
            , new int[] {1}
            , new int[] {R.layout.large_card_with_cover_view});
        sViewsWithIds = null;
    }

    public LargeCardWithCoverViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots are filled: the root FrameLayout at 0 and the included binding at 1, as the
        // static block declares.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds))
;
    }
    private LargeCardWithCoverViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 
            (AbstractLargeCardBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The nested binding keeps its own flags, so it is invalidated explicitly
                // alongside this one.
                mDirtyFlags = 16L;
        }
        mContent.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending here too.
        if (mContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (CardBindingIds.item == variableId) {
            setItem((CardWithUserLargeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setItem(CardWithUserLargeViewModel Item) {
        // Registers the item at local field 0 so that its property changes arrive in onFieldChange
        // with that id.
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
        // Local field 0 is routed to the item handlers and 1 to the state handler. Any other id
        // returns false and marks nothing.
        switch (localFieldId) {
        case 0 :
            return onChangeItemFields(fieldId);
        case 1 :
            return onChangeItemState(fieldId);
        }
        return false;
    }
    private boolean onChangeItemFields(int fieldId) {
        // _all marks every item-derived value stale through 0x1. playingState and index have their
        // own bits, so a change to either one reruns only setPinned or setPosition.
        if (fieldId == CardBindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == CardBindingIds.playingState) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == CardBindingIds.index) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemState(int fieldId) {
        if (fieldId == CardBindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CardWithUserLargeViewModel item = mItem;
        Marker itemState = null;
        Badge itemPrimaryBadge = null;
        boolean itemAllowTextInsideCover = false;
        CharSequence itemSecondaryTitle = null;
        CharSequence itemSecondaryDescription = null;
        int itemHighlightCardless = 0;
        CharSequence itemPrimaryDescription = null;
        Condition2 itemBadge = null;
        CharSequence itemPrimaryTitle = null;
        Tuple itemPrimaryItem = null;
        StreamRequest itemPrimaryCover = null;
        int itemIndex = 0;
        int itemPlayingState = 0;

        if ((dirtyFlags & 0x1dL) != 0) {
            if ((dirtyFlags & 0x11L) != 0) {
                // A null item leaves every value at its default (null, 0 or false), and those
                // defaults are still pushed into mContent below.
                if (item != null) {
                    itemState = item.state;
                    itemPrimaryBadge = item.primaryBadge;
                    itemAllowTextInsideCover = item.allowTextInsideCover;
                    itemSecondaryTitle = item.secondaryTitle;
                    itemSecondaryDescription = item.secondaryDescription;
                    itemHighlightCardless = item.highlightCardless;
                    itemPrimaryDescription = item.primaryDescription;
                    itemBadge = item.badge;
                    itemPrimaryTitle = item.primaryTitle;
                    itemPrimaryItem = item.primaryItem;
                    itemPrimaryCover = item.primaryCover;
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (item != null) {
                    itemIndex = item.index;
                }
            }
            if ((dirtyFlags & 0x15L) != 0) {
                if (item != null) {
                    itemPlayingState = item.playingState;
                }
            }
        }
        // The eleven bulk fields move together under 0x11. The target setter names differ from the
        // source fields; for example, highlightCardless goes to setMode and allowTextInsideCover
        // goes to setLoading.
        if ((dirtyFlags & 0x11L) != 0) {
            this.mContent.setMixState(itemState);
            this.mContent.setMode(itemHighlightCardless);
            this.mContent.setItem(itemPrimaryItem);
            this.mContent.setDescription(itemPrimaryDescription);
            this.mContent.setSummary(itemSecondaryDescription);
            this.mContent.setImage(itemPrimaryCover);
            this.mContent.setBadge(itemPrimaryBadge);
            this.mContent.setLoading(itemAllowTextInsideCover);
            this.mContent.setSubtitle(itemSecondaryTitle);
            this.mContent.setTitle(itemPrimaryTitle);
            this.mContent.setTrack(itemBadge);
        }
        // playingState is passed to setPinned, and index to setPosition below.
        if ((dirtyFlags & 0x15L) != 0) {
            this.mContent.setPinned(itemPlayingState);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.mContent.setPosition(itemIndex);
        }
        // Runs on every pass so the values set above reach the nested views in this same pass.
        executeBindingsOn(mContent);
    }
}
