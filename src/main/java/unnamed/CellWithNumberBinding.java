/*
 * Binds a legacy numbered cell, in which the root FrameLayout wraps an included
 * legacy_cell_with_number_view layout whose binding is reached through model, and an observable
 * LegacyNumberCell item supplies the values. setItem and the item's change notifications set bits
 * in mDirtyFlags. executeBindings copies only the item fields whose bits are set into model's
 * setters, then runs model's own pending bindings. invalidateAll and hasPendingBindings also reach
 * into model, so the two bindings refresh together.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

import com.garlemex.uikit.cells.R;

public final class CellWithNumberBinding extends LegacyCellBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // Bits: 1 item, 2 included cell, 4 index, 8 level, 16 downloadState, 32 full invalidation.
    private long mDirtyFlags;
    private final FrameLayout mboundView0;

    static {
        // Two bound slots: slot 0, the root FrameLayout, includes the layout as slot 1, so
        // mapBindings returns the frame in objArr[0] and the included binding in objArr[1].
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        String[] layouts = new String[]{"legacy_cell_with_number_view"};
        int[] layoutIds = new int[]{R.layout.legacy_cell_with_number_view};
        sIncludes.setIncludes(0, layouts, new int[]{1}, layoutIds);
        sViewsWithIds = null;
    }

    public CellWithNumberBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private CellWithNumberBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, (CellWithNumberBaseBinding) objArr[1]);
        // Starts with every bit set; invalidateAll then replaces that with bit 32 and schedules
        // the first bind.
        this.mDirtyFlags = -1;
        this.mboundView0 = (FrameLayout) objArr[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32;
        }
        // The included binding keeps separate dirty bits, so without this call its views would not
        // refresh.
        this.model.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.model.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        if (BR.item != i) {
            return false;
        }
        setItem((LegacyNumberCell) obj);
        return true;
    }

    @Override
    public final void setItem(LegacyNumberCell legacyNumberCell) {
        // Registers the item as observable local field 0 in place of any earlier one, so its
        // property changes reach onFieldChange with localFieldId 0; a null item only clears the
        // registration.
        updateRegistration(0, (Observable) legacyNumberCell);
        this.item = legacyNumberCell;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelFlags(fieldId);
            case 1:
                return onChangeNumberFlags(fieldId);
            default:
                return false;
        }
    }

    /**
     * Maps item notifications to dirty bits. BR._all marks bit 1, so every item field is recopied,
     * while index, level and downloadState mark only 4, 8 or 16, so just the matching model setter
     * runs. Any other property id returns false and causes no rebind.
     */
    private boolean onChangeViewModelFlags(int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                return true;
            }
        } else if (fieldId == BR.index) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
                return true;
            }
        } else if (fieldId == BR.level) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
                return true;
            }
        } else if (fieldId != BR.downloadState) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 16;
                return true;
            }
        }
    }

    /**
     * Only a whole-object change of local field 1 counts, setting bit 2. No mask below tests bit
     * 2, so it only causes a pass that ends in executeBindingsOn(model).
     */
    private boolean onChangeNumberFlags(int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LegacyNumberCell item = this.item;
        Marker accessory = null;
        Badge rating = null;
        int topMargin = 0;
        boolean enabled = false;
        int position = 0;
        Condition2 theme = null;
        CharSequence subtitle = null;
        int count = 0;
        boolean isSelected = false;
        Tuple image = null;
        CharSequence title = null;
        CellBadge behavior = null;
        boolean isEnabled = false;
        boolean hasRating = false;
        int level = 0;
        DownloadStatus action = null;
        int index = 0;
        // Mask 61 covers bits 1, 4, 8, 16 and 32, every bit that reads the item. Each narrower
        // mask is 33 (item replaced or full invalidation) plus one property bit. For example, a
        // level notification leaves flags at 8, so 61 and 41 match but 33 does not, and only
        // item.color is read and sent to setCellLevel.
        if ((61 & dirtyFlags) != 0) {
            // With a null item the locals keep their null, zero or false defaults, and those
            // defaults are still pushed into model, clearing the cell.
            if ((33 & dirtyFlags) != 0 && item != null) {
                accessory = item.accessory;
                rating = item.rating;
                topMargin = item.topMargin;
                // enabled holds only when startMargin equals exactly 1; hasRating below is true
                // for any non-null rating and feeds setHighlighted.
                enabled = item.startMargin == 1;
                position = item.position;
                theme = item.theme;
                subtitle = item.subtitle;
                count = item.count;
                isSelected = item.isSelected;
                image = item.action;
                title = item.title;
                behavior = item.behavior;
                isEnabled = item.isEnabled;
                hasRating = item.rating != null;
            }
            if ((41 & dirtyFlags) != 0 && item != null) {
                level = item.color;
            }
            if ((49 & dirtyFlags) != 0 && item != null) {
                action = item.downloadStatus;
            }
            if ((37 & dirtyFlags) != 0 && item != null) {
                index = item.bottomMargin;
            }
        }
        // Values follow the pairing written here, not their names: the item's title goes to
        // setSubtitle and its subtitle to setTitle, so check this block before moving a field.
        if ((dirtyFlags & 33) != 0) {
            this.model.setCellAction(accessory);
            this.model.setCellNumber(position);
            this.model.setChecked(isEnabled);
            this.model.setModel(image);
            this.model.setHighlighted(hasRating);
            this.model.setEnabled(enabled);
            this.model.setSelected(isSelected);
            this.model.setCellLabel(rating);
            this.model.setCellBadge(behavior);
            this.model.setCellState(count);
            this.model.setSubtitle(title);
            this.model.setTitle(subtitle);
            this.model.setPlayerControls(theme);
            this.model.setCellPosition(topMargin);
        }
        if ((dirtyFlags & 37) != 0) {
            this.model.setCellTint(index);
        }
        if ((dirtyFlags & 41) != 0) {
            this.model.setCellLevel(level);
        }
        if ((dirtyFlags & 49) != 0) {
            this.model.setCellImage(action);
        }
        // Runs on every pass so the included views pick up whatever the setters above changed in
        // this pass.
        executeBindingsOn(this.model);
    }
}
