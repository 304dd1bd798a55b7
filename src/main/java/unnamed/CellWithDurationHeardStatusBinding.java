/*
 * Binds a CellWithDurationHeardStatusItem to a FrameLayout root that wraps one included layout,
 * copying the model's fields into that layout's binding. setCellModel, onFieldChange and
 * invalidateAll only set bits in dirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits under the lock, calls just the setters whose masks match, then runs the
 * included binding. The bits are 0x1 for the whole model, 0x4 position, 0x8 duration, 0x10 kind
 * and 0x20 full invalidation.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

import com.garlemex.uikit.cells.R;

public final class CellWithDurationHeardStatusBinding extends CellBindingBase {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(2);
        // Layout index 0, the root, contains one include that becomes binding index 1, which is
        // why mapBindings is asked for 2 slots and the constructor casts bindings[1] to the
        // included binding type.
        INCLUDES.setIncludes(0, new String[]{"cell_with_duration_heard_status_view"}, new int[]{1}, new int[]{R.layout.cell_with_duration_heard_status_view});
        VIEW_IDS = null;
    }

    private final FrameLayout root;
    /**
     * Starts at -1, all bits set, but the constructor's invalidateAll overwrites it with 0x20;
     * every read and write happens inside synchronized(this).
     */
    private long dirtyFlags = -1;

    public CellWithDurationHeardStatusBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent,
                root, mapBindings(bindingComponent, root, 2, INCLUDES, VIEW_IDS));
    }

    private CellWithDurationHeardStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (DurationHeardStatusCellBinding) bindings[1]);
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Marks every binding dirty and schedules a rebind.
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed: 0x20 alone matches every mask in executeBindings, so a full pass
            // follows whatever bits were set before, and the included binding is invalidated as
            // well.
            dirtyFlags = 0x20L;
        }
        binding.invalidateAll();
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
        if (binding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // Sets a layout variable by its BR id.
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setCellModel((CellWithDurationHeardStatusItem)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setCellModel(CellWithDurationHeardStatusItem Model) {
        // Registers the model as local field 0, so its property changes reach onFieldChange with
        // localFieldId 0; a non-null model that does not implement Observable throws
        // ClassCastException on this cast.
        updateRegistration(0, (Observable) Model);
        this.cellModel = Model;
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
     * Maps a property id to a dirty bit: BR.all gives 0x1, position 0x4, duration 0x8 and kind
     * 0x10. Returning false for any other id tells the framework no rebind is needed.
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

    // Pushes the dirty model values to the included layout.
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing happen in one locked step, so a change that arrives while
            // bindings run sets fresh bits and schedules another pass rather than being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Badge cellModelLabelStyle = null;
        int cellModelCount = 0;
        CharSequence cellModelDescription = null;
        Condition2 cellModelStatus = null;
        CharSequence cellModelSubtitle = null;
        int cellModelNumber = 0;
        Tuple cellModelAction = null;
        CharSequence cellModelTitle = null;
        CellBadge cellModelBadge = null;
        boolean cellModelLabelStyleSet = false;
        int cellModelPosition = 0;
        DownloadStatus cellModelKind = null;
        int cellModelDuration = 0;

        CellWithDurationHeardStatusItem cellModel = this.cellModel;
        // 0x3d covers every bit except 0x2. Example: a position notification sets only 0x4, which
        // passes this test and the 0x25 test, so only position is read and only setState runs
        // below.
        if ((dirtyFlags & 0x3dL) != 0) {
            // With a null model the locals keep their defaults of null, 0 and false, and the
            // setters below still run, blanking the included views.
            if ((dirtyFlags & 0x21L) != 0 && cellModel != null) {
                cellModelLabelStyle = cellModel.labelStyle;
                cellModelCount = cellModel.count;
                cellModelDescription = cellModel.description;
                cellModelStatus = cellModel.status;
                cellModelSubtitle = cellModel.subtitle;
                cellModelNumber = cellModel.number;
                cellModelAction = cellModel.action;
                cellModelTitle = cellModel.title;
                cellModelBadge = cellModel.badge;
                // The heard flag is derived: it is true exactly when labelStyle is non-null.
                cellModelLabelStyleSet = (cellModel.labelStyle)!=(null);
            }
            if ((dirtyFlags & 0x25L) != 0 && cellModel != null) {
                cellModelPosition = cellModel.position;
            }
            if ((dirtyFlags & 0x31L) != 0 && cellModel != null) {
                cellModelKind = cellModel.kind;
            }
            if ((dirtyFlags & 0x29L) != 0 && cellModel != null) {
                cellModelDuration = cellModel.duration;
            }
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.binding.setListener(cellModelAction);
            this.binding.setSubtitle(cellModelDescription);
            this.binding.setHeard(cellModelLabelStyleSet);
            this.binding.setHeardStatus(cellModelLabelStyle);
            this.binding.setPlaylist(cellModelBadge);
            this.binding.setColor(cellModelNumber);
            this.binding.setLabel(cellModelTitle);
            this.binding.setTitle(cellModelSubtitle);
            this.binding.setActions(cellModelStatus);
            this.binding.setPosition(cellModelCount);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            this.binding.setState(cellModelPosition);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            this.binding.setDuration(cellModelDuration);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.binding.setItem(cellModelKind);
        }
        // Executes the included binding's pending work in this same pass, after its variables are
        // set.
        executeBindingsOn(binding);
    }
}
