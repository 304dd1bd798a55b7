/*
 * Binds a cover cell with no observables. Each of the nineteen setters stores its value, sets its
 * own bit in mDirtyFlags and requests a rebind, and setVariable routes generic BR ids to those
 * setters. executeBindings snapshots and clears the bits, computes visibility values, then updates
 * only the views whose masks match; every mask includes bit 524288, so invalidateAll refreshes all
 * views. Click listeners are created once in the constructor and attached on each full pass.
 * isLongClickEnabled reads the current cover state when a long click arrives.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlemex.uikit.cells.CellWithCoverView;
import com.garlemex.uikit.widgets.labels.LabelView;
import com.garlemex.uikit.widgets.layouts.ItemTextLayout;
import com.garlemex.uikit.widgets.views.ForegroundImageView;

public final class CoverCellBinding extends CellWithCoverBinding2 implements CellClickListener.ClickHandler, CellLongClickListener.LongClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // One bit per variable setter; 524288 marks a full invalidation.
    private long mDirtyFlags;
    /**
     * Built once in the constructor. executeBindings attaches them only when the full-invalidation
     * bit is set, so partial rebinds never reattach them.
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnLongClickListener mCallback4;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public CoverCellBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    /**
     * mapBindings returns the seven tagged views. Indexes 5 and 1 become primaryImage and
     * coverImage, and indexes 3 and 2 become primaryTextLayout and secondaryTextLayout.
     */
    private CoverCellBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, (CellWithCoverView) objArr[0], (ForegroundImageView) objArr[5], (ForegroundImageView) objArr[1], (LabelView) objArr[4], (AppCompatImageView) objArr[6], (ItemTextLayout) objArr[3], (ItemTextLayout) objArr[2]);
        this.mDirtyFlags = -1;
        // executeBindings loads the cover through mBindingComponent.getImageLoader2(), so
        // construction fails at once if no binding component was supplied.
        ensureBindingComponentIsNotNull(ImageLoader2.class);
        // Each mapped view's tag is cleared before setRootTag marks the root view with this
        // binding.
        this.cellView.setTag(null);
        this.primaryImage.setTag(null);
        this.coverImage.setTag(null);
        this.labelView.setTag(null);
        this.secondaryImage.setTag(null);
        this.primaryTextLayout.setTag(null);
        this.secondaryTextLayout.setTag(null);
        setRootTag(view);
        // The numbers 3, 4 and 1 go to the listeners that executeBindings sets on the primary
        // image, the secondary image and the whole cell respectively.
        this.mCallback1 = new CellClickListener(this, 3);
        this.mCallback2 = new CellClickListener(this, 4);
        this.mCallback3 = new CellClickListener(this, 1);
        this.mCallback4 = new CellLongClickListener(this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 524288;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, because the base passes zero, so there are no field
        // changes to handle.
        return false;
    }

    /**
     * Unknown ids return false and change nothing. Integer and Boolean values are unboxed, so null
     * for position, count, loading, selected, checked, enabled, rank, visible, type or index
     * throws NullPointerException, and a value of the wrong type throws ClassCastException.
     */
    @Override
    public final boolean setVariable(int i, Object obj) {
        if (BR.position == i) {
            setPosition(((Integer) obj).intValue());
        } else if (BR.trackState == i) {
            setTrackState((Marker) obj);
        } else if (BR.count == i) {
            setCount(((Integer) obj).intValue());
        } else if (BR.badgeState == i) {
            setBadgeState((CellBadge) obj);
        } else if (BR.loading == i) {
            setLoading(((Boolean) obj).booleanValue());
        } else if (BR.coverState == i) {
            setCoverState((Condition2) obj);
        } else if (BR.coverModel == i) {
            setCoverModel((StreamRequest) obj);
        } else if (BR.downloadState == i) {
            setDownloadState((DownloadStatus) obj);
        } else if (BR.title == i) {
            setTitle((CharSequence) obj);
        } else if (BR.selected == i) {
            setSelected(((Boolean) obj).booleanValue());
        } else if (BR.checked == i) {
            setChecked(((Boolean) obj).booleanValue());
        } else if (BR.itemState == i) {
            setItemState((Tuple) obj);
        } else if (BR.label == i) {
            setLabel((Badge) obj);
        } else if (BR.enabled == i) {
            setEnabled(((Boolean) obj).booleanValue());
        } else if (BR.rank == i) {
            setRank(((Integer) obj).intValue());
        } else if (BR.visible == i) {
            setVisible(((Boolean) obj).booleanValue());
        } else if (BR.subtitle == i) {
            setSubtitle((CharSequence) obj);
        } else if (BR.type == i) {
            setType(((Integer) obj).intValue());
        } else if (BR.index == i) {
            setIndex(((Integer) obj).intValue());
        } else {
            return false;
        }
        return true;
    }

    /**
     * Every setter below follows this order: store the value, set its bit under the lock, notify
     * observers of this binding, then request a rebind. None touches views directly, so results
     * appear only after executeBindings.
     */
    @Override
    public final void setPosition(int i) {
        this.position = i;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    public final void setTrackState(Marker state) {
        this.coverState = state;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.trackState);
        super.requestRebind();
    }

    @Override
    public final void setCount(int i) {
        this.rank = i;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.count);
        super.requestRebind();
    }

    @Override
    public final void setBadgeState(CellBadge model) {
        this.badgeState = model;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.badgeState);
        super.requestRebind();
    }

    @Override
    public final void setLoading(boolean z) {
        this.loading = z;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }

    @Override
    public final void setCoverState(Condition2 model) {
        this.trackState = model;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(BR.coverState);
        super.requestRebind();
    }

    @Override
    public final void setCoverModel(StreamRequest model) {
        this.coverModel = model;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(BR.coverModel);
        super.requestRebind();
    }

    @Override
    public final void setDownloadState(DownloadStatus status) {
        this.downloadState = status;
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(BR.downloadState);
        super.requestRebind();
    }

    @Override
    public final void setTitle(CharSequence charSequence) {
        this.title = charSequence;
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public final void setSelected(boolean z) {
        this.selected = z;
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    @Override
    public final void setChecked(boolean z) {
        this.checked = z;
        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        notifyPropertyChanged(BR.checked);
        super.requestRebind();
    }

    @Override
    public final void setItemState(Tuple tuple) {
        this.itemState = tuple;
        synchronized (this) {
            this.mDirtyFlags |= 2048;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }

    @Override
    public final void setLabel(Badge badge) {
        this.label = badge;
        synchronized (this) {
            this.mDirtyFlags |= 4096;
        }
        notifyPropertyChanged(BR.label);
        super.requestRebind();
    }

    @Override
    public final void setEnabled(boolean z) {
        this.enabled = z;
        synchronized (this) {
            this.mDirtyFlags |= 8192;
        }
        notifyPropertyChanged(BR.enabled);
        super.requestRebind();
    }

    @Override
    public final void setRank(int i) {
        this.count = i;
        synchronized (this) {
            this.mDirtyFlags |= 16384;
        }
        notifyPropertyChanged(BR.rank);
        super.requestRebind();
    }

    @Override
    public final void setVisible(boolean z) {
        this.visible = z;
        synchronized (this) {
            this.mDirtyFlags |= 32768;
        }
        notifyPropertyChanged(BR.visible);
        super.requestRebind();
    }

    @Override
    public final void setSubtitle(CharSequence charSequence) {
        this.subtitle = charSequence;
        synchronized (this) {
            this.mDirtyFlags |= 65536;
        }
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }

    @Override
    public final void setType(int i) {
        this.type = i;
        synchronized (this) {
            this.mDirtyFlags |= 131072;
        }
        notifyPropertyChanged(BR.type);
        super.requestRebind();
    }

    @Override
    public final void setIndex(int i) {
        this.index = i;
        synchronized (this) {
            this.mDirtyFlags |= 262144;
        }
        notifyPropertyChanged(BR.index);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared under the lock, so a setter that runs during this pass
        // sets its bit for the next pass rather than losing it.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Fields are read after the lock is released, and each view call below uses these
        // snapshots.
        int position = this.position;
        int rank = this.rank;
        boolean loading = this.loading;
        StreamRequest coverModel = this.coverModel;
        DownloadStatus downloadState = this.downloadState;
        CharSequence title = this.title;
        boolean selected = this.selected;
        boolean checked = this.checked;
        Badge label = this.label;
        boolean enabled = this.enabled;
        int count = this.count;
        boolean visible = this.visible;
        CharSequence subtitle = this.subtitle;
        int type = this.type;
        int index = this.index;
        // The higher bits set below only record which branch was taken.
        int subtitleVisibility;
        // Mask 589824 (full or subtitle) is contained in 720912, so the test reduces to it. A
        // non-null subtitle gives 0 (VISIBLE) and null gives 8 (GONE); for example,
        // setSubtitle(null) sets bit 65536 and hides primaryTextLayout.
        if ((dirtyFlags & 720912) != 0 && (dirtyFlags & 589824) != 0) {
            boolean hasSubtitle = subtitle != null;
            if (hasSubtitle) {
                dirtyFlags |= 8388608;
            } else {
                dirtyFlags |= 4194304;
            }
            subtitleVisibility = hasSubtitle ? 0 : 8;
        } else {
            subtitleVisibility = 0;
        }
        int labelVisibility;
        // On bit 4096 or a full pass, the label shows (0) only when non-null; otherwise it is
        // hidden with 8 (GONE) before LabelView.bindModel receives the null.
        if ((dirtyFlags & 528384) != 0) {
            boolean hasLabel = label != null;
            if (hasLabel) {
                dirtyFlags |= 33554432;
            } else {
                dirtyFlags |= 16777216;
            }
            labelVisibility = hasLabel ? 0 : 8;
        } else {
            labelVisibility = 0;
        }
        int secondaryImageVisibility;
        if ((dirtyFlags & 540672) != 0) {
            // Uses count, the field set by setRank. Exactly 1 gives 0 (VISIBLE), and anything
            // else, including 0, gives 4 (INVISIBLE), so the secondary image keeps its layout
            // space when hidden.
            boolean single = count == 1;
            if (single) {
                dirtyFlags |= 2097152;
            } else {
                dirtyFlags |= 1048576;
            }
            secondaryImageVisibility = single ? 0 : 4;
        } else {
            secondaryImageVisibility = 0;
        }
        // Listeners are set only on a full pass, since their objects never change.
        if ((dirtyFlags & 524288) != 0) {
            this.cellView.setOnClickListener(this.mCallback3);
            this.cellView.setOnLongClickListener(this.mCallback4);
            this.primaryImage.setOnClickListener(this.mCallback1);
            this.secondaryImage.setOnClickListener(this.mCallback2);
        }
        if ((dirtyFlags & 524800) != 0) {
            CellWithCoverView.bindUnseen(this.cellView, selected);
            ItemTextLayout.bindUnseen(this.primaryTextLayout, selected);
        }
        if ((dirtyFlags & 524416) != 0) {
            CellWithCoverView.bindSyncedStatus(this.cellView, downloadState);
            ItemTextLayout.bindStatus(this.primaryTextLayout, downloadState);
        }
        if ((dirtyFlags & 524289) != 0) {
            CellWithCoverView.bindUIState(this.cellView, position);
        }
        // Mask 819204 is bits 4, 32768 and 262144 plus the full bit, so a change to rank (via
        // setCount), visible or index rebinds all three together.
        if ((dirtyFlags & 819204) != 0) {
            CellWithCoverView.bindState(this.cellView, rank, visible, index);
        }
        // Mask 532544 combines coverModel (64) and enabled (8192), so toggling enabled alone
        // reloads the image with the same model.
        if ((dirtyFlags & 532544) != 0) {
            mBindingComponent.getImageLoader2().load(this.coverImage, coverModel, enabled, false, null, null);
        }
        if ((dirtyFlags & 528384) != 0) {
            this.labelView.setVisibility(labelVisibility);
            LabelView.bindModel(this.labelView, label);
        }
        if ((dirtyFlags & 540672) != 0) {
            this.secondaryImage.setVisibility(secondaryImageVisibility);
        }
        if ((dirtyFlags & 589824) != 0) {
            this.primaryTextLayout.setVisibility(subtitleVisibility);
        }
        // loading, type and subtitle are bound in one call, so a change to any of the three (bits
        // 16, 131072, 65536) resends all three.
        if ((dirtyFlags & 720912) != 0) {
            ItemTextLayout.bindUnreadCount(this.primaryTextLayout, loading, type, subtitle);
        }
        if ((dirtyFlags & 525312) != 0) {
            ItemTextLayout.bindHasLyrics(this.secondaryTextLayout, checked);
        }
        // The title goes to secondaryTextLayout, while subtitle drives primaryTextLayout above.
        if ((dirtyFlags & 524544) != 0) {
            ItemTextLayout.bindText(this.secondaryTextLayout, title);
        }
    }

    @Override
    public final boolean isLongClickEnabled() {
        Condition2 trackState = this.trackState;
        return trackState != null ? trackState.check() : false;
    }
}
