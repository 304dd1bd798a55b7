/*
 * Shows a UserBrick's userName in one text view inside a LinearLayoutCompat root. setVariable
 * stores and observes the model, sets dirty bit 0x1 and schedules a rebind. executeBindings then
 * copies userName into the view. There are no click handlers, so bit 0x2 from invalidateAll only
 * forces the first text update.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class LabelBinding extends LabelBaseBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayoutCompat rootLayout;

    // 0x1: model changed, 0x2: full rebind
    private long mDirtyFlags = -1L;

    public LabelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private LabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (androidx.appcompat.widget.AppCompatTextView) bindings[1]);
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 72 is taken; any other id returns false.
        if (72 == variableId) {

            UserBrick brick = (UserBrick) variable;

            updateRegistration(0, brick);

            this.model = brick;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(72);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is observed
        if (localFieldId != 0) {
            return false;
        }
        // fieldId is forwarded, so only id 0 marks the model dirty; other ids return false.
        return markFieldDirty(fieldId);
    }

    private boolean markFieldDirty(int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long localDirtyFlags;
        synchronized (this) {
            // Copying and clearing the flags under the lock lets changes made during this pass
            // schedule the next one.
            localDirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }


        UserBrick modelName = this.model;
        java.lang.String modelNameUserName2 = null;
        // With a null model the text view is set from null.
        boolean modelNonNull2 = modelName != null;
        if (modelNonNull2) {
            modelNameUserName2 = modelName.userName;
        }

        // Either bit 0x1 or bit 0x2 is enough; flags of 0 skip the update.
        if ((localDirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.textView, modelNameUserName2);
        }
    }

}
