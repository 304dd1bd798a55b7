/*
 * Forwards a CellWithNumberItem to the binding of one included layout beneath a FrameLayout root.
 * Changes are recorded as dirtyFlags bits and applied in executeBindings: 0x1 for the whole item,
 * 0x2 for local field 1, 0x4 duration, 0x8 kind and 0x10 invalidation. Most item fields are
 * refreshed only as a group on 0x1 or 0x10. Duration and kind also have bits of their own, and an
 * isFirst flag is derived from position.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.garlemex.uikit.cells.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;

public final class NumberCellBinding extends NumberCellBindingBase {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(2);
        INCLUDES.setIncludes(0, new String[]{"cell_with_number_view"}, new int[]{1}, new int[]{R.layout.cell_with_number_view});
        VIEW_IDS = null;
    }

    private final FrameLayout root;
    private long dirtyFlags = -1;

    public NumberCellBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDES, VIEW_IDS));
    }

    private NumberCellBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CellWithNumberBinding2) bindings[1]);
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Marks every binding dirty and schedules a rebind.
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Here the invalidation bit is 0x10; every mask in executeBindings includes it, so the
            // next pass refreshes all fields.
            dirtyFlags = 0x10L;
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
            setItem((CellWithNumberItem)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setItem(CellWithNumberItem Item) {
        // Registers the item as local field 0, and the previous item, if any, stops being
        // observed.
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
     * Handles only BR.all, duration and kind. A position notification returns false, so isFirst is
     * recomputed only when the whole item or the whole layout is refreshed.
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
        else if (itemFlags == BR.kind) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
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
            // Reading and zeroing in one locked step keeps any bits set during the pass for a
            // later one.
            this.dirtyFlags = 0;
        }
        Marker itemImage = null;
        Badge itemLabelStyle = null;
        int itemCount = 0;
        boolean itemIsFirst = false;
        CharSequence itemTitle = null;
        int itemRank = 0;
        Condition2 itemStatus = null;
        CharSequence itemDescription = null;
        int itemSize = 0;
        boolean itemSelected = false;
        Tuple itemAction = null;
        CharSequence itemSubtitle = null;
        CellBadge itemBadge = null;
        boolean itemExpanded = false;
        boolean itemLabelStyleSet = false;
        DownloadStatus itemKind = null;
        int itemDuration = 0;

        CellWithNumberItem item = this.item;
        // 0x1d is every bit except 0x2. A duration change sets 0x4, which passes here and at 0x15,
        // so only setLabelValue is called.
        if ((dirtyFlags & 0x1dL) != 0) {
            if ((dirtyFlags & 0x11L) != 0 && item != null) {
                itemImage = item.image;
                itemLabelStyle = item.labelStyle;
                itemCount = item.count;
                // A position of 1 gives true, and 0, 2 or any other value gives false; the result
                // feeds setEnabled.
                itemIsFirst = item.position == 1;
                itemTitle = item.title;
                itemRank = item.rank;
                itemStatus = item.status;
                itemDescription = item.description;
                itemSize = item.sortIndex;
                itemSelected = item.selected;
                itemAction = item.action;
                itemSubtitle = item.subtitle;
                itemBadge = item.badge;
                itemExpanded = item.heard;
                // This is true exactly when labelStyle is non-null; it goes to setVisible, while
                // the style itself goes to setSize.
                itemLabelStyleSet = (item.labelStyle)!=(null);
            }
            if ((dirtyFlags & 0x19L) != 0 && item != null) {
                itemKind = item.kind;
            }
            if ((dirtyFlags & 0x15L) != 0 && item != null) {
                itemDuration = item.duration;
            }
        }
        // Group refresh on 0x1 or 0x10; with a null item these setters receive nulls, zeros and
        // false.
        if ((dirtyFlags & 0x11L) != 0) {
            this.content.setState(itemImage);
            this.content.setHeardStatus(itemExpanded);
            this.content.setItem(itemAction);
            this.content.setNumber(itemRank);
            this.content.setTypeValue(itemSize);
            this.content.setEnabled(itemIsFirst);
            this.content.setSelected(itemSelected);
            this.content.setCallback(itemBadge);
            this.content.setSubtitle(itemSubtitle);
            this.content.setText(itemDescription);
            this.content.setTitle(itemTitle);
            this.content.setLabel(itemStatus);
            this.content.setCount(itemCount);
            this.content.setSize(itemLabelStyle);
            this.content.setVisible(itemLabelStyleSet);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.content.setLabelValue(itemDuration);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.content.setTrack(itemKind);
        }
        // Executes the included binding's pending bindings in the same pass.
        executeBindingsOn(content);
    }
}
