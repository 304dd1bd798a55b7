/*
 * Binds a download cell's values onto its views with Android data binding's dirty-flag scheme.
 * Each setter stores its value in a field inherited from CellWithDownloadBinding, ORs one bit into
 * dirtyFlags, announces the change and requests a rebind. executeBindings later snapshots and
 * clears the bits and updates only the views whose inputs changed. Bit 0x200 means a full rebind
 * and is part of every test mask, so invalidateAll redraws every view and attaches the click
 * listeners. Long clicks are decided when they happen by isLongClickEnabled, which asks the
 * current cover state rather than a bound value.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlemex.uikit.cells.CellWithDownloadActionView;
import com.garlemex.uikit.cells.R;
import com.garlemex.uikit.widgets.labels.LabelView;
import com.garlemex.uikit.widgets.layouts.ItemTextLayout;
import com.garlemex.uikit.widgets.views.ForegroundImageView;

public final class DownloadSwitchCellBinding extends CellWithDownloadBinding implements CellClickListener.ClickHandler, CellLongClickListener.LongClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by resource id rather than by binding tag, each mapped to its slot in the
     * bindings array; the switch lands in slot 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.cell_switch, 5);
    }

    // listeners
    private final View.OnLongClickListener cellLongClickListener;
    private final View.OnClickListener cellClickListener;
    // values
    private long dirtyFlags = -1L;

    // binding
    public DownloadSwitchCellBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DownloadSwitchCellBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is 0 cell, 1 cover image, 2 secondary text, 3 primary text, 4 label, 5
        // switch; a layout that maps them differently fails these casts with ClassCastException.
        super(bindingComponent, root, (CellWithDownloadActionView) bindings[0], (ForegroundImageView) bindings[1], (LabelView) bindings[4], (ItemTextLayout) bindings[3], (SwitchCompat) bindings[5], (ItemTextLayout) bindings[2]);
        // initial binding
        ensureBindingComponentIsNotNull(ImageLoader2.class);
        // Clears the tags the layout used to mark bound views once mapping is done; the switch was
        // found by id, so it has no such tag to clear.
        this.cellView.setTag(null);
        this.coverImage.setTag(null);
        this.labelView.setTag(null);
        this.primaryTextLayout.setTag(null);
        this.secondaryTextLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.cellLongClickListener = new CellLongClickListener(this);
        this.cellClickListener = new CellClickListener(this, 1);
        // setAll
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // 0x200 is the flag that rebinds everything
        synchronized (this) {
            // Assigns rather than ORs, so pending partial bits are replaced by the single bit that
            // every mask in executeBindings includes.
            this.dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Routes a generic variable id to its typed setter; BR.uiState feeds setRank and
        // BR.actions feeds setCoverState. Unknown ids return false, a null for an Integer or
        // Boolean id throws NullPointerException on unboxing, and a value of the wrong type throws
        // ClassCastException.
        boolean variableSet = true;
        if (BR.uiState == variableId) {
            setRank(((Integer) variable).intValue());
        } else if (BR.checkedChangeListener == variableId) {
            setCheckedChangeListener((CompoundButton.OnCheckedChangeListener) variable);
        } else if (BR.actions == variableId) {
            setCoverState((Condition2) variable);
        } else if (BR.downloadState == variableId) {
            setDownloadState((StreamRequest) variable);
        } else if (BR.title == variableId) {
            setTitle((CharSequence) variable);
        } else if (BR.itemState == variableId) {
            setItemState((Tuple) variable);
        } else if (BR.label == variableId) {
            setLabel((Badge) variable);
        } else if (BR.checked == variableId) {
            setChecked(((Boolean) variable).booleanValue());
        } else if (BR.subtitle == variableId) {
            setSubtitle((CharSequence) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setRank(int rank) {
        this.rank = rank;
        // The lock pairs with the snapshot-and-clear in executeBindings, so a bit set while a pass
        // runs either falls into that snapshot or stays for the next pass; several setters before
        // the next frame coalesce into one pass.
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.uiState);
        super.requestRebind();
    }

    @Override
    public final void setCheckedChangeListener(CompoundButton.OnCheckedChangeListener checkedListener) {
        this.checkedChangeListener = checkedListener;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.checkedChangeListener);
        super.requestRebind();
    }

    @Override
    public final void setCoverState(Condition2 coverState) {
        this.coverState = coverState;
        synchronized (this) {
            // No mask in executeBindings tests bit 4; the stored cover state is read by
            // isLongClickEnabled at the time of each long click.
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.actions);
        super.requestRebind();
    }

    @Override
    public final void setDownloadState(StreamRequest downloadState) {
        this.downloadState = downloadState;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.downloadState);
        super.requestRebind();
    }

    @Override
    public final void setTitle(CharSequence title) {
        this.title = title;
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public final void setItemState(Tuple itemState) {
        this.itemState = itemState;
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }

    @Override
    public final void setLabel(Badge label) {
        this.label = label;
        synchronized (this) {
            this.dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.label);
        super.requestRebind();
    }

    @Override
    public final void setChecked(boolean checked) {
        this.checked = checked;
        synchronized (this) {
            this.dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.checked);
        super.requestRebind();
    }

    @Override
    public final void setSubtitle(CharSequence subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            this.dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        int labelVisibility;
        boolean hasLabel = false;
        boolean hasSubtitle = false;
        boolean value = false;
        int rank;
        CompoundButton.OnCheckedChangeListener checkedListener;
        int primaryVisibility;
        StreamRequest downloadState;
        CharSequence title;
        Badge label;
        CharSequence subtitle;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        rank = this.rank;
        checkedListener = this.checkedChangeListener;
        downloadState = this.downloadState;
        title = this.title;
        label = this.label;
        value = this.checked;
        subtitle = this.subtitle;
        labelVisibility = 0;
        primaryVisibility = 0;
        // Example: setLabel(null) sets 0x40, which matches 0x240, so hasLabel is false and the
        // label view becomes GONE; after invalidateAll the 0x200 bit matches the same mask and the
        // label is recomputed from the current field.
        if ((dirtyFlags & 0x240L) != 0) {
            hasLabel = label != null;
            if ((dirtyFlags & 0x240L) != 0) {
                if (hasLabel) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            labelVisibility = hasLabel ? View.VISIBLE : View.GONE;
        }
        // The primary text layout shows subtitle and is GONE when subtitle is null, while title
        // goes to the secondary layout.
        if ((dirtyFlags & 0x300L) != 0) {
            hasSubtitle = subtitle != null;
            if ((dirtyFlags & 0x300L) != 0) {
                if (hasSubtitle) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            primaryVisibility = hasSubtitle ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x200L) != 0) {
            this.cellView.setOnClickListener(this.cellClickListener);
            this.cellView.setOnLongClickListener(this.cellLongClickListener);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            CellWithDownloadActionView.bindCheckedListener(this.cellView, checkedListener);
        }
        if ((dirtyFlags & 0x201L) != 0) {
            CellWithDownloadActionView.bindUIState(this.cellView, rank);
        }
        // Mask 0x288 reruns the image load when downloadState (0x8) or checked (0x80) changes and
        // passes both current values; e.g. setChecked(true) alone sets 0x80 and reloads the cover
        // with the unchanged download state.
        if ((dirtyFlags & 0x288L) != 0) {
            mBindingComponent.getImageLoader2().load(this.coverImage, downloadState, value, false, null, null);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            this.labelView.setVisibility(labelVisibility);
            LabelView.bindModel(this.labelView, label);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            this.primaryTextLayout.setVisibility(primaryVisibility);
            ItemTextLayout.bindText(this.primaryTextLayout, subtitle);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            ItemTextLayout.bindText(this.secondaryTextLayout, title);
        }
    }

    @Override
    public final boolean isLongClickEnabled() {
        // Returns false until a cover state is set; otherwise the condition's answer at the moment
        // of the long click decides.
        boolean coverStateBoolean = false;
        Condition2 coverState = this.coverState;
        if (coverState != null) {
            coverStateBoolean = coverState.check();
        }
        return coverStateBoolean;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every callback, so no field change ever schedules a rebind through
        // this path.
        return false;
    }
}
