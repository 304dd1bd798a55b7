/*
 * Copies a BrickLegacyCoverCell into the included cover layout's binding, reached through the
 * inherited content field and cast to LegacyCellWithCoverBinding when the object is built. Cell
 * changes set bits in dirtyFlags under the object lock, and executeBindings later turns the set
 * bits into calls on the child's setters. Bit 0x80 is a full invalidation and bit 0x1 a replaced
 * item, and both reload every field. Bits 0x4 through 0x40 each refresh one field: count, color,
 * isLoading, bottomMargin or downloadStatus.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.garlemex.uikit.cells.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;

public final class LegacyCellWithCoverViewBinding
        extends ItemCellBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final FrameLayout cellLayout;
    /**
     * Every bit starts set, but invalidateAll in the constructor replaces this with 0x80 before
     * any pass runs.
     */
    private long dirtyFlags = -1L;

    static {
        // The root at index 0 includes the named layout, and its binding becomes entry 1 of the
        // mapped array.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[]{"legacy_cell_with_cover_view"},
                new int[]{1}, new int[]{R.layout.legacy_cell_with_cover_view});
        sViewsWithIds = null;
    }

    public LegacyCellWithCoverViewBinding(DataBindingComponent paramDataBindingComponent, View paramView) {
        // mapBindings fills two slots, the FrameLayout root and the included binding, and the
        // private constructor unpacks them.
        this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 2, sIncludes, sViewsWithIds));
    }

    private LegacyCellWithCoverViewBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
        super(paramDataBindingComponent, paramView, (LegacyCellWithCoverBinding) paramArrayOfObject[1]);
        this.cellLayout = ((FrameLayout) paramArrayOfObject[0]);
        // Clears the tag left from mapping and ties this binding to the root view. The final
        // invalidateAll queues a complete first pass.
        this.cellLayout.setTag(null);
        setRootTag(paramView);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x80 is included in every mask in executeBindings, so setting it alone is enough to
            // refresh every setter.
            this.dirtyFlags = 128L;
        }
        // The inherited child binding is invalidated as well, so its whole layout is rebound on
        // the next pass.
        this.content.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reports pending work from this binding first, then from the child once the lock is
        // released.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int paramInt, Object paramObject) {
        // Accepts only the item variable and returns false for any other id. A value that is not a
        // BrickLegacyCoverCell fails at the cast.
        if (BR.item == paramInt) {
            setItem((BrickLegacyCoverCell) paramObject);
            return true;
        }
        return false;
    }

    @Override
    public final void setItem(BrickLegacyCoverCell paramBrickLegacyCoverCell) {
        // Registers the new cell in slot 0 for property callbacks, replacing the previous one, so
        // it must be Observable or null. Bit 0x1 then forces every field to reload, and a null
        // cell sends default values to the child.
        updateRegistration(0, (Observable) paramBrickLegacyCoverCell);
        this.item = paramBrickLegacyCoverCell;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int paramInt1, Object object, int paramInt2) {
        // Sends a callback to the handler for the slot the source was registered in. A false
        // result means nothing was marked.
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
        // Property bits here: enabled 0x4, title 0x8, subtitle 0x10, selected 0x20, highlighted
        // 0x40. For example, a subtitle change sets 0x10, which passes only the 0x91 test and so
        // only calls setActive with cell.isLoading.
        if (paramInt == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }
        if (paramInt == BR.enabled) {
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
        if (paramInt == BR.subtitle) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
                return true;
            }
        }
        if (paramInt == BR.selected) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
                return true;
            }
        }
        if (paramInt == BR.highlighted) {
            synchronized (this) {
                this.dirtyFlags |= 64L;
                return true;
            }
        }
        return false;
    }

    private boolean handleFieldChange1(int paramInt) {
        // A whole-object change in slot 1 sets 0x2. Because the 0xfd mask excludes that bit, no
        // setter is called, although the child's bindings still run.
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
            // Reading and resetting the flags inside one lock means a bit set by another thread
            // afterwards waits for the next pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BrickLegacyCoverCell cell = this.item;
        DownloadStatus status = null;
        Marker itemActions;
        Badge badge;
        boolean highlighted;
        boolean checked;
        int position;
        boolean enabled;
        Tuple viewState;
        int color;
        Condition2 itemPresenter;
        int width;
        CharSequence title;
        boolean visible;
        StreamRequest itemData;
        int progress;
        boolean active;
        int count;
        CharSequence subtitle;
        int index;
        CellBadge itemStyle;
        // If none of the bits in mask 0xfd is set, every local takes its default without touching
        // the cell.
        if ((0xfdL & flags) != 0L) {
            // On a new item or full invalidation, all cell-wide values are read together. Here
            // that includes maxLines for setWidth, so width changes only with these two bits.
            if ((flags & 0x81L) != 0L && cell != null) {
                itemActions = cell.accessory;
                badge = cell.extra;
                width = cell.maxLines;
                highlighted = cell.isSelected;
                int checkState = cell.topMargin;
                // checked becomes true only when topMargin equals 1.
                checked = true;
                if (checkState != 1) {
                    checked = false;
                }
                subtitle = cell.subtitle;
                position = cell.position;
                itemPresenter = cell.theme;
                title = cell.title;
                index = cell.startMargin;
                enabled = cell.isEnabled;
                viewState = cell.action;
                itemStyle = cell.behavior;
                visible = cell.isChecked;
                itemData = cell.badge;
            } else {
                itemData = null;
                itemActions = null;
                badge = null;
                subtitle = null;
                itemPresenter = null;
                viewState = null;
                title = null;
                itemStyle = null;
                index = 0;
                checked = false;
                position = 0;
                width = 0;
                highlighted = false;
                enabled = false;
                visible = false;
            }
            // Each of these tests pairs 0x81 with one property bit. For example, selected (0x20)
            // gives 0xa1 and reloads bottomMargin for setProgress.
            if ((flags & 0xa1L) != 0L && cell != null) {
                progress = cell.bottomMargin;
            } else {
                progress = 0;
            }
            if ((flags & 0x91L) != 0L && cell != null) {
                active = cell.isLoading;
            } else {
                active = false;
            }
            if ((flags & 0x85L) != 0L && cell != null) {
                count = cell.count;
            } else {
                count = 0;
            }
            // status has no else branch because it already starts as null.
            if ((flags & 0xc1L) != 0L && cell != null) {
                status = cell.downloadStatus;
            }
            if ((flags & 0x89L) != 0L && cell != null) {
                color = cell.color;
            } else {
                color = 0;
            }
        } else {
            itemData = null;
            itemStyle = null;
            itemActions = null;
            badge = null;
            subtitle = null;
            title = null;
            viewState = null;
            itemPresenter = null;
            status = null;
            visible = false;
            index = 0;
            checked = false;
            position = 0;
            highlighted = false;
            enabled = false;
            width = 0;
            count = 0;
            color = 0;
            active = false;
            progress = 0;
        }
        // The setter groups reuse the masks of the reads above, so a setter is never given a
        // default that was not meant for this pass. Setters that are skipped keep the child's
        // earlier value.
        if ((flags & 0x81L) != 0L) {
            this.content.setItemActions(itemActions);
            this.content.setPosition(position);
            this.content.setViewState(viewState);
            this.content.setItemData(itemData);
            this.content.setHighlighted(highlighted);
            this.content.setChecked(checked);
            this.content.setVisible(visible);
            this.content.setEnabled(enabled);
            this.content.setBadge(badge);
            this.content.setItemStyle(itemStyle);
            this.content.setIndex(index);
            this.content.setSubtitle(subtitle);
            this.content.setTitle(title);
            this.content.setItemPresenter(itemPresenter);
            this.content.setWidth(width);
        }
        if ((flags & 0x85L) != 0L) {
            this.content.setCount(count);
        }
        if ((flags & 0x89L) != 0L) {
            this.content.setColor(color);
        }
        if ((flags & 0x91L) != 0L) {
            this.content.setActive(active);
        }
        if ((flags & 0xa1L) != 0L) {
            this.content.setProgress(progress);
        }
        if ((flags & 0xc1L) != 0L) {
            this.content.setStatus(status);
        }
        // Flushes the child's bindings right after its setters have been updated.
        executeBindingsOn(this.content);
    }
}
