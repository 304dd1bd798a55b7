/*
 * Copies a LegacyNumberAndArrowCell into the included NumberArrowCellBinding held in model, and
 * derives some values instead of copying them. Cell callbacks set bits in dirtyFlags under the
 * object lock, and executeBindings refreshes only the child setters those bits select. Bit 0x40 is
 * a full invalidation and 0x1 a new item. Bits 0x4 to 0x20 refresh color, the arrow drawable,
 * startMargin and downloadStatus one at a time. Two values are computed: a flag for whether rating
 * is non-null, and a drawable id chosen from the sign of bottomMargin.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.garlemex.uikit.cells.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;

public final class LegacyCellWithNumberAndArrowViewBinding
        extends LegacyCellWithNumberAndArrowViewBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final FrameLayout cellLayout;
    /**
     * All bits start set, but the constructor's invalidateAll replaces them with 0x40 before the
     * first pass.
     */
    private long dirtyFlags = -1L;

    static {
        // The root at index 0 includes the named layout, and its binding is stored at index 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[]{"legacy_cell_with_number_and_arrow_view"},
                new int[]{1}, new int[]{R.layout.legacy_cell_with_number_and_arrow_view});
        sViewsWithIds = null;
    }

    public LegacyCellWithNumberAndArrowViewBinding(DataBindingComponent paramDataBindingComponent, View paramView) {
        // mapBindings yields the FrameLayout root and the included child binding, which the
        // private constructor unpacks by index.
        this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 2, sIncludes, sViewsWithIds));
    }

    private LegacyCellWithNumberAndArrowViewBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
        super(paramDataBindingComponent, paramView, (NumberArrowCellBinding) paramArrayOfObject[1]);
        this.cellLayout = ((FrameLayout) paramArrayOfObject[0]);
        // Clears the mapping tag, binds this object to the root view, and then queues a full first
        // pass.
        this.cellLayout.setTag(null);
        setRootTag(paramView);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x40 appears in every mask in executeBindings, so this single bit makes every setter
            // run.
            this.dirtyFlags = 64L;
        }
        // The child is invalidated as well, so its whole layout rebinds.
        this.model.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending work in this binding or in the child both count, and the child is checked
        // outside the lock.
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
        // Only the item variable is accepted, and any other id returns false. A value that is not
        // a LegacyNumberAndArrowCell fails at the cast.
        if (BR.item == paramInt) {
            setItem((LegacyNumberAndArrowCell) paramObject);
            return true;
        }
        return false;
    }

    @Override
    public final void setItem(LegacyNumberAndArrowCell paramLegacyNumberAndArrowCell) {
        // Moves slot 0's listener to the new cell, so it must be Observable or null. Bit 0x1
        // reloads every value, and a null cell sends defaults to the child.
        updateRegistration(0, (Observable) paramLegacyNumberAndArrowCell);
        this.item = paramLegacyNumberAndArrowCell;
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
        if (paramInt == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }
        // Property bits here: title 0x4, count 0x8, selected 0x10, highlighted 0x20. For example,
        // a count change sets 0x8, which matches only 0x49, so only the arrow drawable is
        // recomputed and passed to setProgress.
        if (paramInt == BR.title) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
                return true;
            }
        }
        if (paramInt == BR.count) {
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
        // A whole-object change in slot 1 sets 0x2. That bit lies outside the 0x7d mask, so only
        // the child's own bindings run.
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
            // Snapshot and clear happen under one lock, so bits set afterwards survive until the
            // next pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LegacyNumberAndArrowCell cell = this.item;
        DownloadStatus album = null;
        Marker cellState;
        boolean selected;
        CharSequence labelText;
        int index;
        CharSequence subtitle;
        Tuple cover;
        CharSequence title;
        CellBadge cellCallback;
        int trackCount;
        int count;
        boolean hasBadge;
        boolean highlighted;
        int rank;
        int arrowIcon;
        Condition2 playable;
        Badge badge;
        boolean heard;
        // When no bit in 0x7d is set, the cell is not read and every local is a default.
        if ((0x7dL & flags) != 0L) {
            if ((flags & 0x41L) != 0L && cell != null) {
                cellState = cell.accessory;
                badge = cell.rating;
                count = cell.count;
                // selected is true only when topMargin is exactly 1.
                selected = cell.topMargin == 1;
                labelText = cell.extra;
                index = cell.position;
                playable = cell.theme;
                subtitle = cell.subtitle;
                heard = cell.isEnabled;
                cover = cell.action;
                title = cell.title;
                cellCallback = cell.behavior;
                highlighted = cell.isSelected;
                // The rating object goes to setStatus, and whether it is non-null becomes a
                // separate flag for setEnabled. For example, a null rating passes null and false.
                if (cell.rating != null) {
                    hasBadge = true;
                } else {
                    hasBadge = false;
                }
            } else {
                cover = null;
                cellState = null;
                badge = null;
                playable = null;
                subtitle = null;
                title = null;
                cellCallback = null;
                labelText = null;
                index = 0;
                selected = false;
                count = 0;
                hasBadge = false;
                heard = false;
                highlighted = false;
            }
            if ((flags & 0x51L) != 0L && cell != null) {
                rank = cell.startMargin;
            } else {
                rank = 0;
            }
            // Arrow icon follows the sign of the trend: up, down or unchanged
            if ((flags & 0x49L) != 0L && cell != null) {
                // For example, a bottomMargin of 5 chooses ic_arrow_green, -1 chooses ic_arrow_red
                // and 0 chooses ic_arrow_grey. The drawable id, not the number, is what
                // setProgress receives.
                if (cell.bottomMargin > 0) {
                    arrowIcon = R.drawable.ic_arrow_green;
                } else if (cell.bottomMargin < 0) {
                    arrowIcon = R.drawable.ic_arrow_red;
                } else {
                    arrowIcon = R.drawable.ic_arrow_grey;
                }
            } else {
                // This 0 reaches setProgress only when the bit is set but the cell is null,
                // because setProgress is guarded by the same mask.
                arrowIcon = 0;
            }
            if ((flags & 0x61L) != 0L && cell != null) {
                album = cell.downloadStatus;
            }
            if ((flags & 0x45L) != 0L && cell != null) {
                trackCount = cell.color;
            } else {
                trackCount = 0;
            }
        } else {
            cover = null;
            cellState = null;
            badge = null;
            subtitle = null;
            title = null;
            cellCallback = null;
            playable = null;
            labelText = null;
            album = null;
            highlighted = false;
            hasBadge = false;
            heard = false;
            index = 0;
            selected = false;
            count = 0;
            trackCount = 0;
            arrowIcon = 0;
            rank = 0;
        }
        if ((flags & 0x41L) != 0L) {
            this.model.setCellState(cellState);
            this.model.setIndex(index);
            // The cell's isSelected value goes to setCover, and the rating flag goes to
            // setEnabled.
            this.model.setCover(highlighted);
            this.model.setItem(cover);
            this.model.setEnabled(hasBadge);
            this.model.setSelected(selected);
            this.model.setHeard(heard);
            this.model.setStatus(badge);
            this.model.setCellCallback(cellCallback);
            this.model.setTitle(title);
            this.model.setLabelText(labelText);
            this.model.setSubtitle(subtitle);
            this.model.setPlayable(playable);
            this.model.setCount(count);
        }
        if ((flags & 0x45L) != 0L) {
            this.model.setTrackCount(trackCount);
        }
        if ((flags & 0x49L) != 0L) {
            this.model.setProgress(arrowIcon);
        }
        // startMargin is read under 0x51, driven by selected (0x10), and sent to setRank.
        if ((flags & 0x51L) != 0L) {
            this.model.setRank(rank);
        }
        if ((flags & 0x61L) != 0L) {
            this.model.setAlbum(album);
        }
        // Runs the child's bindings after all of its setters in this pass.
        executeBindingsOn(this.model);
    }
}
