/*
 * Binds a TrackBrick to a header row: the title view shows a string-resource prefix followed by
 * the artist, and the subtitle shows the track title. Two IndexedClickForwarder handlers route
 * clicks into onItemClick. Index 1 (the root) calls the listener's onPlay, and index 2 (the image)
 * calls onMenu with the model. Dirty bits follow the same scheme as the other bindings: 0x1 after
 * setVariable or a field change, and 0x2 from invalidateAll for a full pass that also attaches
 * both listeners.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ItemHeaderBinding extends ItemHeaderBaseBinding implements IndexedClickForwarder.IndexedClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final ConstraintLayout rootLayout;
    private final View.OnClickListener clickHandler2;
    private final View.OnClickListener clickHandler1;

    // 0x1: model changed, 0x2: full rebind
    private long mDirtyFlags = -1L;

    public ItemHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[3] is the image, bindings[2] the title and bindings[1] the subtitle.
        super(bindingComponent, root, (androidx.appcompat.widget.AppCompatImageView) bindings[3], (androidx.appcompat.widget.AppCompatTextView) bindings[2], (androidx.appcompat.widget.AppCompatTextView) bindings[1]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);

        // These indexes are the values onItemClick switches on: 2 for the image (menu) and 1 for
        // the root (play).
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
        // Only id 89 is accepted; the model is observed in slot 0 so its later changes reach
        // onFieldChange.
        if (89 == variableId) {

            TrackBrick brick = (TrackBrick) variable;

            updateRegistration(0, brick);

            this.model = brick;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(89);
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


        TrackBrick modelName = this.model;
        java.lang.String resourcesGetStringTitleViewTitleViewResO = null;
        java.lang.String modelNameArtist2 = null;
        java.lang.String modelNameTitle2 = null;
        boolean modelNonNull3 = modelName != null;
        // A null model leaves title and artist null, and the artist flag below then stays false.
        if (modelNonNull3) {
            modelNameTitle2 = modelName.title;
            modelNameArtist2 = modelName.artist;
        }
        boolean resourcesGetStringTitleViewTitleViewResONonNull1 = false;
        boolean modelNameArtist2NonNull1 = modelNameArtist2 != null;
        if (modelNameArtist2NonNull1) {
            resourcesGetStringTitleViewTitleViewResONonNull1 = true;
        }

        if ((localDirtyFlags & 0x3L) != 0) {
            // Without an artist only the prefix is shown, since concat(null) would throw
            if(resourcesGetStringTitleViewTitleViewResONonNull1) {
                // For example, with prefix text P, space S and artist X, the title becomes P
                // followed by S and X. The strings are read from titleView's resources on every
                // such pass.
                resourcesGetStringTitleViewTitleViewResO = titleView.getResources().getString(R.string.dz_generic_text_by_radio)
                        .concat(titleView.getResources().getString(R.string.space)).concat(modelNameArtist2);
            } else {
                resourcesGetStringTitleViewTitleViewResO = titleView.getResources().getString(R.string.dz_generic_text_by_radio);
            }
        }

        // The listeners are attached only on a full rebind. They reach this.model through
        // onItemClick at click time, so later model changes need no reattachment.
        if ((localDirtyFlags & 0x2L) != 0) {
            this.rootLayout.setOnClickListener(clickHandler1);
            this.imageView.setOnClickListener(clickHandler2);
        }

        // The text is set here from values computed above; subtitleView gets the title through the
        // plain setText, which takes a null title too.
        if ((localDirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, resourcesGetStringTitleViewTitleViewResO);
            this.subtitleView.setText(modelNameTitle2);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {


        // Any position other than 1 or 2 does nothing, and in either case a null model or listener
        // is skipped.
        switch (position) {
            case 1: {

                TrackBrick modelName = this.model;
                boolean modelNonNull2 = modelName != null;
                if (modelNonNull2) {
                    TrackBrick.TrackListener listener = modelName.listener;
                    boolean listenerNonNull3 = listener != null;
                    if (listenerNonNull3) {
                        listener.onPlay();
                    }
                }
                break;
            }
            case 2: {

                TrackBrick modelName = this.model;
                boolean modelNonNull2 = modelName != null;
                if (modelNonNull2) {
                    TrackBrick.TrackListener listener = modelName.listener;
                    boolean listenerNonNull3 = listener != null;
                    if (listenerNonNull3) {

                        listener.onMenu(modelName);
                    }
                }
            }
        }
    }
}
