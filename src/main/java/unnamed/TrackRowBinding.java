/*
 * Binds an ErrorBrick to a row with an icon, two texts, an action text and an action row, where
 * each view's content or visibility comes from one model property. Clicks on the action text and
 * the action row are routed to the model's actionHandler. In dirtyFlags, bit 1 marks the whole
 * model, bits 2 through 512 each mark one property id from setFieldDirty, and bit 1024 marks a
 * full invalidation. executeBindings reads a property only when its mask (its own bit plus 1 and
 * 1024) meets the snapshot, then writes the matching view under the same mask.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public final class TrackRowBinding extends BaseTrackRowBinding implements IndexedClickForwarder.IndexedClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because all six views are found by binding tag.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final View.OnClickListener actionListener2;
    private final View.OnClickListener actionListener1;
    private long dirtyFlags = -1;
    public TrackRowBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots, all filled from tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TrackRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes titleText and slot 2 becomes subtitleText, so the base fields do not
        // follow slot order.
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[4], (LinearLayout) bindings[5]);
        container.setTag(null);
        icon.setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);
        actionText.setTag(null);
        actionRow.setTag(null);
        setRootTag(root);
        // Index 2 tags clicks on actionRow and index 1 tags clicks on actionText, as wired in
        // executeBindings; onItemClick switches on these values.
        actionListener2 = new IndexedClickForwarder(this, 2);
        actionListener1 = new IndexedClickForwarder(this, 1);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 1024 sits above the ten property bits, and every mask in executeBindings
                // includes it, so a full invalidation rewrites every view and reattaches both
                // listeners.
                dirtyFlags = 1024L;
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
        // Only variable id 8 is handled; other ids return false and change nothing.
        if (8 == variableId) {
            ErrorBrick model = (ErrorBrick) variable;
            // Slot 0 registration moves the property listener from any previous model to this one,
            // so its property changes reach setFieldDirty.
            updateRegistration(0, model);
            this.model = model;
            synchronized(this) {
                dirtyFlags |= 1L;
            }
            notifyPropertyChanged(8);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    public final boolean onFieldChange(int fieldIndex, Object object, int fieldId) {
        switch (fieldIndex) {
        case 0 :
            return setFieldDirty(fieldId);
        }
        return false;
    }
    // Marks the dirty bit that belongs to the changed property id.
    private boolean setFieldDirty(int fieldId) {
        // Field id 0 dirties the whole model through bit 1, each other recognised id gets its own
        // bit, and unknown ids return false without scheduling a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 1L;
                return true;
            }
        }
        // For example, id 76 sets bit 2, and the only mask that includes bit 2 is the icon mask
        // 1027 (1024 + 2 + 1), so only the icon's image and visibility are rewritten.
        if (fieldId == 76) {
            synchronized(this) {
                    dirtyFlags |= 2L;
                return true;
            }
        }
        if (fieldId == 2) {
            synchronized(this) {
                    dirtyFlags |= 4L;
                return true;
            }
        }
        if (fieldId == 82) {
            synchronized(this) {
                    dirtyFlags |= 8L;
                return true;
            }
        }
        if (fieldId == 67) {
            synchronized(this) {
                    dirtyFlags |= 16L;
                return true;
            }
        }
        if (fieldId == 66) {
            synchronized(this) {
                    dirtyFlags |= 32L;
                return true;
            }
        }
        if (fieldId == 75) {
            synchronized(this) {
                    dirtyFlags |= 64L;
                return true;
            }
        }
        if (fieldId == 73) {
            synchronized(this) {
                    dirtyFlags |= 128L;
                return true;
            }
        }
        if (fieldId == 69) {
            synchronized(this) {
                    dirtyFlags |= 256L;
                return true;
            }
        }
        if (fieldId == 74) {
            synchronized(this) {
                    dirtyFlags |= 512L;
                return true;
            }
        }
        return false;
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshot and clear under the lock; bits set while the views are written are kept for
            // the next pass.
            this.dirtyFlags = 0;
        }
        ErrorBrick model = this.model;
        int iconDrawableRes;
        int iconGONE;
        int descriptionTextViewVISIBLEGONE;
        int secondaryActionVisibleActionTextVISIBLEGONE;
        int drawableRes;
        int titleRes;
        int displaySecondaryActionActionRowVISIBLEGONE;
        int descriptionRes;
        int buttonTextRes;
        int titleTextViewVISIBLEGONE;
        // 2047 is the union of bits 1 through 1024. If none is set, every value takes a default
        // and no view is touched, since every write below is masked as well.
        if ((dirtyFlags & 2047) != 0) {
            // 1027 = 1024 + 2 + 1: a full rebind, the icon property's bit, or the whole model.
            long iconFlags = dirtyFlags & 1027;
            titleTextViewVISIBLEGONE = View.GONE;
            if (iconFlags != 0) {
                    if (model != null) {
                        iconDrawableRes = model.drawableRes;
                    }
                    else {
                        iconDrawableRes = 0;
                    }
                // A zero resource means there is no icon, so the view is hidden, and any other
                // value shows it; a null model gives 0 and therefore also hides the icon.
                boolean noIcon = iconDrawableRes == 0;
                    if (iconFlags != 0) {
                        if (noIcon) {
                                // Bits 2048 and above are set only on the local copy;
                                // this.dirtyFlags was already cleared.
                                dirtyFlags |= 4096;
                        }
                        else {
                                dirtyFlags |= 2048;
                        }
                    }
                iconGONE = noIcon ? View.GONE : View.VISIBLE;
            }
            else {
                // With the icon bits clear these stay 0, but the icon write below is skipped under
                // the same mask, so they are never applied.
                iconGONE = 0;
                iconDrawableRes = 0;
            }
            // 1089 = 1024 + 64 + 1; a null model gives a resource id of 0.
            if ((dirtyFlags & 1089) != 0 && model != null) {
                buttonTextRes = model.buttonTextRes;
            }
            else {
                buttonTextRes = 0;
            }
            // 1057 = 1024 + 32 + 1; the resulting visibility is applied to titleText below.
            long descriptionVisibleFlags = dirtyFlags & 1057;
            if (descriptionVisibleFlags != 0) {
                boolean descriptionVisible;
                    if (model != null) {
                        descriptionVisible = model.descriptionVisible;
                    }
                    else {
                        descriptionVisible = false;
                    }
                    if (descriptionVisibleFlags != 0) {
                        if (descriptionVisible) {
                                dirtyFlags |= 262144L;
                        }
                        else {
                                dirtyFlags |= 131072L;
                        }
                    }
                // A null model counts as false, so the view becomes GONE.
                descriptionTextViewVISIBLEGONE = descriptionVisible ? View.VISIBLE : View.GONE;
            }
            else {
                descriptionTextViewVISIBLEGONE = 0;
            }
            // 1153 = 1024 + 128 + 1; this value sets the visibility of actionText.
            long secondaryActionFlags = dirtyFlags & 1153;
            if (secondaryActionFlags != 0) {
                boolean secondaryActionVisible;
                    if (model != null) {
                        secondaryActionVisible = model.secondaryActionVisible;
                    }
                    else {
                        secondaryActionVisible = false;
                    }
                    if (secondaryActionFlags != 0) {
                        if (secondaryActionVisible) {
                                dirtyFlags |= 65536L;
                        }
                        else {
                                dirtyFlags |= 32768L;
                        }
                    }
                secondaryActionVisibleActionTextVISIBLEGONE = secondaryActionVisible ? View.VISIBLE : View.GONE;
            }
            else {
                secondaryActionVisibleActionTextVISIBLEGONE = 0;
            }
            // 1281 = 1024 + 256 + 1 selects the action drawable; on the next line, 1029 = 1024 + 4
            // + 1 selects titleRes, which is written into subtitleText.
            drawableRes = (dirtyFlags & 1281) != 0 && model != null ? model.buttonDrawableRes : 0;
            titleRes = (dirtyFlags & 1029) != 0 && model != null ? model.titleRes : 0;
            // 1537 = 1024 + 512 + 1; this value sets the visibility of actionRow.
            long displaySecondaryActionFlags = dirtyFlags & 1537;
            if (displaySecondaryActionFlags != 0) {
                boolean displaySecondaryAction;
                    if (model != null) {
                        displaySecondaryAction = model.displaySecondaryAction;
                    }
                    else {
                        displaySecondaryAction = false;
                    }
                    if (displaySecondaryActionFlags != 0) {
                        if (displaySecondaryAction) {
                                dirtyFlags |= 16384L;
                        }
                        else {
                                dirtyFlags |= 8192L;
                        }
                    }
                displaySecondaryActionActionRowVISIBLEGONE = displaySecondaryAction ? View.VISIBLE : View.GONE;
            }
            else {
                displaySecondaryActionActionRowVISIBLEGONE = 0;
            }
            // 1033 = 1024 + 8 + 1; titleVisible sets the visibility of subtitleText. The value
            // starts at GONE, and only a true titleVisible switches it to VISIBLE.
            long titleVisibleFlags = dirtyFlags & 1033;
            if (titleVisibleFlags != 0) {
                boolean titleVisible;
                    if (model != null) {
                        titleVisible = model.titleVisible;
                    }
                    else {
                        titleVisible = false;
                    }
                    if (titleVisibleFlags != 0) {
                        if (titleVisible) {
                                dirtyFlags |= 1048576L;
                        }
                        else {
                                dirtyFlags |= 524288L;
                        }
                    }
                if (titleVisible) {
                    titleTextViewVISIBLEGONE = View.VISIBLE;
                }
            }
            else {
                // 0 equals View.VISIBLE, but the matching write is skipped under the same mask.
                titleTextViewVISIBLEGONE = 0;
            }
            // 1041 = 1024 + 16 + 1; descriptionRes is written into titleText.
            if ((dirtyFlags & 1041) != 0 && model != null) {
                descriptionRes = model.descriptionRes;
            }
            else {
                descriptionRes = 0;
            }
        }
        else {
            // Nothing is dirty: these defaults only satisfy definite assignment, since every write
            // below is skipped.
            descriptionRes = 0;
            iconGONE = 0;
            titleTextViewVISIBLEGONE = 0;
            buttonTextRes = 0;
            titleRes = 0;
            displaySecondaryActionActionRowVISIBLEGONE = 0;
            iconDrawableRes = 0;
            descriptionTextViewVISIBLEGONE = 0;
            secondaryActionVisibleActionTextVISIBLEGONE = 0;
            drawableRes = 0;
        }
        if ((dirtyFlags & 1027) != 0) {
                // When there is no icon, setImageResourceId receives 0, and the visibility
                // computed above hides the view.
                ViewExtensionsKt.setImageResourceId(this.icon, iconDrawableRes);
            this.icon.setVisibility(iconGONE);
        }
        if ((dirtyFlags & 1041) != 0) {
                // Text and visibility use separate masks, so a change to one property rewrites
                // only its own attribute; titleText takes descriptionRes here and the description
                // visibility next.
                this.titleText.setText(descriptionRes);
        }
        if ((dirtyFlags & 1057) != 0) {
                this.titleText.setVisibility(descriptionTextViewVISIBLEGONE);
        }
        if ((dirtyFlags & 1029) != 0) {
                this.subtitleText.setText(titleRes);
        }
        if ((dirtyFlags & 1033) != 0) {
                this.subtitleText.setVisibility(titleTextViewVISIBLEGONE);
        }
        if ((dirtyFlags & 1024) != 0) {
                // Listeners are attached only on a full invalidation, which the constructor
                // triggers, and they stay in place across later model swaps.
                this.actionText.setOnClickListener(actionListener1);
                this.actionRow.setOnClickListener(actionListener2);
        }
        if ((dirtyFlags & 1089) != 0) {
                this.actionText.setText(buttonTextRes);
        }
        if ((dirtyFlags & 1153) != 0) {
                this.actionText.setVisibility(secondaryActionVisibleActionTextVISIBLEGONE);
        }
        if ((dirtyFlags & 1281) != 0) {
                ViewExtensionsKt.setStartDrawable(this.actionText, drawableRes);
        }
        if ((dirtyFlags & 1537) != 0) {
                this.actionRow.setVisibility(displaySecondaryActionActionRowVISIBLEGONE);
        }
    }
    @Override
    public final void onItemClick(int position, View view) {
        // Position 1 comes from actionText and passes the model's actionType, while position 2
        // comes from actionRow and passes the fixed value 3. A null model or handler drops the
        // click, and any other position does nothing.
        switch(position) {
            case 1: 
            {
                ErrorBrick model = this.model;
                if (model != null) {
                    IntCallback actionHandler = model.actionHandler;
                    if (actionHandler != null) {
                        actionHandler.onValue(model.actionType);
                    }
                }
                break;
            }
            case 2: 
            {
                ErrorBrick model = this.model;
                if (model != null) {
                    IntCallback actionHandler = model.actionHandler;
                    if (actionHandler != null) {
                        actionHandler.onValue(3);
                        return;
                    }
                }
                break;
            }
            default:
                break;
        }
    }
}
