/*
 * Shows the title of a HeaderPageBrick in a text view above a divider. setModel registers the
 * model for property changes and sets dirty bit 1, and invalidateAll sets bit 2. executeBindings,
 * run after requestRebind, writes the title when either bit is set. The divider is held but never
 * written.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garlemex.radio.R;
import androidx.databinding.DataBindingComponent;

public final class TextBinding extends BaseTextBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ConstraintLayout root;
    private long dirtyFlags = -1;
    static {
        // The divider, with id view, is found by id into slot 2; the text view is found by tag
        // into slot 1.
        sViewsWithIds.put(R.id.view, 2);
    }
    public TextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1], (View) bindings[2]);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 2 stands for a full rebind; with no listeners to attach, it only forces the
                // title write.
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
        // Only variable id 63 is handled; other ids return false and change nothing.
        if (63 == variableId) {
            setModel((HeaderPageBrick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    public final void setModel(HeaderPageBrick model) {
        // Registering in slot 0 moves the change listener off any previous model, so the new
        // model's property changes reach onFieldChange.
        updateRegistration(0, model);
        this.model = model;
        synchronized(this) {
            dirtyFlags |= 1L;
        }
        // Notifies observers of this binding that variable 63 changed, then schedules the view
        // update.
        notifyPropertyChanged(63);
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
        // Only field id 0 marks the model dirty; other ids return false.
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
            // Snapshot and clear under the lock so that changes made meanwhile get their own pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String titleString = null;
        HeaderPageBrick model = this.model;
        // With no model the title stays null, and setText(null) leaves the text view empty.
        if ((dirtyFlags & 3) != 0) {
                    if (model != null) {
                        titleString = model.title;
                    }
        }
        if ((dirtyFlags & 3) != 0) {
            this.text.setText(titleString);
        }
    }
}
