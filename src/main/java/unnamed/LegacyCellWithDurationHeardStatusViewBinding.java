/*
 * Copies a LegacyDurationHeardStatusCell into the included DurationCellBinding held in model. Cell
 * property callbacks set bits in dirtyFlags under the object lock, and executeBindings then reads
 * only the cell fields those bits select and passes them to the child. Bit 0x40 is a full
 * invalidation and 0x1 a new item, and each forces the whole set of values. Each of bits 0x4 to
 * 0x20 refreshes one value: startMargin, bottomMargin, color or downloadStatus.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.garlemex.uikit.cells.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;

public final class LegacyCellWithDurationHeardStatusViewBinding
        extends LegacyCellWithDurationHeardStatusViewBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final FrameLayout cellLayout;
    /**
     * All bits set at first, but the constructor's invalidateAll replaces them with 0x40.
     */
    private long dirtyFlags = -1L;

    static {
        // The root at index 0 includes the named layout, whose binding fills index 1 of the mapped
        // array.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[]{"legacy_cell_with_duration_heard_status_view"},
                new int[]{1}, new int[]{R.layout.legacy_cell_with_duration_heard_status_view});
        sViewsWithIds = null;
    }

    public LegacyCellWithDurationHeardStatusViewBinding(DataBindingComponent paramDataBindingComponent, View paramView) {
        // mapBindings returns the FrameLayout root and the included binding, in that order, for
        // the private constructor.
        this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 2, sIncludes, sViewsWithIds));
    }

    private LegacyCellWithDurationHeardStatusViewBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
        super(paramDataBindingComponent, paramView, (DurationCellBinding) paramArrayOfObject[1]);
        this.cellLayout = ((FrameLayout) paramArrayOfObject[0]);
        // Clears the mapping tag, attaches this binding to the root, and then queues a full first
        // pass.
        this.cellLayout.setTag(null);
        setRootTag(paramView);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x40 is part of every mask in executeBindings, so this single bit makes all setters
            // run.
            this.dirtyFlags = 64L;
        }
        // Invalidates the child as well, so its whole layout rebinds.
        this.model.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // The lock guards only this binding's flags, and the child is checked after the lock is
        // released.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.model.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int paramInt, Object paramObject) {
        // Handles only the item variable. Any other id returns false, and a value of the wrong
        // type fails at the cast.
        if (BR.item == paramInt) {
            setItem((LegacyDurationHeardStatusCell) paramObject);
            return true;
        }
        return false;
    }

    @Override
    public final void setItem(LegacyDurationHeardStatusCell paramLegacyDurationHeardStatusCell) {
        // Re-registers slot 0 on the new cell so its property changes reach onFieldChange, which
        // is why the cell must be Observable or null. Bit 0x1 reloads every field, and a null cell
        // gives null or 0 throughout.
        updateRegistration(0, (Observable) paramLegacyDurationHeardStatusCell);
        this.item = paramLegacyDurationHeardStatusCell;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int paramInt1, Object object, int paramInt2) {
        switch (paramInt1) {
            case 0:
                return handleFieldChange0(paramInt2);
            case 1:
                return handleFieldChange1(paramInt2);
            default:
                return false;
        }
    }

    private boolean handleFieldChange0(int paramInt) {
        // Property bits here: cover 0x4, title 0x8, selected 0x10, highlighted 0x20. For example,
        // a selected change sets 0x10, which matches only the 0x51 test, so only setTrackCount
        // runs, with cell.color.
        if (paramInt == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }
        if (paramInt == BR.cover) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
                return true;
            }
        }
        if (paramInt == BR.title) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
                return true;
            }
        }
        if (paramInt == BR.selected) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
                return true;
            }
        }
        if (paramInt == BR.highlighted) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
                return true;
            }
        }
        return false;
    }

    private boolean handleFieldChange1(int paramInt) {
        // Slot 1 marks 0x2 on a whole-object change. That bit is outside the 0x7d mask, so it runs
        // only the child's own bindings.
        if (paramInt == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Takes a snapshot of the pending bits and clears them in one locked step, so a later
            // change is kept for the next pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LegacyDurationHeardStatusCell cell = this.item;
        DownloadStatus action = null;
        int topMargin;
        CharSequence subtitle;
        CharSequence extra;
        Condition2 theme;
        CharSequence title;
        Tuple viewState;
        CellBadge behavior;
        int color;
        int startMargin;
        int bottomMargin;
        if ((0x7dL & flags) != 0L) {
            // On a new item or full invalidation, the seven values that have no property bit of
            // their own are read together.
            if ((flags & 0x41L) != 0L && cell != null) {
                topMargin = cell.topMargin;
                subtitle = cell.subtitle;
                extra = cell.extra;
                theme = cell.theme;
                title = cell.title;
                viewState = cell.action;
                behavior = cell.behavior;
            } else {
                subtitle = null;
                title = null;
                viewState = null;
                extra = null;
                theme = null;
                behavior = null;
                topMargin = 0;
            }
            // Each of these reads pairs 0x41 with one property bit. For example, cover (0x4) gives
            // 0x45 and reloads startMargin for setDuration, and a null cell gives 0.
            color = (flags & 0x51L) != 0L && cell != null ? cell.color : 0;
            startMargin = (flags & 0x45L) != 0L && cell != null ? cell.startMargin : 0;
            // action has no else branch because it is already null.
            if ((flags & 0x61L) != 0L && cell != null) {
                action = cell.downloadStatus;
            }
            if ((flags & 0x49L) != 0L && cell != null) {
                bottomMargin = cell.bottomMargin;
            } else {
                bottomMargin = 0;
            }
        } else {
            subtitle = null;
            title = null;
            viewState = null;
            extra = null;
            theme = null;
            action = null;
            behavior = null;
            bottomMargin = 0;
            topMargin = 0;
            startMargin = 0;
            color = 0;
        }
        // The setter groups mirror the read masks, so the child only receives values read in this
        // pass.
        if ((flags & 0x41L) != 0L) {
            this.model.setItem(viewState);
            this.model.setLabel(extra);
            this.model.setCellCallback(behavior);
            this.model.setSubtitle(subtitle);
            this.model.setTitle(title);
            this.model.setPlayable(theme);
            this.model.setIndex(topMargin);
        }
        if ((0x45L & flags) != 0L) {
            this.model.setDuration(startMargin);
        }
        if ((0x49L & flags) != 0L) {
            this.model.setRank(bottomMargin);
        }
        if ((0x51L & flags) != 0L) {
            this.model.setTrackCount(color);
        }
        if ((flags & 0x61L) != 0L) {
            this.model.setAlbum(action);
        }
        // Runs the child's bindings after its setters have been updated.
        executeBindingsOn(this.model);
    }
}
