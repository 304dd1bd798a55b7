/*
 * Binds a SelectableItem model, a ColorCallback listener and a Boolean flag to the picture
 * masthead. The icon image goes through the binding component's ImageLoader2 and the label through
 * LabelView.bindModel. Dirty bits are 0x1 for the model, 0x2 for the listener, 0x4 for the flag
 * and 0x8 for a full invalidate. Mask 0xf therefore means any change, and 0x9 means the model or
 * everything.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garlemex.uikit.widgets.R;
import com.garlemex.uikit.widgets.labels.LabelView;
import androidx.databinding.DataBindingComponent;

public final class MastheadContentPictureBinding extends LabelBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The space view has no binding expression, so it is found by id and placed at index 3 of
        // the bindings array.
        sViewsWithIds.put(R.id.masthead_content_picture_space, 3);
    }
    private final ConstraintLayout rootLayout;

    public MastheadContentPictureBinding(DataBindingComponent bindingComponent, View root) {
        // Four views are mapped: root layout at 0, icon at 1, label at 2 and space at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MastheadContentPictureBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppCompatImageView) bindings[1]
            , (LabelView) bindings[2]
            , (Space) bindings[3]
        );
        // Fails early when no binding component is given, because executeBindings fetches the
        // image loader from it.
        this.ensureBindingComponentIsNotNull(ImageLoader2.class);
        this.icon.setTag(null);
        this.label.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside both masks, so a full invalidate rebinds the icon and the label.
                mDirtyFlags = 0x8L;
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
        // Each known variable sets its own bit and triggers a rebind; an unknown id returns false.
        if (DataBindingIds.model == variableId) {

            this.model =  (SelectableItem) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(DataBindingIds.model);
            super.requestRebind();
        }
        else if (DataBindingIds.listener == variableId) {

            this.listener =  (ColorCallback) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(DataBindingIds.listener);
            super.requestRebind();
        }
        else if (DataBindingIds.showFlag == variableId) {

            this.showFlag =  (Boolean) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(DataBindingIds.showFlag);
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
            // Taking and clearing the bits inside the lock keeps a concurrent setVariable from
            // being lost.
            mDirtyFlags = 0;
        }
        int labelVisibility = 0;
        boolean showFlag = false;
        StreamRequest sourceIdentifier = null;
        boolean selected = false;
        Badge modelBadge = null;
        boolean modelBadgeNotNull = false;
        ColorCallback listener = this.listener;
        SelectableItem model = this.model;
        Boolean showFlag1 = this.showFlag;

            if ((dirtyFlags & 0xfL) != 0) {
                    if(model != null) {
                        selected = model.isSelected();
                        sourceIdentifier = model.getModel();
                    }
                // A null flag unboxes to false.
                showFlag = ViewDataBinding.safeUnbox(showFlag1);
            }
            if ((dirtyFlags & 0x9L) != 0) {

                    if(model != null) {
                        modelBadge = model.getSource();
                    }
                modelBadgeNotNull = (modelBadge) != (null);
                if((dirtyFlags & 0x9L) != 0) {
                    if(modelBadgeNotNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // the label is only shown when the model has a badge
                labelVisibility = ((modelBadgeNotNull) ? (View.VISIBLE) : (View.GONE));
            }

        if ((dirtyFlags & 0xfL) != 0) {
            // The loader call depends on the model, the listener and the flag, so a change to any
            // of them, mask 0xf, reloads the image.
            mBindingComponent.getImageLoader2().load(this.icon, sourceIdentifier, selected, showFlag, listener, null);
        }
        // The label depends only on the model, so only the model bit or a full invalidate rebinds
        // it.
        if ((dirtyFlags & 0x9L) != 0) {
            this.label.setVisibility(labelVisibility);
            LabelView.bindModel(this.label, modelBadge);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
