/*
 * Binds a collapsing-toolbar screen's toolbar to a navigation flag and a title. setVariable stores
 * a value, sets its dirty bit and requests a rebind. executeBindings snapshots and clears the bits
 * under the lock, then updates only the toolbar parts whose bits are set. The constructor ends
 * with invalidateAll, so the first pass sets both the icon and the title.
 */
package unnamed;

import android.content.res.TypedArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garlemex.radio.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import kotlin.jvm.internal.Intrinsics;

public final class CollapsingToolbarBindingImpl extends BaseCollapsingToolbarBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Views found by id, each mapped to its slot in the array built by mapBindings; slots 0 and 1
     * are located through binding tags instead.
     */
    private static final SparseIntArray viewIdIndices = new SparseIntArray();

    /**
     * Bits: 0x1 means the navigation flag changed, 0x2 the title changed and 0x4 a full rebind;
     * the value is -1 until the constructor's invalidateAll.
     */
    private long dirtyFlags = -1;

    static {
        viewIdIndices.put(R.id.appbar, 2);
        viewIdIndices.put(R.id.collapsing_toolbar, 3);
        viewIdIndices.put(R.id.recycler_view, 4);
    }

    public CollapsingToolbarBindingImpl(DataBindingComponent c, View rootView) {
        // Five slots: 0 coordinator root, 1 toolbar, 2 app bar, 3 collapsing toolbar, 4 recycler
        // list, matching the casts below.
        this(c, rootView, mapBindings(c, rootView, 5, includes, viewIdIndices));
    }

    private CollapsingToolbarBindingImpl(DataBindingComponent component,
                                         View rootView,
                                         Object[] ignored) {
        super(component, rootView,
                (AppBarLayout) ignored[2],
                (CoordinatorLayout) ignored[0],
                (CollapsingToolbarLayout) ignored[3],
                (RecyclerView) ignored[4],
                (Toolbar) ignored[1]);

        // Clears the binding tags left by inflation on the two views that mapBindings located by
        // tag.
        this.coordinatorLayout.setTag(null);
        this.toolbar.setTag(null);

        setRootTag(rootView);

        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4;
        }

        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean handled = true;
        // 78 carries the navigation flag; a non-Boolean value fails the cast, and a null one
        // throws when unboxed.
        if (78 == variableId) {
            this.hasNavigation = (Boolean) value;

            synchronized (this) {
                dirtyFlags |= 0x1;
            }

            this.notifyPropertyChanged(78);

            super.requestRebind();
        } else if (2 == variableId) {
            this.title = (String) value;

            synchronized (this) {
                dirtyFlags |= 0x2;
            }

            this.notifyPropertyChanged(2);

            super.requestRebind();
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlagsSnapshot;
        synchronized (this) {
            dirtyFlagsSnapshot = dirtyFlags;
            dirtyFlags = 0;
        }

        final boolean hasNavigation = this.hasNavigation;
        final String title = this.title;
        // 0x5 means the flag changed or a full rebind was requested. For example, after only
        // setVariable(2, "News") the snapshot is 0x2, so this block is skipped and only the title
        // is set.
        if ((dirtyFlagsSnapshot & 0x5L) != 0) {
            Toolbar toolbar = this.toolbar;
            Intrinsics.checkParameterIsNotNull(toolbar, "receiver$0");
            if (hasNavigation) {
                // Shows the theme's up indicator: the homeAsUpIndicator resource id is read from
                // the toolbar's theme, and the TypedArray is recycled as soon as the id is read.
                int[] attrs = new int[]{android.R.attr.homeAsUpIndicator};
                TypedArray ta = toolbar.getContext().obtainStyledAttributes(attrs);
                int resId = ta.getResourceId(0, 0);
                ta.recycle();
                toolbar.setNavigationIcon(resId);
            } else {
                toolbar.setNavigationIcon(null);
            }
        }

        if ((dirtyFlagsSnapshot & 0x6L) != 0) {
            this.toolbar.setTitle(title);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int state) {
        // No observable fields are registered, so no change is handled here.
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
