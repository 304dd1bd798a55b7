/*
 * Binding whose only view is the root GoToView. setVariable stores the text, description or view
 * model, marks a dirty bit and requests a rebind. executeBindings then sets the description as the
 * content description and sets the text. On a full invalidation it also attaches the click
 * listener.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.garlemex.uikit.widgets.viewall.GoToView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class GoToBinding extends GoToBaseBinding implements ClickListenerImpl.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view has an id to map; the single tagged root fills the one slot.
     */
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits are 1 for the view model, 2 for the text, 4 for the description and 8 for a full
     * invalidation.
     */
    private long dirtyFlags;
    private final GoToView goToView;
    private final View.OnClickListener clickListener;
    public GoToBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private GoToBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);

        this.dirtyFlags = -1L;


        // Slot 0 is the root itself, cast to GoToView; TextViewBindingAdapter.setText below
        // requires it to be a TextView.
        this.goToView = (GoToView) bindings[0];
        this.goToView.setTag(null);


        this.setRootTag(root);
        this.clickListener = new ClickListenerImpl(this, 1);

        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 8 is included in all three masks of executeBindings.
            this.dirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            this.viewModel = (BrickViewModel) variable;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            this.notifyPropertyChanged(BR.viewModel);
            super.requestRebind();
        } else if (BR.text == variableId) {
            this.text = (String) variable;
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }

            this.notifyPropertyChanged(BR.text);
            super.requestRebind();
        } else {
            // Ids other than view model, text and description return false.
            if (BR.description != variableId) {
                return false;
            }
            this.description = (String) variable;
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }

            this.notifyPropertyChanged(BR.description);
            super.requestRebind();
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying then clearing under the lock leaves bits set during this pass for the next
            // one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String text = this.text;
        String description = this.description;

        // 0xc is the description bit 4 or the full bit 8.
        if ((dirtyFlags & 0xcL) != 0L) {

            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.goToView.setContentDescription(description);
            }
        }

        // Reached only on a full invalidation, which the constructor performs.
        if ((dirtyFlags & 8L) != 0L) {

            this.goToView.setOnClickListener(this.clickListener);
        }

        // 0xa is the text bit 2 or the full bit 8; a view-model change alone updates nothing.
        if ((dirtyFlags & 0xaL) != 0L) {

            TextViewBindingAdapter.setText(this.goToView, text);
        }
    }

    @Override
    public final boolean onFieldChange(int sourceId, Object object, int localFieldId) {
        // No observable fields exist, so field changes never trigger rebinding.
        return false;
    }

}
