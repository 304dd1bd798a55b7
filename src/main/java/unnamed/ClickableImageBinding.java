/*
 * Shows an image for an ExploreStationBrick and sends clicks on the root layout to the model's
 * listener. setVariable stores and registers the model and sets dirty bit 1, while invalidateAll
 * sets bit 2. requestRebind then runs executeBindings, which loads the image when either bit is
 * set and attaches the root click listener only on bit 2. Clicks pass through an
 * IndexedClickForwarder to onItemClick, which reads the current model at click time.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ClickableImageBinding extends BaseImageBinding implements IndexedClickForwarder.IndexedClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every bound view is found by binding tag, not by id.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final View.OnClickListener clickListener;
    private final ConstraintLayout root;
    private long dirtyFlags = -1;
    public ClickableImageBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root at 0 and the image at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ClickableImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatImageView) bindings[1]);
        image.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Index 1 comes back as onItemClick's position, which this class does not read.
        clickListener = new IndexedClickForwarder(this, 1);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 87 is handled, and the cast throws ClassCastException for any other
        // type; other ids return false and change nothing.
        if (87 == variableId) {
            ExploreStationBrick model = (ExploreStationBrick) variable;
            // Registering in slot 0 moves the property-change listener from any previous model to
            // this one, so later changes reach onFieldChange.
            updateRegistration(0, model);
            this.model = model;
            synchronized(this) {
                dirtyFlags |= 1L;
            }
            notifyPropertyChanged(87);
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
    private boolean setFieldDirty(int fieldId) {
        // Only field id 0 marks the model dirty; other ids return false and schedule no rebind.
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
            // Take and clear the flags under the lock, so changes made during the view writes
            // trigger a fresh pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String liveStreamingDataImageSubtitle = null;
        Album2 liveStreamingData = null;
        ExploreStationBrick model = this.model;
        // The lookup tolerates nulls: with no model or no liveStreamingData, null is passed on to
        // loadImageUrl. With both present, the album's getSubtitle() value is what loadImageUrl
        // receives.
        if ((dirtyFlags & 3) != 0) {
                    if (model != null) {
                        liveStreamingData = model.liveStreamingData;
                    }
            if (liveStreamingData != null) {
                liveStreamingDataImageSubtitle = liveStreamingData.getSubtitle();
            }
        }
        if ((dirtyFlags & 3) != 0) {
                ViewExtensionsKt.loadImageUrl(this.image, liveStreamingDataImageSubtitle);
        }
        // Only a full invalidation (bit 2) attaches the listener; a model change alone skips this
        // step.
        if ((dirtyFlags & 2) != 0) {
                this.root.setOnClickListener(clickListener);
        }
    }
    @Override
    public final void onItemClick(int position, View view) {
        // Reads the model at click time, so a click after a model swap reaches the new model's
        // listener; a null model or listener drops the click.
        ExploreStationBrick model = this.model;
        if (model != null) {
            ExploreStationBrick.ExploreStationListener listener = model.listener;
            if (listener != null) {
                listener.onClick(model, view);
            }
        }
    }
}
