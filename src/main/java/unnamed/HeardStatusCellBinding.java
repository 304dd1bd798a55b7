/*
 * Copies a CellWithHeardStatusItem into the binding of the single included layout under a
 * FrameLayout root. setItem and the change callbacks only mark bits in dirtyFlags and request a
 * rebind, and executeBindings pushes just the marked fields before running the included binding.
 * The bits are 0x1 for the whole item, 0x2 for local field 1, 0x4 position, 0x8 duration, 0x10
 * kind and 0x20 invalidation. The heard flag comes straight from item.heard, and the item's image,
 * sortIndex and rank are forwarded along with the other fields.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.garlemex.uikit.cells.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;

public final class HeardStatusCellBinding extends HeardStatusCellBindingBase {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(2);
        INCLUDES.setIncludes(0, new String[]{"cell_with_heard_status_view"}, new int[]{1}, new int[]{R.layout.cell_with_heard_status_view});
        VIEW_IDS = null;
    }

    private final FrameLayout root;
    /**
     * Holds -1 only until the constructor's invalidateAll sets it to 0x20; all access is
     * synchronized on this.
     */
    private long dirtyFlags = -1;

    public HeardStatusCellBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent,
                root, mapBindings(bindingComponent, root, 2, INCLUDES, VIEW_IDS));
    }

    private HeardStatusCellBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (HeardStatusCellBinding2) bindings[1]);
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        // setRootTag ties the root view to this binding once its earlier tag is cleared, and
        // invalidateAll runs last so the first pass pushes every field.
        setRootTag(root);
        invalidateAll();
    }

    // Marks every binding dirty and schedules a rebind.
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x20 replaces any pending bits; because every mask in executeBindings includes it,
            // the next pass refreshes all fields, and content is invalidated alongside.
            dirtyFlags = 0x20L;
        }
        content.invalidateAll();
        requestRebind();
    }

    // Whether this binding or the included one still has pending changes.
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // Sets a layout variable by its BR id.
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.item is accepted; any other id returns false and leaves the binding untouched.
        if (BR.item == variableId) {
            setItem((CellWithHeardStatusItem)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setItem(CellWithHeardStatusItem Item) {
        // Moves observation to the new item as local field 0 and drops the previous one, so only
        // the current item's property changes reach onFieldChange.
        updateRegistration(0, (Observable) Item);
        this.item = Item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    // Reacts to a property change of an observed field.
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemFlags(fieldId);
            case 1 :
                return onChangeItemOther(fieldId);
        }
        return false;
    }

    /**
     * Position, duration and kind each get their own bit, so a single-property change refreshes
     * one setter; BR.all sets 0x1 and refreshes everything.
     */
    private boolean onChangeItemFlags(int itemFlags) {
        if (itemFlags == BR.all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (itemFlags == BR.position) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (itemFlags == BR.duration) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (itemFlags == BR.kind) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemOther(int itemOther) {
        if (itemOther == BR.all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    // Pushes the dirty item values to the included layout.
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags together under the lock means bits set during this pass
            // survive for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Marker itemImage = null;
        Badge itemLabelStyle = null;
        int itemCount = 0;
        CharSequence itemSubtitle = null;
        int itemColor = 0;
        Condition2 itemStatus = null;
        CharSequence itemTitle = null;
        int itemRank = 0;
        Tuple itemAction = null;
        CellBadge itemBadge = null;
        boolean itemHeard = false;
        int itemPosition = 0;
        DownloadStatus itemKind = null;
        int itemDuration = 0;

        CellWithHeardStatusItem item = this.item;
        if ((dirtyFlags & 0x3dL) != 0) {
            // 0x21 means item or invalidation. Example: after setItem the flags hold 0x1, so this
            // block and the 0x25, 0x31 and 0x29 blocks all run. A null item leaves every local at
            // null, 0 or false, and those defaults are still pushed.
            if ((dirtyFlags & 0x21L) != 0 && item != null) {
                itemImage = item.image;
                itemLabelStyle = item.labelStyle;
                itemCount = item.count;
                itemSubtitle = item.subtitle;
                itemColor = item.sortIndex;
                itemStatus = item.status;
                itemTitle = item.title;
                itemRank = item.rank;
                itemAction = item.action;
                itemBadge = item.badge;
                // Heard is read directly from the item rather than derived from labelStyle.
                itemHeard = item.heard;
            }
            if ((dirtyFlags & 0x25L) != 0 && item != null) {
                itemPosition = item.position;
            }
            if ((dirtyFlags & 0x31L) != 0 && item != null) {
                itemKind = item.kind;
            }
            if ((dirtyFlags & 0x29L) != 0 && item != null) {
                itemDuration = item.duration;
            }
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.content.setArtwork(itemImage);
            this.content.setColor(itemColor);
            this.content.setListener(itemAction);
            this.content.setHeard(itemHeard);
            this.content.setHeardStatus(itemLabelStyle);
            this.content.setPlaylist(itemBadge);
            this.content.setProgress(itemRank);
            this.content.setSubtitle(itemSubtitle);
            this.content.setTitle(itemTitle);
            this.content.setActions(itemStatus);
            this.content.setPosition(itemCount);
        }
        // Runs for a position change (0x4) as well as for item or invalidation.
        if ((dirtyFlags & 0x25L) != 0) {
            this.content.setState(itemPosition);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            this.content.setDuration(itemDuration);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.content.setItem(itemKind);
        }
        // Runs the included binding's pending bindings now, after its variables have been set.
        executeBindingsOn(content);
    }
}
