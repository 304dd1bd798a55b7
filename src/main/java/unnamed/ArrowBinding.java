/*
 * Binds a GenreBrick to a layout with a ConstraintLayout root, an arrow image and a label, and
 * routes clicks on the root through an IndexedClickForwarder back to onItemClick. Replacing the
 * model or an observable change on it sets bits in dirtyFlags under the object's lock.
 * requestRebind later runs executeBindings, which takes and clears those bits and writes only the
 * views they cover. Bit 1 marks the model, and bit 2 marks a full invalidation, which also
 * attaches the click listener.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garlemex.radio.R;
import androidx.databinding.DataBindingComponent;

public final class ArrowBinding extends BaseArrowBinding implements IndexedClickForwarder.IndexedClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists the views found by resource id rather than by binding tag; ic_arrow goes into slot 2
     * of the array that mapBindings builds.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final View.OnClickListener clickListener;
    private final ConstraintLayout root;
    /**
     * Starts at -1 (every bit set), but invalidateAll in the constructor replaces it with 2.
     */
    private long dirtyFlags = -1;
    static {
        sViewsWithIds.put(R.id.ic_arrow, 2);
    }
    public ArrowBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at 0 and the label at 1, both found by tag, and the arrow image at
        // 2, found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ArrowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatImageView) bindings[2], (AppCompatTextView) bindings[1]);
        this.root = (ConstraintLayout) bindings[0];
        // Clearing the binding tags keeps them from being read as layout tags later; setRootTag
        // then lets the root view lead back to this binding.
        this.root.setTag(null);
        label.setTag(null);
        setRootTag(root);
        // Index 1 is the position that onItemClick receives when the root is clicked.
        clickListener = new IndexedClickForwarder(this, 1);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 2 alone already makes executeBindings redo
                // every view.
                dirtyFlags = 2L;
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
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 88 is handled; any other id leaves state untouched and returns false.
        if (88 == variableId) {
            setModel((GenreBrick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    public final void setModel(GenreBrick model) {
        // Registering the model in slot 0 moves the property-change listener off any previous
        // model, so changes on this model arrive in onFieldChange with fieldIndex 0.
        updateRegistration(0, model);
        this.model = model;
        synchronized(this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }
    @Override
    public final boolean onFieldChange(int fieldIndex, Object object, int fieldId) {
        switch (fieldIndex) {
        case 0 :
            return setFieldDirty(fieldId);
        }
        return false;
    }
    private boolean setFieldDirty(int fieldId) {
        // Only field id 0, the data binding signal for a change to every property, marks the model
        // dirty; any other id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change that arrives while views are being
            // written sets fresh bits and gets its own pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int positionInt0 = 0;
        GenreBrick model = this.model;
        // Mask 3 covers a model change (1) and a full invalidation (2); with a null model the
        // position stays 0.
        if ((dirtyFlags & 3) != 0) {
            if (model != null) {
                        positionInt0 = model.position;
                    }
        }
        if ((dirtyFlags & 2) != 0) {
                this.root.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 3) != 0) {
            // Uses the int overload of setText, which TextView treats as a string resource id.
            this.label.setText(positionInt0);
        }
    }
    @Override
    public final void onItemClick(int position, View view) {
    }
}
