/*
 * Binds an app-bar layout whose accept and refuse buttons report clicks to a ConsentCallback. The
 * constructor maps eight views, creates one IndexedClickForwarder per button and calls
 * invalidateAll. executeBindings then attaches the forwarders, and onItemClick sends index 1 to
 * onAccept and index 2 to onRefuse. mDirtyFlags is the shared state: bit 1 records a new callback
 * and bit 2 a full rebind, and both are read and cleared under the object's lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.garlemex.radio.R;
import com.google.android.material.appbar.AppBarLayout;
import androidx.databinding.DataBindingComponent;

public final class AppBarDetailBinding extends AppBarDetailBaseBinding implements IndexedClickForwarder.IndexedClickCallback {

    private final View.OnClickListener mCallback2;

    private final View.OnClickListener mCallback1;

    private long mDirtyFlags;

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps layout ids to binding slots 3-7; slots 0-2 (the root, accept and refuse views) are
     * found by their binding tags rather than by id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public AppBarDetailBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 8, includes, sViewsWithIds));
    }

    private AppBarDetailBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (AppBarLayout) bindings[3], (CoordinatorLayout) bindings[0], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[7], (AppCompatImageView) bindings[5], (AppCompatTextView) bindings[6], (Toolbar) bindings[4]);
        // Starts with every bit set until invalidateAll narrows it to the full-rebind bit.
        this.mDirtyFlags = -1;
        // The mapping tags are cleared once the views are found, and setRootTag then records this
        // binding on the root view.
        this.rootLayout.setTag(null);
        this.acceptButton.setTag(null);
        this.refuseButton.setTag(null);
        setRootTag(root);
        // Index 2 is the refuse button and index 1 the accept button; the switch in onItemClick
        // depends on these numbers.
        this.mCallback2 = new IndexedClickForwarder(this, 2);
        this.mCallback1 = new IndexedClickForwarder(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean z = true;
        // Only variable id 81 is accepted. Setting the callback marks bit 1, which executeBindings
        // ignores; a new callback still takes effect because onItemClick reads this.callback at
        // click time.
        if (81 == variableId) {
            this.callback = (ConsentCallback) variable;
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            notifyPropertyChanged(81);
            super.requestRebind();
        } else {
            z = false;
        }
        return z;
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Listeners are attached only on a full rebind (bit 2); the forwarder objects never
        // change, so one attachment is enough.
        if ((j & 2) != 0) {
            this.acceptButton.setOnClickListener(this.mCallback1);
            this.refuseButton.setOnClickListener(this.mCallback2);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // unnamed.IndexedClickForwarder.IndexedClickCallback
    public final void onItemClick(int index, View view) {
        switch (index) {
            case 1:
                ConsentCallback consentCallback = this.callback;
                // A click that arrives before any callback is set, or after it is set to null, is
                // dropped.
                if (!(consentCallback != null)) {
                    return;
                }
                consentCallback.onAccept();
                return;
            case 2:
                ConsentCallback consentCallback2 = this.callback;
                if (!(consentCallback2 != null)) {
                    return;
                }
                consentCallback2.onRefuse();
                return;
            default:
                return;
        }
    }

    static {
        sViewsWithIds.put(R.id.appbar, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.image, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.description, 7);
    }
}
