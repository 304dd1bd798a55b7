/*
 * Pushes a CellWithUserItem into the binding of one included layout under a FrameLayout root. The
 * dirtyFlags bits are 0x1 for the whole item, 0x2 for local field 1, 0x4 duration and 0x8
 * invalidation. executeBindings applies the group setters on 0x1 or 0x8, and re-sends the item's
 * count through setVisibility on any of 0x1, 0x4 or 0x8.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.garlemex.uikit.cells.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;

public final class UserCellBinding extends UserCellBindingBase {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(2);
        INCLUDES.setIncludes(0, new String[]{"cell_with_user_view"}, new int[]{1}, new int[]{R.layout.cell_with_user_view});
        VIEW_IDS = null;
    }

    private final FrameLayout root;
    private long dirtyFlags = -1;

    public UserCellBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent,
                root, mapBindings(bindingComponent, root, 2, INCLUDES, VIEW_IDS));
    }

    /**
     * Root is cast to FrameLayout to match bindings[0]; its earlier tag is cleared and setRootTag
     * links it to this binding before the first invalidateAll.
     */
    private UserCellBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CellWithUserBinding) bindings[1]);
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Marks every binding dirty and schedules a rebind.
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x8 is this layout's full-invalidation bit, and it matches both the 0x9 and the 0xd
            // masks.
            dirtyFlags = 0x8L;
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
        if (BR.item == variableId) {
            setItem((CellWithUserItem)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setItem(CellWithUserItem Item) {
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
     * Only BR.all and duration are mapped. A duration change sets 0x4, and its only effect below
     * is to re-send item.count.
     */
    private boolean onChangeItemFlags(int itemFlags) {
        if (itemFlags == BR.all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (itemFlags == BR.duration) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Marker itemImage = null;
        boolean itemSelected = false;
        int itemPosition = 0;
        int itemRank = 0;
        CharSequence itemSubtitle = null;
        CharSequence itemTitle = null;
        int itemCount = 0;
        boolean itemHeard = false;
        CellBadge itemBadge = null;
        StreamRequest itemPicture = null;
        Tuple itemAction = null;
        Condition2 itemStatus = null;
        int quantity = 0;

        CellWithUserItem item = this.item;
        // 0xd is every bit except 0x2; the fields inside the 0x9 block are read only when the item
        // or the whole layout is dirty.
        if ((dirtyFlags & 0xdL) != 0) {
            if ((dirtyFlags & 0x9L) != 0 && item != null) {
                itemImage = item.image;
                itemSubtitle = item.subtitle;
                itemPosition = item.position;
                itemStatus = item.status;
                itemTitle = item.title;
                itemRank = item.rank;
                itemSelected = item.selected;
                itemAction = item.action;
                itemBadge = item.badge;
                itemHeard = item.heard;
                itemPicture = item.picture;
                // A constant 2 whenever the item is non-null during a group refresh; with a null
                // item the group still runs and setQuantity receives 0.
                quantity = 2;
            }
            // Guarded only by the null check, not by a narrower mask, so count is re-read on any
            // of 0x1, 0x4 or 0x8.
            if (item != null) {
                itemCount = item.count;
            }
        }
        // Group refresh on 0x1 or 0x8; with a null item every setter gets null, 0 or false.
        if ((dirtyFlags & 0x9L) != 0) {
            this.content.setOrder(itemPosition);
            this.content.setUser(itemPicture);
            this.content.setViewModel(itemAction);
            this.content.setSelected(itemHeard);
            this.content.setEnabled(itemSelected);
            this.content.setCallback(itemBadge);
            this.content.setCount(itemRank);
            this.content.setState(itemImage);
            this.content.setSubtitle(itemSubtitle);
            this.content.setTitle(itemTitle);
            this.content.setLabel(itemStatus);
            this.content.setQuantity(quantity);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.content.setVisibility(itemCount);
        }
        // Runs the included binding's pending bindings within this pass.
        executeBindingsOn(content);
    }
}
