/*
 * Shows a VersionBrick's version string in a single text view under a ConstraintLayout root.
 * setVariable observes the model in slot 0, sets bit 0x1 and schedules a rebind. executeBindings
 * copies and clears the flags under the lock and writes the text when bit 0x1 or 0x2 is set. The
 * constructor's invalidateAll sets 0x2, so the first pass runs even before a model is set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class SubtitleBinding extends SubtitleBaseBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final ConstraintLayout rootLayout;

    // 0x1: model changed, 0x2: full rebind
    private long mDirtyFlags = -1L;

    public SubtitleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SubtitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (androidx.appcompat.widget.AppCompatTextView) bindings[1]);
        this.textView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        // Only id 64 is accepted; other ids return false.
        if (64 == variableId) {

            VersionBrick brick = (VersionBrick) variable;

            updateRegistration(0, brick);

            this.model = brick;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(64);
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
            // Clearing under the same lock as the writers means no dirty bit is lost between the
            // copy and the reset.
            mDirtyFlags = 0L;
        }


        VersionBrick modelName = this.model;
        java.lang.String modelNameVersion2 = null;
        // A null model leaves the version null, and the text view is then set from null.
        boolean modelNonNull2 = modelName != null;
        if (modelNonNull2) {
            modelNameVersion2 = modelName.version;
        }

        // Flags of 2 from invalidateAll also pass this test, so the view is written on the first
        // pass.
        if ((localDirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.textView, modelNameVersion2);
        }
    }

}
