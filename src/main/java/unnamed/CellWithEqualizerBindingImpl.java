/*
 * Keeps a cell layout's views in step with a set of bound values, redoing only the view updates
 * whose inputs changed since the last pass. Each setter stores its value in a field inherited from
 * CellWithNumberBinding2, ORs its own bit into mDirtyFlags under the object lock, notifies the
 * property change and requests a rebind. setVariable routes generic variable ids to those setters.
 * executeBindings then takes and clears the bits, works out label and arrow visibility, and pushes
 * the values through the static bind helpers of CellWithNumberView, ItemTextLayout and LabelView
 * and through TextViewBindingAdapter. Bit 0x40000, set by invalidateAll, stands for a full pass
 * and is part of every mask.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garlemex.uikit.cells.CellWithNumberView;
import com.garlemex.uikit.cells.R;
import com.garlemex.uikit.widgets.labels.LabelView;
import com.garlemex.uikit.widgets.layouts.ItemTextLayout;
import com.garlemex.uikit.widgets.views.ForegroundImageView;

public final class CellWithEqualizerBindingImpl extends CellWithNumberBinding2 implements CellLongClickListener.LongClickHandler, CellClickListener.ClickHandler {

    /**
     * There are no included layouts, and one view without a binding tag, found by
     * R.id.cell_equalizer, is put into slot 6 of the mapped array, which the private constructor
     * passes on as cellIcon.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes
            ;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cell_equalizer, 6);
    }
    /**
     * Starts with every bit set, so the binding counts as pending until invalidateAll narrows it
     * to 0x40000. Every read and write happens inside synchronized(this), so a setter's bit cannot
     * be lost while executeBindings takes and clears the flags.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener mClickCallbackEqualizer;
    private final android.view.View.OnLongClickListener mLongClickCallbackEqualizer;
    private final android.view.View.OnClickListener mClickCallbackIcon;
    private final android.view.View.OnClickListener mClickCallbackCell;

    public CellWithEqualizerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a seven-slot array from the root's tagged views and the id map, and
        // the private constructor then casts each slot by index, so the slot order must match the
        // layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CellWithEqualizerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (CellWithNumberView) bindings[0]
            , (ForegroundImageView) bindings[4]
            , (AppCompatImageView) bindings[6]
            , (LabelView) bindings[3]
            , (AppCompatImageView) bindings[5]
            , (AppCompatTextView) bindings[1]
            , (ItemTextLayout) bindings[2]
            );
        // Clears the tags mapBindings used to find these views, then records this binding on the
        // root view.
        this.cell.setTag(null);
        this.cover.setTag(null);
        this.label.setTag(null);
        this.arrow.setTag(null);
        this.title.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        // listeners
        mClickCallbackEqualizer = new CellClickListener(this, 4);
        mLongClickCallbackEqualizer = new CellLongClickListener(this);
        mClickCallbackIcon = new CellClickListener(this, 3);
        mClickCallbackCell = new CellClickListener(this, 1);
        // Runs after the listeners exist, because the full pass it schedules is the one that
        // attaches them.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Plain assignment rather than OR is enough here, because 0x40000 is part of every
            // mask in executeBindings and so covers any single bits it replaces.
            mDirtyFlags = 0x40000L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the full-pass bit, means executeBindings still has work
            // to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Routes a variable id to its setter and returns false for ids this binding does not know.
        // The casts unbox, so passing null for an int or boolean id throws NullPointerException,
        // and a value of the wrong type throws ClassCastException.
        boolean variableSet = true;
        if (BR.color == variableId) {
            setCount((int) variable);
        }
        else if (BR.artwork == variableId) {
            setState((Marker) variable);
        }
        else if (BR.position == variableId) {
            setTypeValue((int) variable);
        }
        else if (BR.contentDescription == variableId) {
            setTitle((CharSequence) variable);
        }
        else if (BR.playlist == variableId) {
            setCallback((CellBadge) variable);
        }
        else if (BR.data == variableId) {
            // Stored without a dirty bit, a change notice or a rebind; executeBindings never reads
            // mData.
            this.mData = variable;
        }
        else if (BR.actions == variableId) {
            setLabel((Condition2) variable);
        }
        else if (BR.selected == variableId) {
            setSelected((boolean) variable);
        }
        else if (BR.item == variableId) {
            setTrack((DownloadStatus) variable);
        }
        else if (BR.title == variableId) {
            setText((CharSequence) variable);
        }
        else if (BR.unseen == variableId) {
            setHeardStatus((boolean) variable);
        }
        else if (BR.enabled == variableId) {
            setEnabled((boolean) variable);
        }
        else if (BR.listener == variableId) {
            setItem((Tuple) variable);
        }
        else if (BR.heardStatus == variableId) {
            setSize((Badge) variable);
        }
        else if (BR.visible == variableId) {
            setVisible((boolean) variable);
        }
        else if (BR.caption == variableId) {
            setSubtitle((CharSequence) variable);
        }
        else if (BR.duration == variableId) {
            setLabelValue((int) variable);
        }
        else if (BR.state == variableId) {
            setNumber((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setCount(int Count) {
        // Every setter follows the same pattern: store the field, OR its own bit under the lock,
        // notify observers of the property, then request a rebind, which runs executeBindings
        // later rather than at once.
        this.mCount = Count;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.color);
        super.requestRebind();
    }
    @Override
    public final void setState(Marker State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.artwork);
        super.requestRebind();
    }
    @Override
    public final void setTypeValue(int TypeValue) {
        this.mTypeValue = TypeValue;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    @Override
    public final void setTitle(CharSequence Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.contentDescription);
        super.requestRebind();
    }
    @Override
    public final void setCallback(CellBadge Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.playlist);
        super.requestRebind();
    }
    @Override
    public final void setLabel(Condition2 Label) {
        // The label condition has no mask in executeBindings. It is read only when
        // isLongClickEnabled runs, so a new value applies from the next long click.
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.actions);
        super.requestRebind();
    }
    @Override
    public final void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }
    @Override
    public final void setTrack(DownloadStatus Track) {
        this.mTrack = Track;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public final void setText(CharSequence Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public final void setHeardStatus(boolean HeardStatus) {
        this.mHeardStatus = HeardStatus;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.unseen);
        super.requestRebind();
    }
    @Override
    public final void setEnabled(boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.enabled);
        super.requestRebind();
    }
    @Override
    public final void setItem(Tuple Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public final void setSize(Badge Size) {
        this.mSize = Size;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.heardStatus);
        super.requestRebind();
    }
    @Override
    public final void setVisible(boolean Visible) {
        this.mVisible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.visible);
        super.requestRebind();
    }
    @Override
    public final void setSubtitle(CharSequence Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BR.caption);
        super.requestRebind();
    }
    @Override
    public final void setLabelValue(int LabelValue) {
        this.mLabelValue = LabelValue;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(BR.duration);
        super.requestRebind();
    }
    @Override
    public final void setNumber(int Number) {
        this.mNumber = Number;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Takes the pending bits and resets them in one locked step, so a setter called during
        // this pass sets a fresh bit and gets its own rebind instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the fields into locals so the whole pass works on one set of values, even if a
        // setter writes a field meanwhile.
        int count = this.mCount;
        int typeValue = this.mTypeValue;
        CharSequence title = this.mTitle;
        boolean selected = this.mSelected;
        DownloadStatus track = this.mTrack;
        CharSequence text = this.mText;
        boolean heardStatus = this.mHeardStatus;
        boolean enabled = this.mEnabled;
        Badge size = this.mSize;
        boolean visible = this.mVisible;
        CharSequence subtitle = this.mSubtitle;
        int labelValue = this.mLabelValue;
        int number = this.mNumber;
        int labelVisibility = 0;
        int arrowVisibility = 0;

        // Runs on a full pass or after setSize. For example, setSize(null) sets 0x2000, the mask
        // 0x42000 matches, hasSize is false, and the label becomes GONE, giving up its space.
        if ((dirtyFlags & 0x42000L) != 0) {
            // read size != null
            boolean hasSize = (size) != (null);
            if(hasSize) {
                        dirtyFlags |= 0x400000L;
            }
            else {
                        dirtyFlags |= 0x200000L;
            }
            // read size != null ? VISIBLE : GONE
            labelVisibility = ((hasSize) ? (View.VISIBLE) : (View.GONE));
        }

        // Runs on a full pass or after setLabelValue. A labelValue of 1 makes the arrow VISIBLE,
        // while 0 or 2 makes it INVISIBLE, which hides it but keeps its space in the layout.
        if ((dirtyFlags & 0x50000L) != 0) {
            // read labelValue == 1
            boolean labelValueIsOne = (((labelValue) == (1)));
            if(labelValueIsOne) {
                        dirtyFlags |= 0x100000L;
            }
            else {
                        dirtyFlags |= 0x80000L;
            }
            // read labelValue == 1 ? VISIBLE : INVISIBLE
            arrowVisibility = ((labelValueIsOne) ? (View.VISIBLE) : (View.INVISIBLE));
        }

        // Listeners are attached only on a full pass, since the listener objects never change
        // after construction.
        if ((dirtyFlags & 0x40000L) != 0) {
            this.cell.setOnClickListener(mClickCallbackCell);
            this.cell.setOnLongClickListener(mLongClickCallbackEqualizer);
            this.cover.setOnClickListener(mClickCallbackIcon);
            this.arrow.setOnClickListener(mClickCallbackEqualizer);
        }
        // The cell's content description comes from mTitle, which is set through setTitle, and is
        // applied only when getBuildSdkInt reports 4 or more.
        if ((dirtyFlags & 0x40008L) != 0 && ViewDataBinding.getBuildSdkInt() >= 4) {
            this.cell.setContentDescription(title);
        }
        if ((dirtyFlags & 0x40400L) != 0) {
            CellWithNumberView.bindUnseen(this.cell, heardStatus);
            ItemTextLayout.bindUnseen(this.text, heardStatus);
        }
        if ((dirtyFlags & 0x60000L) != 0) {
            CellWithNumberView.bindPlayingState(this.cell, number);
        }
        if ((dirtyFlags & 0x40100L) != 0) {
            CellWithNumberView.bindSyncedStatus(this.cell, track);
            ItemTextLayout.bindStatus(this.text, track);
        }
        if ((dirtyFlags & 0x40001L) != 0) {
            CellWithNumberView.bindUIState(this.cell, count);
        }
        // bindLoveState takes two inputs, so its mask joins the setTypeValue bit 0x4 and the
        // setSelected bit 0x80, and a change to either one rebinds both.
        if ((dirtyFlags & 0x40084L) != 0) {
            CellWithNumberView.bindLoveState(this.cell, typeValue, selected);
        }
        if ((dirtyFlags & 0x42000L) != 0) {
            this.label.setVisibility(labelVisibility);
            // bindModel is called even when size is null, after the label has already been set to
            // GONE.
            LabelView.bindModel(this.label, size);
        }
        if ((dirtyFlags & 0x50000L) != 0) {
            this.arrow.setVisibility(arrowVisibility);
        }
        if ((dirtyFlags & 0x48000L) != 0) {
            // The title view shows mSubtitle, the value from setSubtitle, not mTitle.
            TextViewBindingAdapter.setText(this.title, subtitle);
        }
        if ((dirtyFlags & 0x40800L) != 0) {
            ItemTextLayout.bindHasLyrics(this.text, enabled);
        }
        if ((dirtyFlags & 0x44000L) != 0) {
            ItemTextLayout.bindVerticalBias(this.text, visible);
        }
        if ((dirtyFlags & 0x40200L) != 0) {
            ItemTextLayout.bindText(this.text, text);
        }
    }
    /**
     * Long clicks count as enabled only when a Condition2 was set through setLabel and its check()
     * returns true. With no label, this returns false without calling anything.
     */
    @Override
    public final boolean isLongClickEnabled() {
        Condition2 itemHolder = mLabel;
        return itemHolder != null && itemHolder.check();
    }
    /**
     * Returns false because the base constructor registers no observable fields, so there is never
     * a field change to react to.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
