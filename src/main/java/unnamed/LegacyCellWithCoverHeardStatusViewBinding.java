/*
 * Copies the fields of a BrickLegacyCoverHeardStatusCell into the included
 * LegacyCellWithCoverAndHeardStatusBinding held in model. setItem and the cell's property-change
 * callbacks set bits in dirtyFlags while holding the object lock, and requestRebind schedules
 * executeBindings. executeBindings takes a snapshot of the bits and clears them, reads only the
 * cell fields those bits cover, calls only the matching child setters, and then runs the child's
 * own bindings. Bit 0x100 marks a full invalidation and bit 0x1 a new item, and each bit from 0x4
 * to 0x80 refreshes one more cell field.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.garlemex.uikit.cells.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;

public final class LegacyCellWithCoverHeardStatusViewBinding
        extends LegacyCellWithCoverHeardStatusViewBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final FrameLayout cellLayout;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x100, so
     * the first executeBindings reads every cell field.
     */
    private long dirtyFlags = -1L;

    static {
        // Binding index 0, the root, includes the named layout, and the binding of that layout is
        // stored at index 1 of the mapped array.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[]{"legacy_cell_with_cover_heard_status_view"},
                new int[]{1}, new int[]{R.layout.legacy_cell_with_cover_heard_status_view});
        sViewsWithIds = null;
    }

    public LegacyCellWithCoverHeardStatusViewBinding(DataBindingComponent paramDataBindingComponent, View paramView) {
        // mapBindings returns two entries: index 0 is the root FrameLayout and index 1 is the
        // included child binding, which the private constructor casts and passes to the base
        // class.
        this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 2, sIncludes, sViewsWithIds));
    }

    private LegacyCellWithCoverHeardStatusViewBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
        super(paramDataBindingComponent, paramView, (LegacyCellWithCoverAndHeardStatusBinding) paramArrayOfObject[1]);
        this.cellLayout = ((FrameLayout) paramArrayOfObject[0]);
        // Clears the tag used during mapping and attaches this binding to the root. invalidateAll
        // comes last so that the first pass binds everything.
        this.cellLayout.setTag(null);
        setRootTag(paramView);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, because 0x100 is part of every mask in executeBindings
            // and so covers any narrower bits still pending.
            this.dirtyFlags = 256L;
        }
        // The child is invalidated as well, so the whole included layout is rebound, not just the
        // values this class pushes into it.
        this.model.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending work in this binding or in the child both count. The lock is released before the
        // child is asked.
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
        // Only the item variable is handled, and any other id returns false. An object of the
        // wrong type makes the cast throw ClassCastException.
        if (BR.item == paramInt) {
            setItem((BrickLegacyCoverHeardStatusCell) paramObject);
            return true;
        }
        return false;
    }

    @Override
    public final void setItem(BrickLegacyCoverHeardStatusCell paramBrickLegacyCoverHeardStatusCell) {
        // Moves the listener in slot 0 from the old cell to the new one, so the cell must be an
        // Observable or null. Bit 0x1 makes the next pass reload every field, and a null cell
        // sends null, 0 or false to each child setter.
        updateRegistration(0, (Observable) paramBrickLegacyCoverHeardStatusCell);
        this.item = paramBrickLegacyCoverHeardStatusCell;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int paramInt1, Object object, int paramInt2) {
        // paramInt1 is the slot where the notifying object was registered and paramInt2 is the
        // property id. A true result asks for a rebind.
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
        // Each recognised property sets one bit, and an unlisted id returns false without marking
        // anything. For example, a title change sets 0x10, and executeBindings then calls only
        // setProgress, passing cell.bottomMargin.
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
        if (paramInt == BR.cover) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
                return true;
            }
        }
        if (paramInt == BR.title) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
                return true;
            }
        }
        if (paramInt == BR.subtitle) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
                return true;
            }
        }
        if (paramInt == BR.selected) {
            synchronized (this) {
                this.dirtyFlags |= 64L;
                return true;
            }
        }
        if (paramInt == BR.highlighted) {
            synchronized (this) {
                this.dirtyFlags |= 128L;
                return true;
            }
        }
        return false;
    }

    private boolean handleFieldChange1(int paramInt) {
        // Slot 1 records bit 0x2 only for a whole-object change. That bit lies outside the 0x1fd
        // mask, so it calls no setter but still lets executeBindingsOn run for the child.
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
            // The snapshot and clear happen together under the lock, so a change flagged after
            // this point keeps its bit for the next pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BrickLegacyCoverHeardStatusCell cell = this.item;
        DownloadStatus status = null;
        Marker itemActions;
        Badge badge;
        boolean highlighted;
        boolean checked;
        int position;
        Condition2 itemPresenter;
        CharSequence title;
        boolean enabled;
        int progress;
        int index;
        Tuple viewState;
        StreamRequest itemData;
        int count;
        boolean active;
        int color;
        int width;
        CharSequence subtitle;
        CellBadge itemStyle;
        boolean visible;
        // 0x1fd covers every bit except 0x2. When none of them is set, all locals take their
        // defaults and only the child's bindings run.
        if ((0x1fdL & flags) != 0L) {
            // 0x101 means a new item or a full invalidation, and every cell-wide value is then
            // reloaded together. A null cell yields null, 0 or false.
            if ((flags & 0x101L) != 0L && cell != null) {
                itemActions = cell.accessory;
                badge = cell.extra;
                index = cell.startMargin;
                highlighted = cell.isSelected;
                int checkState = cell.topMargin;
                // checked is true only when topMargin is exactly 1; values such as 0, 2 or -1 give
                // false.
                checked = true;
                if (checkState != 1) {
                    checked = false;
                }
                subtitle = cell.subtitle;
                position = cell.position;
                itemPresenter = cell.theme;
                title = cell.title;
                enabled = cell.isEnabled;
                viewState = cell.action;
                itemStyle = cell.behavior;
                visible = cell.isChecked;
                itemData = cell.badge;
            } else {
                itemData = null;
                itemStyle = null;
                itemActions = null;
                badge = null;
                subtitle = null;
                title = null;
                itemPresenter = null;
                viewState = null;
                checked = false;
                index = 0;
                highlighted = false;
                enabled = false;
                position = 0;
                visible = false;
            }
            // Each later test pairs 0x101 with one property bit, so that field refreshes on a full
            // reload or on its own change. For example, selected (0x40) reloads endMargin for
            // setCount.
            if ((flags & 0x141L) != 0L && cell != null) {
                count = cell.endMargin;
            } else {
                count = 0;
            }
            if ((flags & 0x121L) != 0L && cell != null) {
                active = cell.isLoading;
            } else {
                active = false;
            }
            if ((flags & 0x109L) != 0L && cell != null) {
                color = cell.color;
            } else {
                color = 0;
            }
            if ((flags & 0x105L) != 0L && cell != null) {
                width = cell.maxLines;
            } else {
                width = 0;
            }
            // status keeps its initial null when the bit is clear or the cell is null, which is
            // why this branch needs no else.
            if ((flags & 0x181L) != 0L && cell != null) {
                status = cell.downloadStatus;
            }
            if ((flags & 0x111L) != 0L && cell != null) {
                progress = cell.bottomMargin;
            } else {
                progress = 0;
            }
        } else {
            viewState = null;
            itemData = null;
            itemActions = null;
            badge = null;
            itemStyle = null;
            subtitle = null;
            title = null;
            itemPresenter = null;
            status = null;
            visible = false;
            checked = false;
            highlighted = false;
            enabled = false;
            position = 0;
            index = 0;
            width = 0;
            color = 0;
            progress = 0;
            active = false;
            count = 0;
        }
        // The setter groups use the same masks as the reads above, so each child setter receives
        // only freshly read values. Setters that are skipped leave the child's previous value in
        // place.
        if ((flags & 0x101L) != 0L) {
            this.model.setItemActions(itemActions);
            this.model.setPosition(position);
            this.model.setViewState(viewState);
            this.model.setItemData(itemData);
            this.model.setHighlighted(highlighted);
            this.model.setChecked(checked);
            this.model.setVisible(visible);
            this.model.setEnabled(enabled);
            this.model.setBadge(badge);
            this.model.setItemStyle(itemStyle);
            this.model.setSubtitle(subtitle);
            this.model.setTitle(title);
            this.model.setItemPresenter(itemPresenter);
            this.model.setIndex(index);
        }
        if ((flags & 0x105L) != 0L) {
            this.model.setWidth(width);
        }
        if ((flags & 0x109L) != 0L) {
            this.model.setColor(color);
        }
        if ((flags & 0x111L) != 0L) {
            this.model.setProgress(progress);
        }
        if ((flags & 0x121L) != 0L) {
            this.model.setActive(active);
        }
        if ((flags & 0x141L) != 0L) {
            this.model.setCount(count);
        }
        if ((flags & 0x181L) != 0L) {
            this.model.setStatus(status);
        }
        // Runs the child's pending bindings right after its setters, so the included layout shows
        // the values from this pass.
        executeBindingsOn(this.model);
    }
}
