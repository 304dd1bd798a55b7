/*
 * Binds one cover-style list cell. Each setter stores its value in an inherited field, sets one
 * bit of mDirtyFlags, notifies observers and requests a rebind. executeBindings later pushes only
 * the changed values into the cell's seven views. Bit 0x100000 is the full-refresh bit:
 * invalidateAll sets it and every mask in executeBindings includes it, so a full refresh reapplies
 * every view, and it is the only pass that attaches the click listeners. mDirtyFlags is read and
 * cleared under the object's lock because both the setters and executeBindings touch it.
 * isLongClickEnabled answers from the stored Condition2 at the moment it is asked.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlemex.uikit.cells.LegacyCellWithCoverView;

/**
 * Passes itself to each CellClickListener and CellLongClickListener built in the constructor, so
 * those listeners call back into this binding.
 */
public final class CoverCellBindingImpl extends LegacyCellWithCoverBinding implements CellClickListener.ClickHandler, CellLongClickListener.LongClickHandler {

    /**
     * Both are null: the layout has no included layouts and no views found by id alone, so
     * mapBindings locates all seven views by their binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it with 0x100000 before any
     * binding pass. Bits 0x1 through 0x80000 each belong to exactly one setter.
     */
    private long mDirtyFlags = -1L;
    /**
     * Built once in the constructor and reused. executeBindings attaches them only when the
     * full-refresh bit is set.
     */
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback1;
    private final View.OnLongClickListener mCallback2;

    public CoverCellBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the layout's views into a seven-slot array, with slot 0 holding the
        // root cell.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private CoverCellBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (com.garlemex.uikit.cells.LegacyCellWithCoverView) bindings[0]
                , (com.garlemex.uikit.widgets.views.ForegroundImageView) bindings[5]
                , (com.garlemex.uikit.widgets.views.ForegroundImageView) bindings[1]
                , (com.garlemex.uikit.widgets.labels.LabelView) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (com.garlemex.uikit.widgets.layouts.ItemTextLayout) bindings[3]
                , (com.garlemex.uikit.widgets.layouts.ItemTextLayout) bindings[2]
        );
        // Fails early when no binding component was supplied, because executeBindings obtains its
        // image loader from mBindingComponent.
        this.ensureBindingComponentIsNotNull(ImageLoader2.class);
        // Clears the binding tags that mapBindings used to find each view.
        this.cellView.setTag(null);
        this.coverView.setTag(null);
        this.heardStatusView.setTag(null);
        this.labelView.setTag(null);
        this.coverImage.setTag(null);
        this.titleLayout.setTag(null);
        this.subtitleLayout.setTag(null);
        // Links root to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback3 = new CellClickListener(this, 3);
        mCallback4 = new CellClickListener(this, 4);
        mCallback1 = new CellClickListener(this, 1);
        mCallback2 = new CellLongClickListener(this);
        // Schedules the first full bind. Without it no rebind would be requested until some setter
        // ran.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR: pending partial bits are dropped. That is harmless
            // because 0x100000 makes every block in executeBindings run.
            mDirtyFlags = 0x100000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the full-refresh bit, means executeBindings still has work to
            // do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false only when the id matches none of the branches. Primitive-typed variables
        // must arrive as non-null boxed values of the right type: null fails while unboxing with a
        // NullPointerException, and another type throws ClassCastException.
        boolean variableSet = true;
        if (BR.width == variableId) {
            setWidth((int) variable);
        } else if (BR.itemActions == variableId) {
            setItemActions((Marker) variable);
        } else if (BR.position == variableId) {
            setPosition((int) variable);
        } else if (BR.itemStyle == variableId) {
            setItemStyle((CellBadge) variable);
        } else if (BR.highlighted == variableId) {
            setHighlighted((boolean) variable);
        } else if (BR.itemPresenter == variableId) {
            setItemPresenter((Condition2) variable);
        } else if (BR.progress == variableId) {
            setProgress((int) variable);
        } else if (BR.itemData == variableId) {
            setItemData((StreamRequest) variable);
        } else if (BR.status == variableId) {
            setStatus((DownloadStatus) variable);
        } else if (BR.title == variableId) {
            setTitle((java.lang.CharSequence) variable);
        } else if (BR.enabled == variableId) {
            setEnabled((boolean) variable);
        } else if (BR.checked == variableId) {
            setChecked((boolean) variable);
        } else if (BR.viewState == variableId) {
            setViewState((Tuple) variable);
        } else if (BR.badge == variableId) {
            setBadge((Badge) variable);
        } else if (BR.active == variableId) {
            setActive((boolean) variable);
        } else if (BR.index == variableId) {
            setIndex((int) variable);
        } else if (BR.visible == variableId) {
            setVisible((boolean) variable);
        } else if (BR.subtitle == variableId) {
            setSubtitle((java.lang.CharSequence) variable);
        } else if (BR.count == variableId) {
            setCount((int) variable);
        } else if (BR.color == variableId) {
            // The Integer cast is still unboxed when it is passed to setColor(int), so a null
            // color fails here as well.
            setColor((java.lang.Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setWidth(int Width) {
        // Stored in mIndex, which executeBindings reads back as width and passes to applyUiState.
        mIndex = Width;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.width);
        super.requestRebind();
    }

    @Override
    public void setItemActions(Marker ItemActions) {
        // No mask in executeBindings tests bit 0x2, and the same holds for 0x8 and 0x1000, so
        // these setters only mark the binding pending.
        this.mItemActions = ItemActions;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemActions);
        super.requestRebind();
    }

    @Override
    public void setPosition(int Position) {
        // Stored in mWidth, which executeBindings reads as position. Position decides coverView
        // visibility and feeds applyPlayerState.
        mWidth = Position;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    public void setItemStyle(CellBadge ItemStyle) {
        mItemStyle = ItemStyle;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.itemStyle);
        super.requestRebind();
    }

    @Override
    public void setHighlighted(boolean Highlighted) {
        // Stored in mVisible, which is read back as highlighted for bindUnreadCount.
        mVisible = Highlighted;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.highlighted);
        super.requestRebind();
    }

    @Override
    public void setItemPresenter(Condition2 ItemPresenter) {
        // executeBindings does not read this value. isLongClickEnabled reads it when a long click
        // is checked.
        this.mItemPresenter = ItemPresenter;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.itemPresenter);
        super.requestRebind();
    }

    @Override
    public void setProgress(int Progress) {
        // Stored in mColor, which executeBindings passes to applySyncProgress under bit 0x40.
        mColor = Progress;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.progress);
        super.requestRebind();
    }

    @Override
    public void setItemData(StreamRequest ItemData) {
        this.mItemData = ItemData;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.itemData);
        super.requestRebind();
    }

    @Override
    public void setStatus(DownloadStatus Status) {
        this.mStatus = Status;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.status);
        super.requestRebind();
    }

    @Override
    public void setTitle(java.lang.CharSequence Title) {
        this.mTitle = Title;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setEnabled(boolean Enabled) {
        // Stored in mChecked, which is read as enabled for the unseen state of both the cell and
        // the subtitle layout.
        mChecked = Enabled;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.enabled);
        super.requestRebind();
    }

    @Override
    public void setChecked(boolean Checked) {
        // Stored in mSelected, which is read as checked for bindHasLyrics.
        mSelected = Checked;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.checked);
        super.requestRebind();
    }

    @Override
    public void setViewState(Tuple ViewState) {
        mViewState = ViewState;
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.viewState);
        super.requestRebind();
    }

    @Override
    public void setBadge(Badge Badge) {
        mBadge = Badge;
        synchronized (this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.badge);
        super.requestRebind();
    }

    @Override
    public void setActive(boolean Active) {
        // Stored in mEnabled, which is read as active and passed as the third argument of the
        // image load.
        mEnabled = Active;
        synchronized (this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.active);
        super.requestRebind();
    }

    @Override
    public void setIndex(int Index) {
        // Stored in mProgress, which is read as the index that decides coverImage visibility.
        this.mProgress = Index;
        synchronized (this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BR.index);
        super.requestRebind();
    }

    @Override
    public void setVisible(boolean Visible) {
        // Stored in mHighlighted, which becomes the third argument of applyPlayerState.
        mHighlighted = Visible;
        synchronized (this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(BR.visible);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(java.lang.CharSequence Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }

    @Override
    public void setCount(int Count) {
        this.mCount = Count;
        synchronized (this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(BR.count);
        super.requestRebind();
    }

    @Override
    public void setColor(int Color) {
        // Stored in mPosition, which is read as eventType, the last argument of applyPlayerState.
        this.mPosition = Color;
        synchronized (this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(BR.color);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. A setter that runs during this pass then sets fresh
        // bits and triggers another pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is copied once, so every view update in this pass sees the same set of
        // values.
        int width = mIndex;
        int position = mWidth;
        boolean highlighted = mVisible;
        int color = mColor;
        StreamRequest itemData = mItemData;
        DownloadStatus status = mStatus;
        java.lang.CharSequence title = mTitle;
        boolean enabled = mChecked;
        boolean checked = mSelected;
        Badge viewstateBadge = mBadge;
        boolean active = this.mEnabled;
        int viewStateIndex = mProgress;
        boolean highlightedViewstateVisible = this.mHighlighted;
        java.lang.CharSequence viewStateSubtitle = mSubtitle;
        int viewStateCount = this.mCount;
        int eventType = this.mPosition;

        // These locals default to 0, which equals View.VISIBLE. Each one is applied only under the
        // same mask that computed it.
        int coverViewViews = 0;
        int viewStateSubtitleTextViews = 0;
        int viewstateBadgeViews = 0;
        int viewStateIndexViews = 0;

        // Mask 0x190004 covers position, visible, color and full refresh. Only position or full
        // refresh (0x100004) recompute coverView visibility: for example, position 0 gives GONE
        // and position 5 gives VISIBLE.
        if ((dirtyFlags & 0x190004L) != 0) {
            long positionDirty = dirtyFlags & 0x100004L;
            if (positionDirty != 0) {
                boolean hasPosition = position != 0;
                dirtyFlags |= hasPosition ? (0x4000000L) : (0x2000000L);
                coverViewViews = hasPosition ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }

        // Mask 0x160010 covers highlighted, subtitle and count for bindUnreadCount. titleLayout
        // visibility depends only on subtitle (0x120000): null gives GONE, and any non-null value,
        // even an empty one, gives VISIBLE.
        if ((dirtyFlags & 0x160010L) != 0) {
            long subtitleDirty = dirtyFlags & 0x120000L;
            if (subtitleDirty != 0) {
                boolean hasSubtitle = viewStateSubtitle != null;
                dirtyFlags |= hasSubtitle ? 0x400000L : 0x200000L;
                viewStateSubtitleTextViews = hasSubtitle ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }

        // A null badge gives GONE, otherwise VISIBLE. LabelView.bindModel below still receives the
        // badge even when it is null.
        if ((dirtyFlags & 0x102000L) != 0) {
            if (viewstateBadge != null) {
                dirtyFlags |= 0x10000000L;
                viewstateBadgeViews = android.view.View.VISIBLE;
            } else {
                dirtyFlags |= 0x8000000L;
                viewstateBadgeViews = android.view.View.GONE;
            }
        }
        // An index of 0 gives INVISIBLE rather than GONE, so coverImage keeps its layout space
        // while hidden. Any non-zero index, including a negative one, shows it.
        if ((dirtyFlags & 0x108000L) != 0) {
            if (viewStateIndex != 0) {
                dirtyFlags |= 0x1000000L;
                viewStateIndexViews = android.view.View.VISIBLE;
            } else {
                dirtyFlags |= 0x800000L;
                viewStateIndexViews = android.view.View.INVISIBLE;
            }
        }
        // Listeners are attached only on a full refresh. The constructor's invalidateAll
        // guarantees that the first pass is one.
        if ((dirtyFlags & 0x100000L) != 0) {
            this.cellView.setOnClickListener(mCallback1);
            this.cellView.setOnLongClickListener(mCallback2);

            this.coverView.setOnClickListener(mCallback3);
            this.coverImage.setOnClickListener(mCallback4);
        }
        // Bit 0x400 carries the value set through setEnabled. It applies the unseen state to the
        // whole cell and to the subtitle layout together.
        if ((dirtyFlags & 0x100400L) != 0) {
            LegacyCellWithCoverView.applyUnseen(this.cellView, enabled);
            com.garlemex.uikit.widgets.layouts.ItemTextLayout.bindUnseen(this.subtitleLayout, enabled);
        }
        if ((dirtyFlags & 0x100040L) != 0) {
            LegacyCellWithCoverView.applySyncProgress(this.cellView, color);
        }
        if ((dirtyFlags & 0x100001L) != 0) {
            this.cellView.applyUiState(width);
        }
        // Reapplies the player state when position, visible or color changes, always with all
        // three current values.
        if ((dirtyFlags & 0x190004L) != 0) {
            LegacyCellWithCoverView.applyPlayerState(this.cellView, position, highlightedViewstateVisible, eventType);
        }
        if ((dirtyFlags & 0x100004L) != 0) {
            this.coverView.setVisibility(coverViewViews);
        }
        // Reloads heardStatusView when either itemData (0x80) or active (0x4000) changes, using
        // the image loader whose component the constructor checked.
        if ((dirtyFlags & 0x104080L) != 0) {
            mBindingComponent.getImageLoader2().load(this.heardStatusView, itemData, active, false, null, null);
        }
        if ((dirtyFlags & 0x102000L) != 0) {
            this.labelView.setVisibility(viewstateBadgeViews);
            com.garlemex.uikit.widgets.labels.LabelView.bindModel(this.labelView, viewstateBadge);
        }
        if ((dirtyFlags & 0x108000L) != 0) {
            this.coverImage.setVisibility(viewStateIndexViews);
        }
        if ((dirtyFlags & 0x120000L) != 0) {
            this.titleLayout.setVisibility(viewStateSubtitleTextViews);
        }
        if ((dirtyFlags & 0x160010L) != 0) {
            // Runs under the wider 0x160010 mask, so a change to highlighted or count rebinds the
            // unread count without touching titleLayout visibility.
            com.garlemex.uikit.widgets.layouts.ItemTextLayout.bindUnreadCount(this.titleLayout, highlighted, viewStateCount, viewStateSubtitle);
        }
        if ((dirtyFlags & 0x100800L) != 0) {
            com.garlemex.uikit.widgets.layouts.ItemTextLayout.bindHasLyrics(this.subtitleLayout, checked);
        }
        if ((dirtyFlags & 0x100100L) != 0) {
            com.garlemex.uikit.widgets.layouts.ItemTextLayout.bindLegacyStatus(this.subtitleLayout, status);
        }
        if ((dirtyFlags & 0x100200L) != 0) {
            // The title value is bound as the text of subtitleLayout, while titleLayout gets the
            // unread-count binding above.
            com.garlemex.uikit.widgets.layouts.ItemTextLayout.bindText(this.subtitleLayout, title);
        }
    }

    @Override
    public final boolean isLongClickEnabled() {
        // The presenter is read once into a local. With no presenter set, long clicks are reported
        // as disabled.
        Condition2 temp = this.mItemPresenter;

        if (temp != null) {
            return temp.check();
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding registers no observable fields, so there is never a field change to act on.
        return false;
    }
}
