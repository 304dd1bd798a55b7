/*
 * Binds a brick cell layout whose root FrameLayout wraps an included
 * cell_with_download_action_view binding, and copies fields of a CellWithDownloadActionItem into
 * it. Setting the model, or an observed property change, sets bits in dirtyFlags under the
 * instance lock and requests a rebind. executeBindings then takes and clears those bits and
 * forwards the matching values. Bit 1 marks a new model, bit 4 a change reported for the enabled
 * property, and bit 8 comes from invalidateAll; bit 4 alone refreshes only the checked state.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.garlemex.uikit.cells.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;

public final class BrickCellWithDownloadActionBinding extends BrickCellWithDownloadActionBindingBase {
    private static final ViewDataBinding.IncludedLayouts bindingInfo = new ViewDataBinding.IncludedLayouts(2);
    private static final SparseIntArray viewsIdMap;
    /**
     * Pending-update bitmask guarded by the instance lock; it starts all ones until the
     * constructor's invalidateAll sets it to 8.
     */
    private long dirtyFlags = -1L;
    private final FrameLayout frame;

    static {
        // Inside root view 0, cell_with_download_action_view is bound into slot 1, which the
        // private constructor casts to CellWithDownloadBinding.
        bindingInfo.setIncludes(0, new String[]{"cell_with_download_action_view"}, new int[]{1}, new int[]{R.layout.cell_with_download_action_view});
        viewsIdMap = null;
    }

    public BrickCellWithDownloadActionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, bindingInfo, viewsIdMap));
    }

    private BrickCellWithDownloadActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CellWithDownloadBinding) bindings[1]);
        this.frame = (FrameLayout) bindings[0];
        this.frame.setTag(null);
        this.setRootTag(root);
        // Forces a first full pass so the inner binding gets default values even before any model
        // is set.
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 8 is in both masks used by executeBindings (9 and 13), so it rebinds every value.
            this.dirtyFlags = 8L;
        }

        this.binding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this binding has any bit set, or failing that if the inner binding still
            // has work.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        if (this.binding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled = false;
        // Only BR.model is accepted and other ids return false; a value of the wrong type fails
        // the cast.
        if (BR.model == variableId) {
            this.setCellModel((CellWithDownloadActionItem) variable);
            handled = true;
        }

        return handled;
    }

    @Override
    public final void setCellModel(CellWithDownloadActionItem cellWithToggleButtonViewModel) {
        // Observes the new model as slot 0, so its property changes come back through
        // onFieldChange with localFieldId 0.
        updateRegistration(0, (Observable) cellWithToggleButtonViewModel);
        this.cellModel = cellWithToggleButtonViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeViewFlags(fieldId);
            case 1:
                return this.onChangeModelFlags(fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewFlags(int fieldId) {
        // _all sets bit 1 (full refresh) and enabled sets bit 4; other property ids set nothing
        // and return false.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        } else if (fieldId == BR.enabled) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeModelFlags(int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        Tuple action = null;
        long dirtyFlags;
        CompoundButton.OnCheckedChangeListener checkedChangeListener = null;
        synchronized (this) {
            // Copied and cleared under the lock, so bits set while binding runs schedule another
            // pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        Badge label = null;
        boolean checked = false;
        CharSequence subtitle = null;
        CharSequence title = null;
        StreamRequest picture = null;
        int rank = 0;
        Condition2 status = null;
        CellWithDownloadActionItem cellModel = this.cellModel;

        // 13 is 1|4|8, and mask 9 (1|8) covers the bulk fields, which are read only on a new model
        // or after invalidateAll. Example: an enabled change sets 4, so 13 & 4 reads checked,
        // while 9 & 4 is zero and the eight bulk setters are skipped.
        if ((13L & dirtyFlags) != 0L) {
            if ((dirtyFlags & 9L) != 0L && cellModel != null) {
                label = cellModel.labelStyle;
                rank = cellModel.count;
                subtitle = cellModel.subtitle;
                checkedChangeListener = cellModel.checkedChangeListener;
                status = cellModel.status;
                title = cellModel.title;
                action = cellModel.action;
                picture = cellModel.picture;
            }

            // Read on every dirty pass, outside the mask-9 check; a null model yields false.
            checked = cellModel != null && cellModel.checked;
        }

        if ((dirtyFlags & 9L) != 0L) {
            this.binding.setItemState(action);
            this.binding.setDownloadState(picture);
            this.binding.setLabel(label);
            this.binding.setCheckedChangeListener(checkedChangeListener);
            this.binding.setSubtitle(subtitle);
            this.binding.setTitle(title);
            this.binding.setCoverState(status);
            this.binding.setRank(rank);
        }

        if ((dirtyFlags & 13L) != 0L) {
            this.binding.setChecked(checked);
        }

        // Flushes the inner binding now, so its views show these values within this pass.
        executeBindingsOn(this.binding);
    }
}
