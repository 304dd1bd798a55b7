/*
 * Binds a list screen with a single accept button whose click reaches
 * ConsentNoticeListener.onNoticeAccepted. The constructor maps seven views, creates one
 * IndexedClickForwarder and calls invalidateAll. executeBindings attaches that forwarder on a full
 * rebind, and onItemClick reads the listener only when the button is clicked. mDirtyFlags holds
 * bit 1 for a new listener and bit 2 for a full rebind, and is read and cleared under the object's
 * lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garlemex.radio.R;
import com.google.android.material.appbar.AppBarLayout;
import androidx.databinding.DataBindingComponent;

public final class ListScreenBinding extends ListScreenBaseBinding implements IndexedClickForwarder.IndexedClickCallback {

    private final View.OnClickListener mCallback1;

    private long mDirtyFlags;

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps the app bar, toolbar, title, description and list ids to slots 2-6; slot 0 is the root
     * and slot 1 the accept button.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public ListScreenBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, includes, sViewsWithIds));
    }

    private ListScreenBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (AppBarLayout) bindings[2], (CoordinatorLayout) bindings[0], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[5], (RecyclerView) bindings[6], (AppCompatTextView) bindings[4], (Toolbar) bindings[3]);
        this.mDirtyFlags = -1;
        this.rootLayout.setTag(null);
        this.acceptButton.setTag(null);
        setRootTag(root);
        // The index is 1, but onItemClick ignores it and treats every click as an acceptance.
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
        // Only variable id 81 is accepted. The new listener marks bit 1, which executeBindings
        // does not use, since clicks read this.listener directly.
        if (81 == variableId) {
            this.listener = (ConsentNoticeListener) variable;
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

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The forwarder never changes, so it is attached once, on the full rebind.
        if ((j & 2) != 0) {
            this.acceptButton.setOnClickListener(this.mCallback1);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // unnamed.IndexedClickForwarder.IndexedClickCallback
    public final void onItemClick(int index, View view) {
        ConsentNoticeListener consentNoticeListener = this.listener;
        // With no listener set, the click is dropped.
        if (consentNoticeListener != null ? true : false) {
            consentNoticeListener.onNoticeAccepted();
        }
    }

    static {
        sViewsWithIds.put(R.id.appbar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.description, 5);
        sViewsWithIds.put(R.id.recyclerview, 6);
    }
}
