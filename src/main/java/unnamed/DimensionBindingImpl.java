/*
 * Sets the bound view's layout height from the dimension resource held in dimensionId. setVariable
 * stores the id and marks bit 1, invalidateAll marks bit 2, and executeBindings applies the height
 * when either bit is set, after taking and clearing the dirty bits under the lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class DimensionBindingImpl
extends DimensionBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // Bit set of the bindings that still have to be executed.
    private long dirtyFlags;
    private final View targetView;

    public DimensionBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, DimensionBindingImpl.mapBindings(dataBindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    private DimensionBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] arrobject) {
        super(dataBindingComponent, view);
        // -1 marks every bit dirty until invalidateAll replaces it with 2 a few steps later.
        this.dirtyFlags = -1L;
        this.targetView = (View)arrobject[0];
        // Clears the binding tag the layout put on the view once it has been mapped.
        this.targetView.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear happen in one locked step, so bits set by setVariable during this
        // pass survive for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int dimensionId = this.dimensionId;
        if ((dirtyFlags & 3L) != 0L) {
            View targetView = this.targetView;
            ViewGroup.LayoutParams layoutParams = targetView.getLayoutParams();
            // Reads dimensionId as it is now; on the first pass after invalidateAll it must
            // already be a dimension resource id, because getDimensionPixelSize is called
            // unconditionally.
            layoutParams.height = targetView.getContext().getResources().getDimensionPixelSize(dimensionId);
            targetView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) return true;
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(int n, Object object) {
        // Only the brs.l variable is accepted; the cast unboxes an Integer, so a null value throws
        // NullPointerException.
        if (brs.l == n) {
            this.dimensionId = (Integer)object;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            this.notifyPropertyChanged(brs.l);
            super.requestRebind();
            return true;
        }
        return false;
    }
}
