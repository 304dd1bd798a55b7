/*
 * Wraps a layout made of a FrameLayout root and a progress bar, with no variables to bind. The
 * dirty flag serves only so that hasPendingBindings reports true until the first executeBindings
 * clears it; nothing is written to the views.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.garlemex.radio.R;
import androidx.databinding.DataBindingComponent;

public final class ProgressBinding extends BaseProgressBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final FrameLayout root;
    private long dirtyFlags = -1;
    static {
        // progress_bar is found by id into slot 1, and the root sits in slot 0.
        sViewsWithIds.put(R.id.progress_bar, 1);
    }
    public ProgressBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ProgressBar) bindings[1]);
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only flag; there is no model bit.
                dirtyFlags = 1L;
        }
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No view depends on data, so binding only clears the flags.
            dirtyFlags = 0;
        }
    }
    @Override
    public final boolean onFieldChange(int fieldIndex, Object object, int fieldId) {
        // Returns false because no observable is ever registered.
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
            // Accepts every variable id, ignores the value and reports it as set.
            return true;
    }
}
