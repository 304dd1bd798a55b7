/*
 * Binds a LegacyCellWithCoverAndHeardStatusView cell, its cover, heard-status, label and
 * action-image views and two text layouts to twenty variables. Each setter writes a slot inherited
 * from the base class, sets one bit in mDirtyFlags and requests a rebind. executeBindings takes
 * and clears the bits under the instance lock and updates only views whose inputs changed. Bit
 * 0x100000, set by invalidateAll, is part of every mask and is the only trigger for attaching the
 * click and long-click listeners. Setters and slots are paired by the code rather than by name;
 * for example, setColor fills mIndex, which executeBindings passes to applyHeardStatus.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.garlemex.uikit.cells.LegacyCellWithCoverAndHeardStatusView;
import com.garlemex.uikit.cells.R;
import com.garlemex.uikit.widgets.labels.LabelView;
import com.garlemex.uikit.widgets.layouts.ItemTextLayout;
import com.garlemex.uikit.widgets.views.ForegroundImageView;
import androidx.databinding.DataBindingComponent;

public final class LegacyCellWithCoverAndHeardStatusBindingImpl extends LegacyCellWithCoverAndHeardStatusBinding implements CellClickListener.ClickHandler, CellLongClickListener.LongClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener mClickCallback1;
    private final View.OnClickListener mClickCallback3;
    private final View.OnClickListener mClickCallback4;
    private final View.OnLongClickListener mLongClickCallback;
    private long mDirtyFlags;

    static {
        // There are no included layouts. sViewsWithIds sends the view with id
        // R.id.cell_heardStatus to slot 7, which the constructor passes on as coverImage.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.cell_heardStatus, 7);
    }

    public LegacyCellWithCoverAndHeardStatusBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // mapBindings fills an eight-slot array, indexed 0 to 7; slot 7 is located through
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, LegacyCellWithCoverAndHeardStatusBindingImpl.sIncludes, LegacyCellWithCoverAndHeardStatusBindingImpl.sViewsWithIds));
    }

    private LegacyCellWithCoverAndHeardStatusBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slot order differs from parameter order: for example, bindings[1] becomes
        // heardStatusView and bindings[5] becomes coverView.
        super(bindingComponent, root, (LegacyCellWithCoverAndHeardStatusView) bindings[0], (ForegroundImageView) bindings[5], (ForegroundImageView) bindings[1], (AppCompatImageView) bindings[7], (LabelView) bindings[4], (AppCompatImageView) bindings[6], (ItemTextLayout) bindings[3], (ItemTextLayout) bindings[2]);
        // Every bit is set until invalidateAll below narrows them to the full-rebind bit.
        this.mDirtyFlags = -1L;
        // Throws early if no DataBindingComponent was given, since executeBindings loads
        // heardStatusView's image through mBindingComponent.getImageLoader2().
        ensureBindingComponentIsNotNull(ImageLoader2.class);
        // Clears the tags mapBindings used to find the views; coverImage, which was located by id,
        // is not among them.
        this.cellView.setTag((Object) null);
        this.coverView.setTag((Object) null);
        this.heardStatusView.setTag((Object) null);
        this.labelView.setTag((Object) null);
        this.actionImage.setTag((Object) null);
        this.titleLayout.setTag((Object) null);
        this.subtitleLayout.setTag((Object) null);
        setRootTag(root);
        // In executeBindings, ids 3, 1 and 4 go to coverView, cellView and actionImage; the order
        // of creation here has no effect.
        this.mClickCallback3 = new CellClickListener(this, 3);
        this.mClickCallback1 = new CellClickListener(this, 1);
        this.mClickCallback4 = new CellClickListener(this, 4);
        this.mLongClickCallback = new CellLongClickListener(this);
        // Kept last so the first full pass finds every listener field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1048576 is 0x100000, the full-rebind bit. Assigning it drops any pending variable
            // bits, which is harmless because every mask in executeBindings includes it.
            this.mDirtyFlags = 1048576L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Maps each variable id to one setter and returns false for unknown ids. The (int) and
        // (boolean) casts unbox, so null throws NullPointerException and a value of another type
        // throws ClassCastException.
        boolean variableSet = true;
        if (BR.uiState == variableId) {
            setIndex((int) variable);
        } else if (BR.itemActions == variableId) {
            setItemActions((Marker) variable);
        } else if (BR.color == variableId) {
            setColor((int) variable);
        } else if (BR.playerState == variableId) {
            setPosition((int) variable);
        } else if (BR.cellBadge == variableId) {
            setItemStyle((CellBadge) variable);
        } else if (BR.highlighted == variableId) {
            setHighlighted((boolean) variable);
        } else if (BR.itemPresenter == variableId) {
            setItemPresenter((Condition2) variable);
        } else if (BR.syncProgress == variableId) {
            setCount((int) variable);
        } else if (BR.imageSource == variableId) {
            setItemData((StreamRequest) variable);
        } else if (BR.status == variableId) {
            setStatus((DownloadStatus) variable);
        } else if (BR.title == variableId) {
            setTitle((CharSequence) variable);
        } else if (BR.unseen == variableId) {
            setEnabled((boolean) variable);
        } else if (BR.checked == variableId) {
            setChecked((boolean) variable);
        } else if (BR.viewState == variableId) {
            setViewState((Tuple) variable);
        } else if (BR.badge == variableId) {
            setBadge((Badge) variable);
        } else if (BR.active == variableId) {
            setActive((boolean) variable);
        } else if (BR.selected == variableId) {
            setVisible((boolean) variable);
        } else if (BR.subtitle == variableId) {
            setSubtitle((CharSequence) variable);
        } else if (BR.width == variableId) {
            setWidth((int) variable);
        } else if (BR.progress == variableId) {
            setProgress((int) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIndex(final int index) {
        // Stored in mProgress under bit 0x1; executeBindings passes it to applyUiState.
        this.mProgress = index;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.uiState);
        super.requestRebind();
    }

    @Override
    public void setItemActions(final Marker itemActions) {
        this.mItemActions = itemActions;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemActions);
        super.requestRebind();
    }

    @Override
    public void setColor(final int color) {
        // Stored in mIndex under bit 0x4; it becomes the second argument of applyHeardStatus, next
        // to mStatus.
        this.mIndex = color;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.color);
        super.requestRebind();
    }

    @Override
    public void setPosition(final int position) {
        // Stored in mWidth under bit 0x8; it is the first value given to applyPlayerState.
        this.mWidth = position;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.playerState);
        super.requestRebind();
    }

    @Override
    public void setItemStyle(final CellBadge itemStyle) {
        this.mItemStyle = itemStyle;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.cellBadge);
        super.requestRebind();
    }

    @Override
    public void setHighlighted(final boolean selected) {
        // Stored in mChecked under bit 0x20; it is the boolean argument of bindUnreadCount.
        this.mChecked = selected;
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.highlighted);
        super.requestRebind();
    }

    @Override
    public void setItemPresenter(final Condition2 itemPresenter) {
        this.mItemPresenter = itemPresenter;
        synchronized (this) {
            this.mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.itemPresenter);
        super.requestRebind();
    }

    @Override
    public void setCount(final int badge) {
        // Stored in mColor under bit 0x80 and handed to applySyncProgress.
        this.mColor = badge;
        synchronized (this) {
            this.mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.syncProgress);
        super.requestRebind();
    }

    @Override
    public void setItemData(final StreamRequest itemData) {
        // Bit 0x100 reloads heardStatusView's image from mItemData.
        this.mItemData = itemData;
        synchronized (this) {
            this.mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.imageSource);
        super.requestRebind();
    }

    @Override
    public void setStatus(final DownloadStatus status) {
        this.mStatus = status;
        synchronized (this) {
            this.mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.status);
        super.requestRebind();
    }

    @Override
    public void setTitle(final CharSequence title) {
        // The title text is bound into subtitleLayout, not titleLayout, under bit 0x400.
        this.mTitle = title;
        synchronized (this) {
            this.mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setEnabled(final boolean enabled) {
        // Stored in mSelected under bit 0x800; it drives applyUnseen on the cell and bindUnseen on
        // subtitleLayout.
        this.mSelected = enabled;
        synchronized (this) {
            this.mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.unseen);
        super.requestRebind();
    }

    @Override
    public void setChecked(final boolean visible) {
        // Stored in mVisible under bit 0x1000 and given to bindHasLyrics on subtitleLayout.
        this.mVisible = visible;
        synchronized (this) {
            this.mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.checked);
        super.requestRebind();
    }

    @Override
    public void setViewState(final Tuple viewState) {
        this.mViewState = viewState;
        synchronized (this) {
            this.mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.viewState);
        super.requestRebind();
    }

    @Override
    public void setBadge(final Badge badge) {
        // Under bit 0x4000, a non-null badge shows labelView and null hides it with GONE.
        this.mBadge = badge;
        synchronized (this) {
            this.mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.badge);
        super.requestRebind();
    }

    @Override
    public void setActive(final boolean active) {
        // Stored in mEnabled under bit 0x8000; it is the flag passed to the heard-status image
        // load.
        this.mEnabled = active;
        synchronized (this) {
            this.mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BR.active);
        super.requestRebind();
    }

    @Override
    public void setVisible(final boolean visible) {
        // Stored in mHighlighted under bit 0x10000; it is the second argument of applyPlayerState.
        this.mHighlighted = visible;
        synchronized (this) {
            this.mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(final CharSequence subtitle) {
        // Bit 0x20000 controls titleLayout's visibility and also feeds bindUnreadCount.
        this.mSubtitle = subtitle;
        synchronized (this) {
            this.mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }

    @Override
    public void setWidth(final int width) {
        // Stored in mCount under bit 0x40000; it is the count argument of bindUnreadCount.
        this.mCount = width;
        synchronized (this) {
            this.mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(BR.width);
        super.requestRebind();
    }

    @Override
    public void setProgress(final int progress) {
        // Stored in mPosition under bit 0x80000; it is the last argument of applyPlayerState.
        this.mPosition = progress;
        synchronized (this) {
            this.mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(BR.progress);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the bits under the lock means a setter that runs during this
            // pass leaves its bit set for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Local names do not follow the slots they read. Index reads mProgress, width reads
        // mIndex, status reads mItemData, title reads mStatus, subtitle reads mTitle, badge reads
        // mSubtitle, count reads mEnabled and badgeVisibility reads mPosition.
        final int index = this.mProgress;
        final int width = this.mIndex;
        final int position = this.mWidth;
        final boolean selected = this.mChecked;
        final int color = this.mColor;
        final StreamRequest status = this.mItemData;
        final DownloadStatus title = this.mStatus;
        final CharSequence subtitle = this.mTitle;
        final boolean visible = this.mSelected;
        final boolean highlighted = this.mVisible;
        final Badge res = this.mBadge;
        final boolean count = this.mEnabled;
        final boolean active = this.mHighlighted;
        final CharSequence badge = this.mSubtitle;
        final int item = this.mCount;
        final int badgeVisibility = this.mPosition;
        // These two ints hold visibilities, not listeners: mClickCallback3 is for labelView and
        // mClickCallback5 is for titleLayout. 0 is VISIBLE and 8 is GONE.
        int mClickCallback3 = 0;
        int mClickCallback5 = 0;
        // Only the bindings whose variables changed are applied below
        if ((dirtyFlags & 0x160020L) != 0) {
            // Within the outer 0x160020 mask, only bits 0x20000 and 0x100000 compute titleLayout's
            // visibility, and the same 0x120000 mask guards applying it.
            if ((dirtyFlags & 0x120000L) != 0) {
                final boolean hasSubtitle = badge != null;
                if ((dirtyFlags & 0x120000L) != 0) {
                    if (hasSubtitle) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                // Example: setSubtitle(null) sets 0x20000, so titleLayout gets GONE (8); any
                // non-null text, even empty, gives VISIBLE.
                mClickCallback5 = (hasSubtitle ? 0 : 8);
            }
        }
        if ((dirtyFlags & 0x104000L) != 0) {
            // The label follows the same rule: it is visible only when mBadge is non-null.
            final boolean hasBadge = res != null;
            if ((dirtyFlags & 0x104000L) != 0) {
                if (hasBadge) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
            mClickCallback3 = (hasBadge ? 0 : 8);
        }
        if ((dirtyFlags & 0x100000L) != 0) {
            // Listeners are attached only on a full rebind; later variable changes never reattach
            // them.
            this.cellView.setOnClickListener(this.mClickCallback1);
            this.cellView.setOnLongClickListener(this.mLongClickCallback);
            this.coverView.setOnClickListener(this.mClickCallback3);
            this.actionImage.setOnClickListener(this.mClickCallback4);
        }
        if ((dirtyFlags & 0x100800L) != 0) {
            LegacyCellWithCoverAndHeardStatusView.applyUnseen(this.cellView, visible);
            ItemTextLayout.bindUnseen(this.subtitleLayout, visible);
        }
        if ((dirtyFlags & 0x100080L) != 0) {
            LegacyCellWithCoverAndHeardStatusView.applySyncProgress(this.cellView, color);
        }
        if ((dirtyFlags & 0x100001L) != 0) {
            this.cellView.applyUiState(index);
        }
        // 0x190008 joins the full-rebind bit with 0x8, 0x10000 and 0x80000, which are the bits of
        // applyPlayerState's three inputs.
        if ((dirtyFlags & 0x190008L) != 0) {
            LegacyCellWithCoverAndHeardStatusView.applyPlayerState(this.cellView, position, active, badgeVisibility);
        }
        if ((dirtyFlags & 0x100204L) != 0) {
            LegacyCellWithCoverAndHeardStatusView.applyHeardStatus(this.cellView, title, width);
        }
        if ((dirtyFlags & 0x108100L) != 0) {
            // Loads mItemData into heardStatusView with mEnabled as the first flag, and runs again
            // when either value changes.
            mBindingComponent.getImageLoader2().load(this.heardStatusView, status, count, false, null, null);
        }
        if ((dirtyFlags & 0x104000L) != 0) {
            this.labelView.setVisibility(mClickCallback3);
            LabelView.bindModel(this.labelView, res);
        }
        if ((dirtyFlags & 0x120000L) != 0) {
            this.titleLayout.setVisibility(mClickCallback5);
        }
        if ((dirtyFlags & 0x160020L) != 0) {
            // Runs again when any of mChecked, mCount or mSubtitle changes.
            ItemTextLayout.bindUnreadCount(this.titleLayout, selected, item, badge);
        }
        if ((dirtyFlags & 0x101000L) != 0) {
            ItemTextLayout.bindHasLyrics(this.subtitleLayout, highlighted);
        }
        if ((dirtyFlags & 0x100400L) != 0) {
            ItemTextLayout.bindText(this.subtitleLayout, subtitle);
        }
    }

    @Override
    public boolean isLongClickEnabled() {
        final Condition2 itemPresenter = this.mItemPresenter;
        // A null presenter disables long click; otherwise check() is evaluated on every call.
        return (itemPresenter != null) ? itemPresenter.check() : false;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Always false: the base constructor registers no observable fields, so no field change is
        // handled here.
        return false;
    }
}
