/*
 * Binds a brick cell layout whose root FrameLayout wraps an included cell_with_cover_view binding,
 * and copies fields of a CellWithCoverItem into that inner binding. Setting the model, or an
 * observed property change, sets bits in dirtyFlags under the instance lock and requests a rebind.
 * executeBindings later takes and clears those bits, forwards only the value groups whose bits are
 * set, then runs the inner binding. Bit 1 marks a new model, bits 4, 8, 16 and 32 mark single
 * property changes, and bit 64, set by invalidateAll, forces every group to rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.garlemex.uikit.cells.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;

public final class BrickCellWithCoverBinding extends CellWithCoverBindingBase {
    /**
     * Declares two bound slots; the static block places the included cover view at slot 1, inside
     * the view at slot 0.
     */
    private static final ViewDataBinding.IncludedLayouts bindingInfo = new ViewDataBinding.IncludedLayouts(2);
    private static final SparseIntArray viewsIdMap;
    /**
     * Bitmask of pending updates, read and written only under the instance lock; it starts with
     * every bit set, but the constructor's invalidateAll replaces it with 64.
     */
    private long dirtyFlags = -1L;
    private final FrameLayout frameLayout;

    static {
        // Include table: inside the view at index 0, layout cell_with_cover_view is bound into
        // array slot 1, which the private constructor casts to CellWithCoverBinding2.
        bindingInfo.setIncludes(0, new String[]{"cell_with_cover_view"}, new int[]{1}, new int[]{R.layout.cell_with_cover_view});
        viewsIdMap = null;
    }

    public BrickCellWithCoverBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and returns a two-element array: index 0 is the root
        // FrameLayout and index 1 is the included binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, bindingInfo, viewsIdMap));
    }

    private BrickCellWithCoverBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CellWithCoverBinding2) bindings[1]);
        this.frameLayout = (FrameLayout) bindings[0];
        // Drops the root view's tag now that the binding has been mapped from it.
        this.frameLayout.setTag(null);
        this.setRootTag(root);
        // Marks everything dirty so the first pass fills the inner binding even before a model is
        // set; with a null model the inner setters receive null, false and 0.
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 64 is part of every mask in executeBindings (65, 69, 73,
            // 81, 97), so this bit alone rebinds all groups.
            this.dirtyFlags = 64L;
        }

        // The inner binding is invalidated too, so it refreshes all of its own views in the next
        // pass.
        this.binding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set means a pass is pending; only when none is set does the answer
            // come from the inner binding.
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
        // Only the model variable is accepted; any other id leaves the binding untouched and
        // returns false. A value of another type fails the cast with ClassCastException.
        if (BR.model == variableId) {
            this.setCellModel((CellWithCoverItem) variable);
            handled = true;
        }

        return handled;
    }

    @Override
    public final void setCellModel(CellWithCoverItem cellWithCoverViewModel) {
        // Registers the new model as observable slot 0, so its property changes arrive in
        // onFieldChange with localFieldId 0; passing null removes the registration.
        updateRegistration(0, (Observable) cellWithCoverViewModel);
        this.cellModel = cellWithCoverViewModel;
        synchronized (this) {
            // Bit 1 is in every executeBindings mask, so a new model refreshes every value group.
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks the observable slot; the result is true only when a dirty bit was
        // set.
        switch (localFieldId) {
            case 0:
                return this.onChangeViewFlags(fieldId);
            case 1:
                return this.onChangeModelFlags(fieldId);
            default:
                return false;
        }
    }

    /**
     * Maps a property id to its dirty bit: _all to 1 (everything), sortIndex to 4, count to 8,
     * kind to 16 and enabled to 32; unknown ids set nothing and return false.
     */
    private boolean onChangeViewFlags(int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        } else if (fieldId == BR.sortIndex) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }

            return true;
        } else if (fieldId == BR.count) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }

            return true;
        } else if (fieldId == BR.kind) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }

            return true;
        } else if (fieldId == BR.enabled) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Only a full-change notification (_all) on slot 1 is recorded, as bit 2.
     */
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
        long dirtyFlags;
        // Copying and clearing the flags together means a change arriving mid-pass sets fresh bits
        // and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // The locals keep their null, false or 0 defaults when the model is null; each is passed
        // on only if its group is dirty.
        CellWithCoverItem cellModel = this.cellModel;
        DownloadStatus kind = null;
        Marker image = null;
        boolean selected = false;
        boolean firstPosition = false;
        CharSequence subtitle = null;
        int rank = 0;
        Condition2 status = null;
        int duration = 0;
        boolean heard = false;
        Tuple action = null;
        int count = 0;
        Badge label = null;
        int color = 0;
        CharSequence title = null;
        CellBadge badge = null;
        boolean downloaded = false;
        StreamRequest picture = null;
        boolean enabled = false;
        int sortIndex = 0;

        // 125 is 1|4|8|16|32|64, the union of every group mask. Example: a sortIndex change sets
        // 4; 69 & 4 is non-zero, so sortIndex is read and setType runs, while 65 & 4 is zero, so
        // the fifteen bulk fields are left alone.
        if ((125L & dirtyFlags) != 0L) {
            if ((dirtyFlags & 65L) != 0L && cellModel != null) {
                image = cellModel.image;
                label = cellModel.labelStyle;
                color = cellModel.coverColor;
                selected = cellModel.selected;
                // Only position 1 makes firstPosition true; any other value, including 0, gives
                // false.
                firstPosition = cellModel.position == 1;
                subtitle = cellModel.subtitle;
                rank = cellModel.rank;
                status = cellModel.status;
                title = cellModel.title;
                duration = cellModel.duration;
                heard = cellModel.heard;
                action = cellModel.action;
                badge = cellModel.badge;
                downloaded = cellModel.downloaded;
                picture = cellModel.picture;
            }

            if ((dirtyFlags & 97L) != 0L && cellModel != null) {
                enabled = cellModel.enabled;
            }

            if ((dirtyFlags & 69L) != 0L && cellModel != null) {
                sortIndex = cellModel.sortIndex;
            }

            if ((dirtyFlags & 81L) != 0L && cellModel != null) {
                kind = cellModel.kind;
            }

            if ((dirtyFlags & 73L) != 0L && cellModel != null) {
                count = cellModel.count;
            }
        }

        // Bulk group, mask 65 (1|64): refreshed only for a new model or after invalidateAll, never
        // for a single property change.
        if ((dirtyFlags & 65L) != 0L) {
            this.binding.setSubtitle(subtitle);
            this.binding.setCoverModel(picture);
            this.binding.setItemState(action);
            this.binding.setCount(rank);
            this.binding.setRank(duration);
            this.binding.setLoading(selected);
            this.binding.setChecked(firstPosition);
            this.binding.setVisible(downloaded);
            this.binding.setSelected(heard);
            this.binding.setTrackState(image);
            this.binding.setBadgeState(badge);
            this.binding.setTitle(title);
            this.binding.setCoverState(status);
            this.binding.setPosition(color);
            this.binding.setLabel(label);
        }

        if ((dirtyFlags & 69L) != 0L) {
            this.binding.setType(sortIndex);
        }

        if ((dirtyFlags & 73L) != 0L) {
            this.binding.setIndex(count);
        }

        if ((dirtyFlags & 81L) != 0L) {
            this.binding.setDownloadState(kind);
        }

        if ((dirtyFlags & 97L) != 0L) {
            this.binding.setEnabled(enabled);
        }

        // Runs the inner binding's pending work now, so the values just set reach its views within
        // this same pass.
        executeBindingsOn(this.binding);
    }
}
