/*
 * Wires the two click targets of a login form to a LoginBrick's listener; no model value is
 * written to any view. The views are handed to BaseHeaderBinding, with two of them found by id and
 * badgeText and actionButton found by binding tag. setVariable observes the model and schedules a
 * rebind, but executeBindings only acts on bit 0x2, attaching the listeners after invalidateAll.
 * Clicks on actionButton go through index 1 to onSignUp, and clicks on badgeText go through index
 * 2 to onSignIn.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garlemex.radio.R;
import androidx.databinding.DataBindingComponent;

public final class LoginFormBinding extends BaseHeaderBinding implements IndexedClickForwarder.IndexedClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Two view ids map to slots 3 and 4 of the array from mapBindings; slots 0 to 2 come from
     * binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.loginTitleView, 3);
        sViewsWithIds.put(2131362014, 4);
    }

    private final ConstraintLayout rootLayout;
    private final View.OnClickListener clickHandler2;
    private final View.OnClickListener clickHandler1;

    // 0x1: model changed, 0x2: full rebind
    private long mDirtyFlags = -1L;

    public LoginFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LoginFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4, 3, 2 and 1 go to the superclass in that order; slot 0 is the root.
        super(bindingComponent, root, (androidx.appcompat.widget.AppCompatTextView) bindings[4], (androidx.appcompat.widget.AppCompatTextView) bindings[3], (androidx.appcompat.widget.AppCompatTextView) bindings[2], (androidx.appcompat.widget.AppCompatButton) bindings[1]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.badgeText.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);

        // Index 2 serves badgeText and index 1 serves actionButton, matching the cases in
        // onItemClick.
        this.clickHandler2 = new IndexedClickForwarder(this, 2);
        this.clickHandler1 = new IndexedClickForwarder(this, 1);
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
        // Only id 77 is accepted; other ids return false.
        if (77 == variableId) {

            LoginBrick brick = (LoginBrick) variable;

            updateRegistration(0, brick);

            this.model = brick;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(77);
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
            mDirtyFlags = 0L;
        }

        // Bit 0x1 alone leaves the views untouched, since no model value is displayed.
        if ((localDirtyFlags & 0x2L) != 0) {
            this.badgeText.setOnClickListener(clickHandler2);
            this.actionButton.setOnClickListener(clickHandler1);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {


        // Positions other than 1 or 2 are ignored, and so is a click when the model or listener is
        // null.
        switch (position) {
            case 1: {

                LoginBrick modelName = this.model;
                boolean modelNonNull2 = modelName != null;
                if (modelNonNull2) {
                    LoginBrick.LoginListener listener = modelName.listener;
                    boolean listenerNonNull3 = listener != null;
                    if (listenerNonNull3) {
                        listener.onSignUp();
                    }
                }
                break;
            }
            case 2: {

                LoginBrick modelName = this.model;
                boolean modelNonNull2 = modelName != null;
                if (modelNonNull2) {
                    LoginBrick.LoginListener listener = modelName.listener;
                    boolean listenerNonNull3 = listener != null;
                    if (listenerNonNull3) {
                        listener.onSignIn();
                    }
                }
            }
        }
    }
}
