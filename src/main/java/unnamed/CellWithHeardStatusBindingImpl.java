/*
 * Keeps a heard-status cell's views in step with its bound values, redoing only the updates whose
 * inputs changed. Setters store into inherited fields, OR their own bit into mDirtyFlags under the
 * lock, notify the property and request a rebind, and setVariable maps variable ids onto them.
 * executeBindings takes and clears the bits, derives visibility for the label, the status icon and
 * titleLayout from null checks and a duration test, then calls the static bind helpers of
 * CellWithHeardStatusView, ItemTextLayout and LabelView. Bit 0x8000, set by invalidateAll, marks a
 * full pass and is included in every mask.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlemex.uikit.cells.CellWithHeardStatusView;
import com.garlemex.uikit.cells.R;
import com.garlemex.uikit.widgets.labels.LabelView;
import com.garlemex.uikit.widgets.layouts.ItemTextLayout;
import com.garlemex.uikit.widgets.views.ForegroundImageView;

public final class CellWithHeardStatusBindingImpl extends HeardStatusCellBinding2 implements CellLongClickListener.LongClickHandler, CellClickListener.ClickHandler {

    /**
     * There are no included layouts. The untagged view with id R.id.cell_heardStatus lands in slot
     * 6 of the mapped array and is passed to the base constructor as its third view.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes
            ;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cell_heardStatus, 6);
    }
    /**
     * All bits are set until invalidateAll narrows them to 0x8000, this binding's full-pass bit.
     * Access is locked so setters and executeBindings do not drop each other's bits.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener mClickCallbackHeard;
    private final android.view.View.OnClickListener mClickCallbackLabel;
    private final android.view.View.OnLongClickListener mLongClickCallbackHeard;
    private final android.view.View.OnClickListener mClickCallbackArrow;

    public CellWithHeardStatusBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Casts the seven mapped slots by index in the base constructor's parameter order: slot 0 is
     * the cell, slot 2 feeds the sixth view parameter and slot 1 the seventh.
     */
    private CellWithHeardStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (CellWithHeardStatusView) bindings[0]
            , (ForegroundImageView) bindings[4]
            , (AppCompatImageView) bindings[6]
            , (LabelView) bindings[3]
            , (AppCompatImageView) bindings[5]
            , (ItemTextLayout) bindings[2]
            , (ItemTextLayout) bindings[1]
            );
        // Clears the lookup tags on the six tagged views and records this binding on the root.
        this.cell.setTag(null);
        this.artworkView.setTag(null);
        this.labelView.setTag(null);
        this.statusIconView.setTag(null);
        this.titleLayout.setTag(null);
        this.subtitleLayout.setTag(null);
        setRootTag(root);
        // listeners
        mClickCallbackHeard = new CellClickListener(this, 3);
        mLongClickCallbackHeard = new CellLongClickListener(this);
        mClickCallbackArrow = new CellClickListener(this, 1);
        mClickCallbackLabel = new CellClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x8000 is in every mask of executeBindings, so assigning it replaces any pending
            // single bits without losing work.
            mDirtyFlags = 0x8000L;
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
        // Returns false for an unknown id. The int and boolean casts unbox, so a null value there
        // throws NullPointerException.
        boolean variableSet = true;
        if (BR.color == variableId) {
            setColor((int) variable);
        }
        else if (BR.artwork == variableId) {
            setArtwork((Marker) variable);
        }
        else if (BR.progress == variableId) {
            setProgress((int) variable);
        }
        else if (BR.position == variableId) {
            setPosition((int) variable);
        }
        else if (BR.playlist == variableId) {
            setPlaylist((CellBadge) variable);
        }
        else if (BR.data == variableId) {
            // data is stored with no dirty bit, notice or rebind, and executeBindings does not
            // read it.
            this.data = variable;
        }
        else if (BR.actions == variableId) {
            setActions((Condition2) variable);
        }
        else if (BR.item == variableId) {
            setItem((DownloadStatus) variable);
        }
        else if (BR.title == variableId) {
            setTitle((CharSequence) variable);
        }
        else if (BR.listener == variableId) {
            setListener((Tuple) variable);
        }
        else if (BR.heardStatus == variableId) {
            setHeardStatus((Badge) variable);
        }
        else if (BR.duration == variableId) {
            setDuration((int) variable);
        }
        else if (BR.heard == variableId) {
            setHeard((boolean) variable);
        }
        else if (BR.subtitle == variableId) {
            setSubtitle((CharSequence) variable);
        }
        else if (BR.state == variableId) {
            setState((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setColor(int Color) {
        // Each setter stores its value, ORs its own bit between 0x1 and 0x4000 under the lock,
        // notifies the property, and asks for a rebind.
        this.color = Color;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.color);
        super.requestRebind();
    }
    @Override
    public final void setArtwork(Marker Artwork) {
        this.artwork = Artwork;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.artwork);
        super.requestRebind();
    }
    @Override
    public final void setProgress(int Progress) {
        this.progress = Progress;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.progress);
        super.requestRebind();
    }
    @Override
    public final void setPosition(int Position) {
        this.position = Position;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    @Override
    public final void setPlaylist(CellBadge Playlist) {
        this.playlist = Playlist;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.playlist);
        super.requestRebind();
    }
    @Override
    public final void setActions(Condition2 Actions) {
        // actions has no mask in executeBindings; isLongClickEnabled reads it when a long click
        // happens.
        this.actions = Actions;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.actions);
        super.requestRebind();
    }
    @Override
    public final void setItem(DownloadStatus Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public final void setTitle(CharSequence Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public final void setListener(Tuple Listener) {
        this.listener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public final void setHeardStatus(Badge HeardStatus) {
        this.heardStatus = HeardStatus;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.heardStatus);
        super.requestRebind();
    }
    @Override
    public final void setDuration(int Duration) {
        this.duration = Duration;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.duration);
        super.requestRebind();
    }
    @Override
    public final void setHeard(boolean Heard) {
        this.heard = Heard;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.heard);
        super.requestRebind();
    }
    @Override
    public final void setSubtitle(CharSequence Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }
    @Override
    public final void setState(int State) {
        this.state = State;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Takes and clears the pending bits in one locked step, then copies the fields into locals
        // so this pass uses one consistent set of values.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int color = this.color;
        int progress = this.progress;
        int position = this.position;
        DownloadStatus item = this.item;
        CharSequence title = this.title;
        Badge heardStatus = this.heardStatus;
        int duration = this.duration;
        boolean heard = this.heard;
        CharSequence subtitle = this.subtitle;
        int state = this.state;
        int labelVisibility = 0;
        int statusIconVisibility = 0;
        int titleVisibility = 0;

        // The label is shown only when a Badge was set; null gives GONE, which removes it from the
        // layout.
        if ((dirtyFlags & 0x8400L) != 0) {
            // read heardStatus != null
            boolean hasHeardStatus = (heardStatus) != (null);
            if(hasHeardStatus) {
                        dirtyFlags |= 0x200000L;
            }
            else {
                        dirtyFlags |= 0x100000L;
            }
            // read heardStatus != null ? VISIBLE : GONE
            labelVisibility = ((hasHeardStatus) ? (View.VISIBLE) : (View.GONE));
        }

        // A duration of exactly 1 makes the status icon VISIBLE. For example, 0 or 3 gives
        // INVISIBLE, which hides the icon but keeps its space.
        if ((dirtyFlags & 0x8800L) != 0) {
            // read duration == 1
            boolean durationIsOne = (((duration) == (1)));
            if(durationIsOne) {
                        dirtyFlags |= 0x20000L;
            }
            else {
                        dirtyFlags |= 0x10000L;
            }
            // read duration == 1 ? VISIBLE : INVISIBLE
            statusIconVisibility = ((durationIsOne) ? (View.VISIBLE) : (View.INVISIBLE));
        }

        // The layout that receives the subtitle text is set to GONE when subtitle is null, so it
        // takes no space when there is no subtitle.
        if ((dirtyFlags & 0xa000L) != 0) {
            // read subtitle != null
            boolean hasSubtitle = (subtitle) != (null);
            if(hasSubtitle) {
                        dirtyFlags |= 0x80000L;
            }
            else {
                        dirtyFlags |= 0x40000L;
            }
            // read subtitle != null ? VISIBLE : GONE
            titleVisibility = ((hasSubtitle) ? (View.VISIBLE) : (View.GONE));
        }

        // Listeners are final, so they are attached only on a full pass.
        if ((dirtyFlags & 0x8000L) != 0) {
            this.cell.setOnClickListener(mClickCallbackArrow);
            this.cell.setOnLongClickListener(mLongClickCallbackHeard);
            this.artworkView.setOnClickListener(mClickCallbackHeard);
            this.statusIconView.setOnClickListener(mClickCallbackLabel);
        }
        if ((dirtyFlags & 0x8080L) != 0) {
            CellWithHeardStatusView.bindSyncedStatus(this.cell, item);
            ItemTextLayout.bindStatus(this.titleLayout, item);
        }
        if ((dirtyFlags & 0x8001L) != 0) {
            CellWithHeardStatusView.bindUIState(this.cell, color);
        }
        // bindLoveState depends on position (0x8) and heard (0x1000), so a change to either one
        // rebinds with both values.
        if ((dirtyFlags & 0x9008L) != 0) {
            CellWithHeardStatusView.bindLoveState(this.cell, position, heard);
        }
        // state (0x4000) and progress (0x4) are bound together. For example, setProgress alone
        // sets 0x4, the mask 0xc004 matches, and bindHeardAndPlaying still receives the current
        // state.
        if ((dirtyFlags & 0xc004L) != 0) {
            CellWithHeardStatusView.bindHeardAndPlaying(this.cell, state, progress);
        }
        if ((dirtyFlags & 0x8400L) != 0) {
            this.labelView.setVisibility(labelVisibility);
            LabelView.bindModel(this.labelView, heardStatus);
        }
        if ((dirtyFlags & 0x8800L) != 0) {
            this.statusIconView.setVisibility(statusIconVisibility);
        }
        // titleLayout gets both its visibility and its text from subtitle, while subtitleLayout
        // below shows title.
        if ((dirtyFlags & 0xa000L) != 0) {
            this.titleLayout.setVisibility(titleVisibility);
            ItemTextLayout.bindText(this.titleLayout, subtitle);
        }
        if ((dirtyFlags & 0x8100L) != 0) {
            ItemTextLayout.bindText(this.subtitleLayout, title);
        }
    }
    /**
     * Long clicks are enabled only when actions is non-null and its check() returns true.
     */
    @Override
    public final boolean isLongClickEnabled() {
        Condition2 itemHolder = actions;
        return itemHolder != null && itemHolder.check();
    }
    /**
     * No observable fields are tracked, so field changes are never handled here.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
