/*
 * Binds a duration-style list cell with dirty bits. Each setter stores its value, sets one bit of
 * mDirtyFlags, notifies observers and requests a rebind. executeBindings then applies only the
 * view updates whose bits are set. Bit 0x800 is the full-refresh bit: invalidateAll sets it and
 * every mask includes it, and only that pass attaches the click listeners. isLongClickEnabled
 * answers from the stored Condition2 when asked.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garlemex.uikit.cells.LegacyCellWithDurationHeardStatusView;
import com.garlemex.uikit.cells.R;

public final class DurationCellBindingImpl extends DurationCellBinding implements CellClickListener.ClickHandler, CellLongClickListener.LongClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Registers the view with id cell_equalizer for slot 5, so mapBindings collects it by id
        // although it carries no binding tag. Slot 5 fills cellIcon, which is why the constructor
        // clears no tag on cellIcon.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cell_equalizer, 5);
    }

    private long mDirtyFlags = -1L;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnLongClickListener mCallback3;

    public DurationCellBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a six-slot array, with slot 0 holding the root cell.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DurationCellBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (com.garlemex.uikit.cells.LegacyCellWithDurationHeardStatusView) bindings[0]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (com.garlemex.uikit.widgets.layouts.ItemTextLayout) bindings[2]
                , (com.garlemex.uikit.widgets.layouts.ItemTextLayout) bindings[1]
        );
        // Clears the binding tags of the tagged views so they no longer carry layout markers.
        this.cell.setTag(null);
        this.title.setTag(null);
        this.cellEqualizer.setTag(null);
        this.subtitleLayout.setTag(null);
        this.titleLayout.setTag(null);
        setRootTag(root);

        // listeners
        mCallback1 = new CellClickListener(this, 1);
        mCallback2 = new CellClickListener(this, 3);
        mCallback3 = new CellLongClickListener(this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with the full-refresh bit 0x800, which makes every block
            // in executeBindings run.
            mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable ids map onto setters with other names: width to setIndex, itemStyle to
        // setCellCallback, itemPresenter to setPlayable, progress to setRank, status to setAlbum,
        // label to setSubtitle, viewState to setItem, subtitle to setLabel and color to
        // setDuration. An unmatched id returns false.
        boolean variableSet = true;
        if (BR.width == variableId) {
            setIndex((int) variable);
        } else if (BR.trackCount == variableId) {
            setTrackCount((int) variable);
        } else if (BR.itemStyle == variableId) {
            setCellCallback((CellBadge) variable);
        } else if (BR.itemPresenter == variableId) {
            setPlayable((Condition2) variable);
        } else if (BR.progress == variableId) {
            setRank((int) variable);
        } else if (BR.status == variableId) {
            setAlbum((DownloadStatus) variable);
        } else if (BR.label == variableId) {
            setSubtitle((java.lang.CharSequence) variable);
        } else if (BR.title == variableId) {
            setTitle((java.lang.CharSequence) variable);
        } else if (BR.viewState == variableId) {
            setItem((Tuple) variable);
        } else if (BR.subtitle == variableId) {
            setLabel((java.lang.CharSequence) variable);
        } else if (BR.color == variableId) {
            setDuration((int) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIndex(int Index) {
        this.mIndex = Index;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.width);
        super.requestRebind();
    }

    @Override
    public void setTrackCount(int TrackCount) {
        // Stored in mRank, which executeBindings reads as rank for bindHeardStatus under bit 0x2.
        this.mRank = TrackCount;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.trackCount);
        super.requestRebind();
    }

    @Override
    public void setCellCallback(CellBadge CellCallback) {
        // No mask in executeBindings tests bit 0x4, nor 0x8 or 0x100, so setCellCallback,
        // setPlayable and setItem only mark the binding pending.
        this.mCellCallback = CellCallback;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.itemStyle);
        super.requestRebind();
    }

    @Override
    public void setPlayable(Condition2 Playable) {
        this.mPlayable = Playable;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.itemPresenter);
        super.requestRebind();
    }

    @Override
    public void setRank(int Rank) {
        // Stored in mCount, which is read back as trackCount for applySyncProgress under bit 0x10.
        this.mCount = Rank;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.progress);
        super.requestRebind();
    }

    @Override
    public void setAlbum(DownloadStatus Album) {
        this.mAlbum = Album;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.status);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(java.lang.CharSequence Subtitle) {
        // Stored in mLabel, which becomes the text of the title text view under bit 0x40.
        this.mLabel = Subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.label);
        super.requestRebind();
    }

    @Override
    public void setTitle(java.lang.CharSequence Title) {
        this.mTitle = Title;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setItem(Tuple Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewState);
        super.requestRebind();
    }

    @Override
    public void setLabel(java.lang.CharSequence Label) {
        // Stored in mSubtitle, which is read as label. Label decides both the visibility and the
        // text of subtitleLayout.
        this.mSubtitle = Label;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }

    @Override
    public void setDuration(int Duration) {
        // Stored in mProgress, which is passed as duration to applyPlayingState under bit 0x400.
        this.mProgress = Duration;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.color);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so setters that run during the pass leave bits for
        // the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int index = mIndex;
        int rank = this.mRank;
        int trackCount = this.mCount;
        DownloadStatus album = mAlbum;
        java.lang.CharSequence subtitle = mLabel;
        java.lang.CharSequence title = this.mTitle;
        java.lang.CharSequence label = this.mSubtitle;
        int duration = this.mProgress;

        int subtitleLayoutViews = 0;

        // Mask 0xa00 is label or full refresh. A null label hides subtitleLayout with GONE, and
        // any non-null label, even an empty one, shows it.
        if ((dirtyFlags & 0xa00L) != 0) {
            boolean label1 = label != null;
            if ((dirtyFlags & 0xa00L) != 0) {
                if (label1)
                    dirtyFlags |= 0x2000L;
                else
                    dirtyFlags |= 0x1000L;
            }
            subtitleLayoutViews = label1 ? View.VISIBLE : View.GONE;
        }

        // Listeners are attached only on a full refresh, which the constructor's invalidateAll
        // schedules first.
        if ((dirtyFlags & 0x800L) != 0) {
            this.cell.setOnClickListener(mCallback1);
            this.cell.setOnLongClickListener(mCallback3);
            this.cellEqualizer.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            LegacyCellWithDurationHeardStatusView.applyPlayingState(this.cell, duration);
        }
        if ((dirtyFlags & 0x810L) != 0) {
            LegacyCellWithDurationHeardStatusView.applySyncProgress(this.cell, trackCount);
        }
        if ((dirtyFlags & 0x801L) != 0) {
            this.cell.applyUiState(index);
        }
        if ((dirtyFlags & 0x840L) != 0) {
            // The title text view shows the value set through setSubtitle. The value from setTitle
            // goes to titleLayout below.
            TextViewBindingAdapter.setText(this.title, subtitle);
        }
        if ((dirtyFlags & 0xa00L) != 0) {
            this.subtitleLayout.setVisibility(subtitleLayoutViews);
            com.garlemex.uikit.widgets.layouts.ItemTextLayout.bindText(this.subtitleLayout, label);
        }
        if ((dirtyFlags & 0x802L) != 0) {
            com.garlemex.uikit.widgets.layouts.ItemTextLayout.bindHeardStatus(this.titleLayout, rank);
        }
        if ((dirtyFlags & 0x820L) != 0) {
            com.garlemex.uikit.widgets.layouts.ItemTextLayout.bindLegacyStatus(this.titleLayout, album);
        }
        if ((dirtyFlags & 0x880L) != 0) {
            com.garlemex.uikit.widgets.layouts.ItemTextLayout.bindText(this.titleLayout, title);
        }
    }

    @Override
    public final boolean isLongClickEnabled() {
        // The Condition2 is read once into a local. With none set, long clicks are reported as
        // disabled.
        Condition2 temp = this.mPlayable;

        if (temp != null) {
            return temp.check();
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change is ever acted on.
        return false;
    }
}
