/*
 * Binds an explore item layout to an EmptyStationBrick and forwards clicks on its action button to
 * the brick's listener. setVariable stores the model and registers it as observed slot 0, and
 * onFieldChange marks bit 1 when it changes. On a full rebind only, executeBindings attaches the
 * click forwarder and the button's start icon. Because onItemClick reads the model when the click
 * happens, replacing the model needs no view update.
 */
package unnamed;

import unnamed.EmptyStationBrick.EmptyStationListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlemex.radio.R;

public final class ExploreItemBinding extends ExploreBaseBinding implements IndexedClickForwarder.IndexedClickCallback {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps ids to slots 2-5. The super call passes slot 5 (subtitleView) as titleText and slot 4
     * (titleView) as subtitleText, so any layout change must be matched slot by slot. Slots 0 and
     * 1 are the root and the action button.
     */
    private static final SparseIntArray sViewsWithIds;
    private final AppCompatButton actionButton;
    private final View.OnClickListener mCallback1;
    private long mDirtyFlags = -1;
    private final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.imageView, 2);
        sViewsWithIds.put(R.id.main_content_layout, 3);
        sViewsWithIds.put(R.id.titleView, 4);
        sViewsWithIds.put(R.id.subtitleView, 5);
    }

    public ExploreItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, includes, sViewsWithIds));
    }

    private ExploreItemBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, (AppCompatTextView) objArr[5], (AppCompatImageView) objArr[2], (LinearLayout) objArr[3], (AppCompatTextView) objArr[4]);
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag((Object) null);
        this.actionButton = (AppCompatButton) objArr[1];
        this.actionButton.setTag((Object) null);
        setRootTag(view);
        // The index is 1, but onItemClick ignores it because only one view is clickable.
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
    public final boolean setVariable(int i, Object obj) {
        int intValue = i;
        // Accepts only variable id 68; any other id returns false and leaves the model as it was.
        if (68 != intValue) {
            return false;
        }
        EmptyStationBrick emptyStationBrick = (EmptyStationBrick) obj;
        // Registering in slot 0 routes the model's change notifications to onFieldChange with
        // localFieldId 0.
        updateRegistration(0, emptyStationBrick);
        this.model = emptyStationBrick;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
        return true;
    }

    @Override
    public final boolean onFieldChange(int i, Object object, int i2) {
        int i3 = i2;
        if (i != 0) {
            return false;
        }
        return onChangeModel(i3);
    }

    private boolean onChangeModel(int i) {
        // Only field id 0 marks the model dirty; other field ids return false.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Only the full-rebind bit leads to work; a model change clears bit 1 here and leaves the
        // views as they are.
        if ((j & 2) != 0) {
            this.actionButton.setOnClickListener(this.mCallback1);
            ViewExtensionsKt.setButtonStartIcon(this.actionButton, R.drawable.ic_explore_button_white);
        }
    }

    @Override // unnamed.IndexedClickForwarder.IndexedClickCallback
    public final void onItemClick(int i, View view) {
        EmptyStationBrick emptyStationBrick = this.model;
        boolean z = false;
        // A null model or a missing listener makes the click do nothing.
        if (emptyStationBrick != null) {
            z = true;
        }
        if (z) {
            EmptyStationListener emptyStationListener = emptyStationBrick.listener;
            if (emptyStationListener != null) {
                emptyStationListener.onAction();
            }
        }
    }
}
