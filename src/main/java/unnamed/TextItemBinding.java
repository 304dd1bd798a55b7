/*
 * Shows a SectionBrick's title string resource in one text view under a ConstraintLayout root.
 * setVariable observes the model, sets bit 0x1 and schedules a rebind, while invalidateAll sets
 * 0x2 for a full pass. executeBindings copies and clears mDirtyFlags under the lock and then sets
 * the text from titleRes.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public final class TextItemBinding extends TextBaseBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final ConstraintLayout rootLayout;

    // 0x1: model changed, 0x2: full rebind
    private long mDirtyFlags = -1L;

    public TextItemBinding(DataBindingComponent bindingComponent, View root) {
        // Slot 0 holds the root layout and slot 1 the text view.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private TextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (androidx.appcompat.widget.AppCompatTextView) bindings[1]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
        // Only id 84 is accepted; other ids return false.
        if (84 == variableId) {

            SectionBrick brick = (SectionBrick) variable;

            updateRegistration(0, brick);

            this.model = brick;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(84);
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
        // fieldId is forwarded, so only id 0 sets bit 0x1.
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
            localDirtyFlags = mDirtyFlags;
            // Any flag set after this point schedules the next pass rather than being lost.
            mDirtyFlags = 0L;
        }


        SectionBrick modelName = this.model;
        int titleResModel$titleRes = 0;
        // A null model leaves titleRes at 0.
        boolean modelNonNull2 = modelName != null;
        if (modelNonNull2) {
            titleResModel$titleRes = modelName.titleRes;
        }

        if ((localDirtyFlags & 0x3L) != 0) {
            // titleRes goes to the int overload of setText, which treats the value as a string
            // resource id.
            this.textView.setText(titleResModel$titleRes);
        }
    }

}
