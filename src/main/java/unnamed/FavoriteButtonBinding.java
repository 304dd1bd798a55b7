/*
 * Binds a FavHeaderBrick to a header layout with an image, a primary text and a play button, and
 * routes play-button clicks to the model's listener. setVariable registers the model and sets
 * dirty bit 1, and invalidateAll sets bit 2. executeBindings, run later through requestRebind,
 * acts on bit 2 alone: it attaches the click listener and sets the button's start icon. The image
 * and text views are located by id and are not written by this binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlemex.radio.R;

public final class FavoriteButtonBinding extends BaseImageTextBinding implements IndexedClickForwarder.IndexedClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The image and the primary text are found by resource id into slots 2 and 3; the play button
     * is found by tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final View.OnClickListener clickListener;
    private final ConstraintLayout root;
    private final AppCompatButton playButton;
    private long dirtyFlags = -1;
    static {
        sViewsWithIds.put(R.id.favHeaderImageView, 2);
        sViewsWithIds.put(R.id.favHeaderPrimaryText, 3);
    }
    public FavoriteButtonBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0, the play button at 1, the image at 2 and the text at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FavoriteButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatImageView) bindings[2], (AppCompatTextView) bindings[3]);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        playButton = (AppCompatButton) bindings[1];
        playButton.setTag(null);
        setRootTag(root);
        // Index 1 is passed back to onItemClick, which does not read it.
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
        // Only variable id 71 is handled; other ids return false and change nothing.
        if (71 == variableId) {
            FavHeaderBrick model = (FavHeaderBrick) variable;
            // Slot 0 registration moves the change listener to the new model so its property
            // changes reach onFieldChange.
            updateRegistration(0, model);
            this.model = model;
            synchronized(this) {
                dirtyFlags |= 1L;
            }
            notifyPropertyChanged(71);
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
            // Snapshot and clear under the lock so that later changes get their own pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // A model change sets bit 1, but no branch reads it, so the views change only after
        // invalidateAll; neither the play icon nor the listener depends on the model.
        if ((dirtyFlags & 2) != 0) {
                this.playButton.setOnClickListener(clickListener);
                ViewExtensionsKt.setButtonStartIcon(this.playButton, R.drawable.ic_play_white);
        }
    }
    @Override
    public final void onItemClick(int position, View view) {
        // The model is read at click time, so its current listener receives onHeaderAction; the
        // click's position and view are not passed on, and a null model or listener drops the
        // click.
        FavHeaderBrick model = this.model;
        if (model != null) {
            FavHeaderBrick.FavHeaderListener listener = model.listener;
            if (listener != null) {
                listener.onHeaderAction();
            }
        }
    }
}
