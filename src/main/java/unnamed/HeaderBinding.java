/*
 * Binds a StationBrick to a header row. Its liveStreamingData (an Album2) supplies an image URL
 * and two text lines, and a root click calls the model's listener with the model and the clicked
 * view. setVariable observes the model in slot 0, sets dirty bit 0x1 and schedules a rebind.
 * executeBindings clears the flags under the lock and then updates the views. invalidateAll sets
 * bit 0x2, which also attaches clickHandler to the root, so the constructor builds clickHandler
 * before calling it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class HeaderBinding extends HeaderBaseBinding implements IndexedClickForwarder.IndexedClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final ConstraintLayout rootLayout;
    private final View.OnClickListener clickHandler;

    // 0x1: model changed, 0x2: full rebind
    private long mDirtyFlags = -1L;

    public HeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private HeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[3] goes to titleView and bindings[2] to subtitleView; swapping them would swap
        // which text each view shows.
        super(bindingComponent, root, (androidx.appcompat.widget.AppCompatImageView) bindings[1], (androidx.appcompat.widget.AppCompatTextView) bindings[3], (androidx.appcompat.widget.AppCompatTextView) bindings[2]);
        this.imageView.setTag(null);
        this.titleView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);

        this.clickHandler = new IndexedClickForwarder(this, 1);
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
        // Only id 83 is taken; other ids return false and change nothing.
        if (83 == variableId) {

            StationBrick brick = (StationBrick) variable;

            updateRegistration(0, brick);

            this.model = brick;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(83);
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
        // fieldId is forwarded, so only a change reported with id 0 marks the model dirty.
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



        StationBrick modelName = this.model;
        java.lang.String modelNameLiveStreamingDataGetSubtitleImageUrl = null;
        java.lang.String modelNameLiveStreamingDataGetArtistAlbumName = null;
        java.lang.String modelNameLiveStreamingDataGetAlbumName = null;
        Album2 modelNameLiveStreamingData2 = null;
        // A null model or null liveStreamingData leaves all three strings null. The image then
        // gets a null URL and both text views receive null.
        boolean modelNonNull4 = modelName != null;
        if (modelNonNull4) {
            modelNameLiveStreamingData2 = modelName.liveStreamingData;
        }
        Album2 modelNameLiveStreamingData2$arshow = modelNameLiveStreamingData2;
        boolean modelNameLiveStreamingData2NonNull5 = modelNameLiveStreamingData2$arshow != null;
        if (modelNameLiveStreamingData2NonNull5) {
            // getSubtitle() supplies the value passed to loadImageUrl, getArtist() the title, and
            // getAlbumName() the subtitle.
            modelNameLiveStreamingDataGetSubtitleImageUrl = modelNameLiveStreamingData2$arshow.getSubtitle();
            modelNameLiveStreamingDataGetArtistAlbumName = modelNameLiveStreamingData2$arshow.getArtist();
            modelNameLiveStreamingDataGetAlbumName = modelNameLiveStreamingData2$arshow.getAlbumName();
        }

        // The views update on a model change (0x1) or a full rebind (0x2).
        if ((localDirtyFlags & 0x3L) != 0) {
            ViewExtensionsKt.loadImageUrl(this.imageView, modelNameLiveStreamingDataGetSubtitleImageUrl);
            TextViewBindingAdapter.setText(this.titleView, modelNameLiveStreamingDataGetArtistAlbumName);
            TextViewBindingAdapter.setText(this.subtitleView, modelNameLiveStreamingDataGetAlbumName);
        }

        // The listener is attached only on a full rebind. Later model changes need no reattachment
        // because onItemClick reads this.model at click time.
        if ((localDirtyFlags & 0x2L) != 0) {
            this.rootLayout.setOnClickListener(clickHandler);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {


        // position is not checked; a null model or a null listener makes the click do nothing.
        StationBrick modelName = this.model;
        boolean modelNonNull2 = modelName != null;
        if (modelNonNull2) {
            StationBrick.StationListener listener = modelName.listener;
            boolean listenerNonNull3 = listener != null;
            if (listenerNonNull3) {

                listener.onClick(modelName, view);
            }
        }
    }
}
