/*
 * Binds a SimpleItemBrick to a text row. setVariable stores and observes the model, marks it dirty
 * and schedules a rebind. The later executeBindings pass copies position and badge into textView
 * and attaches the root click listener. mDirtyFlags holds pending work under the object's lock:
 * bit 0x1 for a model or field change, 0x2 for the full rebind set by invalidateAll. A root click
 * goes through IndexedClickForwarder into onItemClick, which passes the model's identifier to its
 * listener. The constructor must capture the views and build clickHandler before invalidateAll,
 * since executeBindings reads both.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public final class ActionTextItemBinding extends ActionTextBaseBinding implements IndexedClickForwarder.IndexedClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final ConstraintLayout rootLayout;
    private final View.OnClickListener clickHandler;

    // 0x1: model changed, 0x2: full rebind
    private long mDirtyFlags = -1L;

    public ActionTextItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a two-slot array: index 0 is the root ConstraintLayout and index 1 the
        // text view. No ids are mapped here because sViewsWithIds is null.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ActionTextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (androidx.appcompat.widget.AppCompatTextView) bindings[1]);
        // The binding tags are cleared once the views have been captured into fields.
        this.textView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);

        this.clickHandler = new IndexedClickForwarder(this, 1);
        // Replaces the -1 initial flags with 2, so the first executeBindings sets the text and
        // drawable and attaches the click listener.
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
        // Only variable id 79 is accepted. Registering slot 0 makes later property changes of the
        // brick reach onFieldChange, and bit 0x1 limits the next pass to the text and drawable.
        if (79 == variableId) {

            SimpleItemBrick brick = (SimpleItemBrick) variable;

            updateRegistration(0, brick);

            this.model = brick;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(79);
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
        // fieldId, not localFieldId, is passed on. Only a change reported with field id 0 sets bit
        // 0x1; any other id returns false and leaves the flags unchanged.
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
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass sets new bits for the next one.
            localDirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }


        SimpleItemBrick modelName = this.model;
        // With a null model or a null badge the values stay 0. For example, a model with position
        // 3 and no badge passes 3 to setText and 0 to setStartDrawable.
        int modelNamePositionJavaLangInteger2Int = 0;
        int nullModelGetBadgeCom = 0;
        boolean modelNonNull3 = modelName != null;
        if (modelNonNull3) {
            modelNamePositionJavaLangInteger2Int = modelName.position;
            Integer modelNameBadge = modelName.badge;
            boolean modelNameBadgeNonNull3 = modelNameBadge != null;
            if (modelNameBadgeNonNull3) {
                nullModelGetBadgeCom = modelNameBadge;
            }
        }

        // Bit 0x1 or 0x2 triggers the view update; flags of 2 from invalidateAll also attach the
        // listener below.
        if ((localDirtyFlags & 0x3L) != 0) {
            this.textView.setText(modelNamePositionJavaLangInteger2Int);
            ViewExtensionsKt.setStartDrawable(this.textView, nullModelGetBadgeCom);
        }

        if ((localDirtyFlags & 0x2L) != 0) {
            this.rootLayout.setOnClickListener(clickHandler);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {


        // Nothing happens when the model or its listener is null; position is not checked because
        // only the forwarder with index 1 exists.
        SimpleItemBrick modelName = this.model;
        boolean modelNonNull2 = modelName != null;
        if (modelNonNull2) {
            SimpleItemBrick.SimpleItemListener listener = modelName.listener;
            boolean listenerNonNull3 = listener != null;
            if (listenerNonNull3) {

                String modelGetIdentifier = modelName.getIdentifier();
                listener.onItemClick(modelGetIdentifier);
            }
        }
    }
}
