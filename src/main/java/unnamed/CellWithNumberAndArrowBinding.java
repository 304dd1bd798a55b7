/*
 * Binds a numbered list cell with an arrow, a badge and two text rows to its layout views. Each
 * setter stores its value in an inherited field, sets its own bit in mDirtyFlags and requests a
 * rebind. executeBindings later snapshots and clears those bits and pushes only the matching
 * values into the views. Bit 0x40000, the one invalidateAll sets, is part of every mask in
 * executeBindings, so a full invalidation reapplies every value and attaches the listeners built
 * in the constructor. Long clicks call back into isLongClickEnabled, which asks the current
 * playable condition.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garlemex.uikit.cells.LegacyCellWithNumberAndArrowView;
import com.garlemex.uikit.cells.LegacyCellWithNumberView;
import com.garlemex.uikit.cells.R;
import com.garlemex.uikit.widgets.labels.LabelView;
import com.garlemex.uikit.widgets.layouts.ItemTextLayout;
import com.garlemex.uikit.widgets.views.ForegroundImageView;

public final class CellWithNumberAndArrowBinding extends NumberArrowCellBinding implements CellClickListener.ClickHandler, CellLongClickListener.LongClickHandler {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Places the two views that are found by id rather than by binding tag into slots 8 and 9 of the
   * array mapBindings returns; the other slots of the ten come from the layout's binding tags.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cell_number_arrow, 8);
    sViewsWithIds.put(R.id.cell_equalizer, 9);
  }
  // dirty flags, all set until the first binding
  private long mDirtyFlags = -1L;
  // listeners
  private final android.view.View.OnClickListener cellClickListener;
  /**
   * Built once in the constructor with this binding as handler and reused afterwards;
   * executeBindings attaches them to the cell, cover and arrow views only on a full invalidation.
   */
  private final android.view.View.OnLongClickListener cellLongClickListener;
  private final android.view.View.OnClickListener numberClickListener;
  private final android.view.View.OnClickListener arrowClickListener;

  public CellWithNumberAndArrowBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the root's view tree into a ten-slot array, which the private constructor
    // casts slot by slot into the superclass's view fields.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private CellWithNumberAndArrowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (LegacyCellWithNumberAndArrowView) bindings[0]
        , (ForegroundImageView) bindings[6]
        , (AppCompatImageView) bindings[2]
        , (AppCompatImageView) bindings[9]
        , (LabelView) bindings[5]
        , (AppCompatImageView) bindings[7]
        , (AppCompatTextView) bindings[1]
        , (LinearLayout) bindings[8]
        , (ItemTextLayout) bindings[4]
        , (ItemTextLayout) bindings[3]
        );
    // Clears the binding tags that mapBindings used to locate these views; the views in slots 8
    // and 9 were found by id and are not touched here.
    this.cell.setTag(null);
    this.cover.setTag(null);
    this.cellIcon.setTag(null);
    this.badge.setTag(null);
    this.arrowIcon.setTag(null);
    this.numberText.setTag(null);
    this.titleLayout.setTag(null);
    this.subtitleLayout.setTag(null);
    setRootTag(root);
    // listeners
    cellClickListener = new CellClickListener(this, 1);
    cellLongClickListener = new CellLongClickListener(this);
    numberClickListener = new CellClickListener(this, 3);
    arrowClickListener = new CellClickListener(this, 4);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, dropping any per-variable bits, which the 0x40000 bit already
        // covers.
        mDirtyFlags = 0x40000L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from any setter call or invalidateAll until executeBindings clears the flags under
      // the same lock.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Routes a generic BR id to its typed setter and returns false for ids this layout does not
    // declare. The casts unbox primitives, so null for an int or boolean variable throws
    // NullPointerException, and a value of the wrong type throws ClassCastException.
    boolean variableSet = true;
    if (BR.count == variableId) {
      setCount((int) variable);
    }
    else if (BR.cellState == variableId) {
      setCellState((Marker) variable);
    }
    else if (BR.index == variableId) {
      setIndex((int) variable);
    }
    else if (BR.callback == variableId) {
      setCellCallback((CellBadge) variable);
    }
    else if (BR.playable == variableId) {
      setPlayable((Condition2) variable);
    }
    else if (BR.rank == variableId) {
      setRank((int) variable);
    }
    else if (BR.cover == variableId) {
      setCover((boolean) variable);
    }
    else if (BR.album == variableId) {
      setAlbum((DownloadStatus) variable);
    }
    else if (BR.subtitle == variableId) {
      setSubtitle((CharSequence) variable);
    }
    else if (BR.heard == variableId) {
      setHeard((boolean) variable);
    }
    else if (BR.selected == variableId) {
      setSelected((boolean) variable);
    }
    else if (BR.item == variableId) {
      setItem((Tuple) variable);
    }
    else if (BR.status == variableId) {
      setStatus((Badge) variable);
    }
    else if (BR.enabled == variableId) {
      setEnabled((boolean) variable);
    }
    else if (BR.title == variableId) {
      setTitle((CharSequence) variable);
    }
    else if (BR.labelText == variableId) {
      setLabelText((CharSequence) variable);
    }
    else if (BR.progress == variableId) {
      setProgress((int) variable);
    }
    else if (BR.trackCount == variableId) {
      setTrackCount((int) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setCount(int count) {
    // Like every setter below, this stores the value, sets one dirty bit under the lock, notifies
    // observers of its BR id and schedules a rebind, so several setter calls made before the
    // rebind runs are handled in one executeBindings pass. setCount writes mRank, which
    // executeBindings reads as count and passes to applyPlayingState.
    this.mRank = count;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.count);
    super.requestRebind();
  }

  @Override
  public void setCellState(Marker cellState) {
    this.mCellState = cellState;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.cellState);
    super.requestRebind();
  }

  @Override
  public void setIndex(int index) {
    this.mIndex = index;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.index);
    super.requestRebind();
  }

  @Override
  public void setCellCallback(CellBadge cellCallback) {
    this.mCellCallback = cellCallback;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.callback);
    super.requestRebind();
  }

  @Override
  public void setPlayable(Condition2 playable) {
    // Bit 0x10 is tested by no mask in executeBindings; isLongClickEnabled reads mPlayable
    // directly on each long click, so a new value applies from the next long click.
    this.mPlayable = playable;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.playable);
    super.requestRebind();
  }

  @Override
  public void setRank(int rank) {
    this.mPosition = rank;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.rank);
    super.requestRebind();
  }

  @Override
  public void setCover(boolean cover) {
    this.mEnabled = cover;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(BR.cover);
    super.requestRebind();
  }

  @Override
  public void setAlbum(DownloadStatus album) {
    this.mAlbum = album;
    synchronized(this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(BR.album);
    super.requestRebind();
  }

  @Override
  public void setSubtitle(CharSequence subtitle) {
    this.mSubtitle = subtitle;
    synchronized(this) {
      mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(BR.subtitle);
    super.requestRebind();
  }

  @Override
  public void setHeard(boolean heard) {
    // setHeard writes mSelected (bit 0x200), which drives the unseen state of the cell and
    // subtitle; setSelected below writes mHeard (bit 0x400), which drives bindHasLyrics.
    this.mSelected = heard;
    synchronized(this) {
      mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(BR.heard);
    super.requestRebind();
  }

  @Override
  public void setSelected(boolean selected) {
    this.mHeard = selected;
    synchronized(this) {
      mDirtyFlags |= 0x400L;
    }
    notifyPropertyChanged(BR.selected);
    super.requestRebind();
  }

  @Override
  public void setItem(Tuple item) {
    this.mItem = item;
    synchronized(this) {
      mDirtyFlags |= 0x800L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  public void setStatus(Badge status) {
    this.mStatus = status;
    synchronized(this) {
      mDirtyFlags |= 0x1000L;
    }
    notifyPropertyChanged(BR.status);
    super.requestRebind();
  }

  @Override
  public void setEnabled(boolean enabled) {
    this.mCover = enabled;
    synchronized(this) {
      mDirtyFlags |= 0x2000L;
    }
    notifyPropertyChanged(BR.enabled);
    super.requestRebind();
  }

  @Override
  public void setTitle(CharSequence title) {
    this.mTitle = title;
    synchronized(this) {
      mDirtyFlags |= 0x4000L;
    }
    notifyPropertyChanged(BR.title);
    super.requestRebind();
  }

  @Override
  public void setLabelText(CharSequence labelText) {
    this.mLabelText = labelText;
    synchronized(this) {
      mDirtyFlags |= 0x8000L;
    }
    notifyPropertyChanged(BR.labelText);
    super.requestRebind();
  }

  @Override
  public void setProgress(int progress) {
    // setProgress writes mCount, which executeBindings reads as progress to choose cellIcon's
    // drawable.
    this.mCount = progress;
    synchronized(this) {
      mDirtyFlags |= 0x10000L;
    }
    notifyPropertyChanged(BR.progress);
    super.requestRebind();
  }

  @Override
  public void setTrackCount(int trackCount) {
    this.mProgress = trackCount;
    synchronized(this) {
      mDirtyFlags |= 0x20000L;
    }
    notifyPropertyChanged(BR.trackCount);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false for every field change, so observable field updates never mark this binding
    // dirty; values reach it only through the setters.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so a setter that runs during this pass sets its bit in
      // the fresh mDirtyFlags and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Field values are copied into locals once, and the steps below test the snapshot's bits, not
    // the live flags.
    final int count = mRank;
    final int index = mIndex;
    final int rank = mPosition;
    final boolean cover = mEnabled;
    final DownloadStatus album = mAlbum;
    final CharSequence subtitle = mSubtitle;
    final boolean heard = mSelected;
    final boolean selected = mHeard;
    final Badge status = mStatus;
    final boolean enabled = mCover;
    final CharSequence title = mTitle;
    final CharSequence labelText = mLabelText;
    final int progress = mCount;
    final int trackCount = mProgress;
    boolean statusJavaLangObjectNull = false;
    int statusJavaLangObjectNullViewVISIBLEViewGONE = 0;
    boolean labelTextJavaLangObjectNull = false;
    int labelTextJavaLangObjectNullViewVISIBLEViewGONE = 0;
    Drawable mCellStateDroidBoundSecondaryGetMCellStateDrawable = null;

    // Example: setStatus(badge) sets 0x1000, and 0x1000 & 0x41000 is non-zero, so the badge
    // becomes VISIBLE and is bound to the model; setStatus(null) makes it GONE so it takes no
    // layout space.
    if ((dirtyFlags & 0x41000L) != 0) {
        // read status != null
        statusJavaLangObjectNull = (status) != (null);
        if((dirtyFlags & 0x41000L) != 0) {
            if(statusJavaLangObjectNull) {
                    // These higher bits are set only on the local snapshot; the mDirtyFlags field
                    // is not changed by them.
                    dirtyFlags |= 0x400000L;
            }
            else {
                    dirtyFlags |= 0x200000L;
            }
        }
        // read status != null ? View.VISIBLE : View.GONE
        statusJavaLangObjectNullViewVISIBLEViewGONE = ((statusJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // A null labelText hides titleLayout with GONE; any non-null value makes it VISIBLE and is
    // passed to bindText.
    if ((dirtyFlags & 0x48000L) != 0) {
        // read labelText != null
        labelTextJavaLangObjectNull = (labelText) != (null);
        if((dirtyFlags & 0x48000L) != 0) {
            if(labelTextJavaLangObjectNull) {
                    dirtyFlags |= 0x100000L;
            }
            else {
                    dirtyFlags |= 0x80000L;
            }
        }
        // read labelText != null ? View.VISIBLE : View.GONE
        labelTextJavaLangObjectNullViewVISIBLEViewGONE = ((labelTextJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x50000L) != 0) {
        // the progress value is a drawable resource id; 0 (no cell) shows no icon
        mCellStateDroidBoundSecondaryGetMCellStateDrawable = progress != 0 ? ContextCompat.getDrawable(getRoot().getContext(), progress) : null;
    }
    // Runs only when 0x40000 is set, so the listeners are wired once after construction and again
    // only after another invalidateAll.
    if ((dirtyFlags & 0x40000L) != 0) {
        this.cell.setOnClickListener(cellClickListener);
        this.cell.setOnLongClickListener(cellLongClickListener);
        this.cover.setOnClickListener(numberClickListener);
        this.arrowIcon.setOnClickListener(arrowClickListener);
    }
    if ((dirtyFlags & 0x40200L) != 0) {
        // heard comes from mSelected, written by setHeard; the cell and the subtitle layout
        // receive the same flag.
        LegacyCellWithNumberView.applyUnseen(this.cell, heard);
        com.garlemex.uikit.widgets.layouts.ItemTextLayout.bindUnseen(this.subtitleLayout, heard);
    }
    if ((dirtyFlags & 0x60000L) != 0) {
        // Runs when setTrackCount sets 0x20000 or on a full invalidation; trackCount is read from
        // mProgress.
        LegacyCellWithNumberView.bindUiState(this.cell, trackCount);
    }
    if ((dirtyFlags & 0x40020L) != 0) {
        LegacyCellWithNumberView.applySyncProgress(this.cell, rank);
    }
    if ((dirtyFlags & 0x40001L) != 0) {
        LegacyCellWithNumberView.applyPlayingState(this.cell, count);
    }
    if ((dirtyFlags & 0x40044L) != 0) {
        // Takes two values, so its mask joins index's bit 0x4 and cover's bit 0x40: a change to
        // either one re-calls applyPlayerState with both current values.
        LegacyCellWithNumberView.applyPlayerState(this.cell, index, cover);
    }
    if ((dirtyFlags & 0x50000L) != 0) {
        cellIcon.setImageDrawable(mCellStateDroidBoundSecondaryGetMCellStateDrawable);
    }
    if ((dirtyFlags & 0x41000L) != 0) {
        this.badge.setVisibility(statusJavaLangObjectNullViewVISIBLEViewGONE);
        com.garlemex.uikit.widgets.labels.LabelView.bindModel(this.badge, status);
    }
    if ((dirtyFlags & 0x44000L) != 0) {
        // numberText shows title. Example: after a lone setTitle on a bound cell the snapshot is
        // 0x4000, and 0x44000 is the only mask that contains that bit, so only this block runs.
        TextViewBindingAdapter.setText(this.numberText, title);
    }
    if ((dirtyFlags & 0x48000L) != 0) {
        this.titleLayout.setVisibility(labelTextJavaLangObjectNullViewVISIBLEViewGONE);
        com.garlemex.uikit.widgets.layouts.ItemTextLayout.bindText(this.titleLayout, labelText);
    }
    if ((dirtyFlags & 0x40400L) != 0) {
        com.garlemex.uikit.widgets.layouts.ItemTextLayout.bindHasLyrics(this.subtitleLayout, selected);
    }
    if ((dirtyFlags & 0x40080L) != 0) {
        com.garlemex.uikit.widgets.layouts.ItemTextLayout.bindLegacyStatus(this.subtitleLayout, album);
    }
    if ((dirtyFlags & 0x40100L) != 0) {
        com.garlemex.uikit.widgets.layouts.ItemTextLayout.bindText(this.subtitleLayout, subtitle);
    }
    if ((dirtyFlags & 0x42000L) != 0) {
        com.garlemex.uikit.widgets.layouts.ItemTextLayout.bindVerticalBias(this.subtitleLayout, enabled);
    }
  }
  // Listener Stub Implementations
  @Override
  public boolean isLongClickEnabled() {
    // Called from CellLongClickListener at long-click time. With no playable set it returns false,
    // so the long click is not consumed; otherwise playable.check() decides.
    final Condition2 playable = mPlayable;
    final boolean playableMComponentEnabledTrue = (playable != null) ? playable.check() : false;
    final boolean playableMComponentEnabledTrueMPlayableCheck = playableMComponentEnabledTrue;
    return playableMComponentEnabledTrueMPlayableCheck;
  }
}
