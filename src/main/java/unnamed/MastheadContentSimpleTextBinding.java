/*
 * Binds a LabelItem's label to the single text view of the simple-text masthead. setVariable
 * accepts only the model id, which it stores in viewModel and marks with bit 0x1. invalidateAll
 * sets bit 0x2, and either bit causes executeBindings to rewrite the text.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.garlemex.uikit.widgets.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class MastheadContentSimpleTextBinding extends MastheadContentSimpleTextBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The guideline has no binding expression, so it is found by id and placed at index 2.
        sViewsWithIds.put(R.id.masthead_content_simple_text_horizontalguideline, 2);
    }
    private final ConstraintLayout rootLayout;

    public MastheadContentSimpleTextBinding(DataBindingComponent bindingComponent, View root) {
        // Three views are mapped: root layout at 0, text view at 1 and guideline at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MastheadContentSimpleTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[1]
            , (Guideline) bindings[2]
        );
        this.textView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // A full invalidate sets 0x2, which the 0x3 mask in executeBindings covers.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The variable id used is DataBindingIds.model, while the value is kept in the viewModel
        // field; other ids return false.
        if (DataBindingIds.model == variableId) {

            this.viewModel =  (LabelItem) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(DataBindingIds.model);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Bits are taken and cleared under the lock so that changes made during binding
            // schedule another pass.
            mDirtyFlags = 0;
        }
        CharSequence viewModelName = null;
        LabelItem viewModel = this.viewModel;

            if ((dirtyFlags & 0x3L) != 0) {
                if(viewModel != null) {
                    // With a null view model the text stays null, and setText is still called with
                    // it.
                    viewModelName = viewModel.getLabel();
                }
            }

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.textView, viewModelName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
