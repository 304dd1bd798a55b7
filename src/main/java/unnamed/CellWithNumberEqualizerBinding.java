/*
 * Binds a numbered cell variant whose arrow visibility follows an integer state, using the view
 * and variable fields of CellWithNumberBaseBinding. Setters store a value, set one bit in
 * mDirtyFlags and request a rebind. executeBindings snapshots and clears the bits and updates only
 * the views whose masks match. Bit 0x20000, the only bit invalidateAll sets, is in every mask, so
 * a full invalidation reapplies every value and attaches the listeners built in the constructor.
 * Long clicks consult the player-controls condition through isLongClickEnabled.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garlemex.uikit.cells.LegacyCellWithNumberView;
import com.garlemex.uikit.cells.R;
import com.garlemex.uikit.widgets.labels.LabelView;
import com.garlemex.uikit.widgets.layouts.ItemTextLayout;
import com.garlemex.uikit.widgets.views.ForegroundImageView;

public final class CellWithNumberEqualizerBinding extends CellWithNumberBaseBinding implements CellClickListener.ClickHandler, CellLongClickListener.LongClickHandler {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Only the equalizer view is found by id, into slot 6 of the seven-slot array; the other slots
   * come from the layout's binding tags.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cell_equalizer, 6);
  }
  // dirty flags, all set until the first binding
  private long mDirtyFlags = -1L;
  // listeners
  private final android.view.View.OnClickListener cellClickListener;
  private final android.view.View.OnClickListener numberClickListener;
  /**
   * Created once with this binding as handler; executeBindings attaches them only on a full
   * invalidation.
   */
  private final android.view.View.OnLongClickListener cellLongClickListener;
  private final android.view.View.OnClickListener arrowClickListener;

  public CellWithNumberEqualizerBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills seven slots, which the private constructor casts in the order the base
    // constructor expects.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private CellWithNumberEqualizerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (LegacyCellWithNumberView) bindings[0]
        , (ForegroundImageView) bindings[4]
        , (AppCompatImageView) bindings[6]
        , (LabelView) bindings[3]
        , (AppCompatImageView) bindings[5]
        , (AppCompatTextView) bindings[1]
        , (ItemTextLayout) bindings[2]
        );
    // Clears the binding tags on the tagged views; iconView, found by id in slot 6, is not among
    // them.
    this.cellView.setTag(null);
    this.imageView.setTag(null);
    this.labelView.setTag(null);
    this.arrowView.setTag(null);
    this.numberView.setTag(null);
    this.textLayout.setTag(null);
    setRootTag(root);
    // listeners
    cellClickListener = new CellClickListener(this, 4);
    numberClickListener = new CellClickListener(this, 3);
    cellLongClickListener = new CellLongClickListener(this);
    arrowClickListener = new CellClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns only 0x20000, dropping any per-variable bits, since every mask already includes
        // it.
        mDirtyFlags = 0x20000L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from any setter call or invalidateAll until executeBindings clears the flags.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Maps the shared BR ids to this class's setters, often under other names: BR.subtitle goes to
    // setTitle, BR.title goes to setSubtitle, and BR.cellStateValue, which the arrow variant does
    // not handle, goes to setCellState. Unknown ids return false, and null for a primitive
    // variable throws on unboxing.
    boolean variableSet = true;
    if (BR.count == variableId) {
      setCellPosition((int) variable);
    }
    else if (BR.cellState == variableId) {
      setCellAction((Marker) variable);
    }
    else if (BR.index == variableId) {
      setCellNumber((int) variable);
    }
    else if (BR.callback == variableId) {
      setCellBadge((CellBadge) variable);
    }
    else if (BR.playable == variableId) {
      setPlayerControls((Condition2) variable);
    }
    else if (BR.rank == variableId) {
      setCellLevel((int) variable);
    }
    else if (BR.cover == variableId) {
      setChecked((boolean) variable);
    }
    else if (BR.album == variableId) {
      setCellImage((DownloadStatus) variable);
    }
    else if (BR.subtitle == variableId) {
      setTitle((CharSequence) variable);
    }
    else if (BR.heard == variableId) {
      setSelected((boolean) variable);
    }
    else if (BR.selected == variableId) {
      setEnabled((boolean) variable);
    }
    else if (BR.item == variableId) {
      setModel((Tuple) variable);
    }
    else if (BR.status == variableId) {
      setCellLabel((Badge) variable);
    }
    else if (BR.enabled == variableId) {
      setHighlighted((boolean) variable);
    }
    else if (BR.title == variableId) {
      setSubtitle((CharSequence) variable);
    }
    else if (BR.cellStateValue == variableId) {
      setCellState((int) variable);
    }
    else if (BR.trackCount == variableId) {
      setCellTint((int) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setCellPosition(int cellPosition) {
    // Every setter follows the same pattern: store the value, set one bit under the lock, notify
    // the BR id it is registered for, then request a rebind.
    this.mCellPosition = cellPosition;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.count);
    super.requestRebind();
  }

  @Override
  public void setCellAction(Marker cellAction) {
    this.mCellAction = cellAction;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.cellState);
    super.requestRebind();
  }

  @Override
  public void setCellNumber(int cellNumber) {
    this.mCellNumber = cellNumber;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.index);
    super.requestRebind();
  }

  @Override
  public void setCellBadge(CellBadge cellBadge) {
    this.mCellBadge = cellBadge;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.callback);
    super.requestRebind();
  }

  @Override
  public void setPlayerControls(Condition2 playerControls) {
    // Bit 0x10 is tested by no mask in executeBindings; isLongClickEnabled reads mPlayerControls
    // directly on each long click.
    this.mPlayerControls = playerControls;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.playable);
    super.requestRebind();
  }

  @Override
  public void setCellLevel(int cellLevel) {
    this.mCellLevel = cellLevel;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.rank);
    super.requestRebind();
  }

  @Override
  public void setChecked(boolean checked) {
    this.mChecked = checked;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(BR.cover);
    super.requestRebind();
  }

  @Override
  public void setCellImage(DownloadStatus cellImage) {
    this.mCellImage = cellImage;
    synchronized(this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(BR.album);
    super.requestRebind();
  }

  @Override
  public void setTitle(CharSequence title) {
    this.mTitle = title;
    synchronized(this) {
      mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(BR.subtitle);
    super.requestRebind();
  }

  @Override
  public void setSelected(boolean selected) {
    this.mSelected = selected;
    synchronized(this) {
      mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(BR.heard);
    super.requestRebind();
  }

  @Override
  public void setEnabled(boolean enabled) {
    this.mEnabled = enabled;
    synchronized(this) {
      mDirtyFlags |= 0x400L;
    }
    notifyPropertyChanged(BR.selected);
    super.requestRebind();
  }

  @Override
  public void setModel(Tuple model) {
    this.mModel = model;
    synchronized(this) {
      mDirtyFlags |= 0x800L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  public void setCellLabel(Badge cellLabel) {
    this.mCellLabel = cellLabel;
    synchronized(this) {
      mDirtyFlags |= 0x1000L;
    }
    notifyPropertyChanged(BR.status);
    super.requestRebind();
  }

  @Override
  public void setHighlighted(boolean highlighted) {
    this.mHighlighted = highlighted;
    synchronized(this) {
      mDirtyFlags |= 0x2000L;
    }
    notifyPropertyChanged(BR.enabled);
    super.requestRebind();
  }

  @Override
  public void setSubtitle(CharSequence subtitle) {
    this.mSubtitle = subtitle;
    synchronized(this) {
      mDirtyFlags |= 0x4000L;
    }
    notifyPropertyChanged(BR.title);
    super.requestRebind();
  }

  @Override
  public void setCellState(int cellState) {
    // Bit 0x8000 drives only the arrow's visibility in executeBindings.
    this.mCellState = cellState;
    synchronized(this) {
      mDirtyFlags |= 0x8000L;
    }
    notifyPropertyChanged(BR.cellStateValue);
    super.requestRebind();
  }

  @Override
  public void setCellTint(int cellTint) {
    this.mCellTint = cellTint;
    synchronized(this) {
      mDirtyFlags |= 0x10000L;
    }
    notifyPropertyChanged(BR.trackCount);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false for every field change; values reach this binding only through its setters.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so a setter that runs during this pass re-marks its bit
      // for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final int cellPosition = this.mCellPosition;
    final int cellNumber = this.mCellNumber;
    final int cellLevel = this.mCellLevel;
    final boolean checked = this.mChecked;
    final DownloadStatus cellImage = this.mCellImage;
    final CharSequence title = this.mTitle;
    final boolean selected = this.mSelected;
    final boolean enabled = this.mEnabled;
    final Badge cellLabel = this.mCellLabel;
    final boolean highlighted = this.mHighlighted;
    final CharSequence subtitle = this.mSubtitle;
    final int cellState = this.mCellState;
    final int cellTint = this.mCellTint;
    boolean cellLabelJavaLangObjectNull = false;
    int cellLabelJavaLangObjectNullViewVISIBLEViewGONE = 0;
    boolean cellStateInt1 = false;
    int cellStateInt1ViewVISIBLEViewINVISIBLE = 0;

    // A null cellLabel hides labelView with GONE; a non-null one shows it and is passed to
    // bindModel.
    if ((dirtyFlags & 0x21000L) != 0) {
        // read cellLabel != null
        cellLabelJavaLangObjectNull = (cellLabel) != (null);
        if((dirtyFlags & 0x21000L) != 0) {
            if(cellLabelJavaLangObjectNull) {
                    dirtyFlags |= 0x200000L;
            }
            else {
                    dirtyFlags |= 0x100000L;
            }
        }
        // read cellLabel != null ? View.VISIBLE : View.GONE
        cellLabelJavaLangObjectNullViewVISIBLEViewGONE = ((cellLabelJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // Example: setCellState(1) sets 0x8000, cellStateInt1 is true and arrowView becomes VISIBLE;
    // setCellState(0) or setCellState(2) gives INVISIBLE, which hides the arrow but keeps its
    // layout space, unlike the GONE used for the label.
    if ((dirtyFlags & 0x28000L) != 0) {
        // read cellState == 1
        cellStateInt1 = (cellState) == (1);
        if((dirtyFlags & 0x28000L) != 0) {
            if(cellStateInt1) {
                    dirtyFlags |= 0x80000L;
            }
            else {
                    dirtyFlags |= 0x40000L;
            }
        }
        // read cellState == 1 ? View.VISIBLE : View.INVISIBLE
        cellStateInt1ViewVISIBLEViewINVISIBLE = ((cellStateInt1) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
    }
    if ((dirtyFlags & 0x20000L) != 0) {
        // cellView gets arrowClickListener and the long-click listener, imageView gets
        // numberClickListener, and arrowView gets cellClickListener; this happens only on a full
        // invalidation.
        this.cellView.setOnClickListener(arrowClickListener);
        this.cellView.setOnLongClickListener(cellLongClickListener);
        this.imageView.setOnClickListener(numberClickListener);
        this.arrowView.setOnClickListener(cellClickListener);
    }
    if ((dirtyFlags & 0x20200L) != 0) {
        // selected comes from setSelected (bit 0x200, registered as BR.heard) and marks both the
        // cell and the text layout.
        LegacyCellWithNumberView.applyUnseen(this.cellView, selected);
        com.garlemex.uikit.widgets.layouts.ItemTextLayout.bindUnseen(this.textLayout, selected);
    }
    if ((dirtyFlags & 0x30000L) != 0) {
        LegacyCellWithNumberView.bindUiState(this.cellView, cellTint);
    }
    if ((dirtyFlags & 0x20020L) != 0) {
        LegacyCellWithNumberView.applySyncProgress(this.cellView, cellLevel);
    }
    if ((dirtyFlags & 0x20001L) != 0) {
        LegacyCellWithNumberView.applyPlayingState(this.cellView, cellPosition);
    }
    if ((dirtyFlags & 0x20044L) != 0) {
        // Its mask joins cellNumber's bit 0x4 and checked's bit 0x40, so a change to either one
        // re-calls applyPlayerState with both current values.
        LegacyCellWithNumberView.applyPlayerState(this.cellView, cellNumber, checked);
    }
    if ((dirtyFlags & 0x21000L) != 0) {
        this.labelView.setVisibility(cellLabelJavaLangObjectNullViewVISIBLEViewGONE);
        com.garlemex.uikit.widgets.labels.LabelView.bindModel(this.labelView, cellLabel);
    }
    if ((dirtyFlags & 0x28000L) != 0) {
        this.arrowView.setVisibility(cellStateInt1ViewVISIBLEViewINVISIBLE);
    }
    if ((dirtyFlags & 0x24000L) != 0) {
        // numberView shows subtitle, set through setSubtitle (bit 0x4000, BR.title); 0x24000 is
        // the only mask that contains that bit, so a lone setSubtitle updates nothing else.
        TextViewBindingAdapter.setText(this.numberView, subtitle);
    }
    if ((dirtyFlags & 0x20400L) != 0) {
        com.garlemex.uikit.widgets.layouts.ItemTextLayout.bindHasLyrics(this.textLayout, enabled);
    }
    if ((dirtyFlags & 0x20080L) != 0) {
        com.garlemex.uikit.widgets.layouts.ItemTextLayout.bindLegacyStatus(this.textLayout, cellImage);
    }
    if ((dirtyFlags & 0x20100L) != 0) {
        com.garlemex.uikit.widgets.layouts.ItemTextLayout.bindText(this.textLayout, title);
    }
    if ((dirtyFlags & 0x22000L) != 0) {
        com.garlemex.uikit.widgets.layouts.ItemTextLayout.bindVerticalBias(this.textLayout, highlighted);
    }
  }
  // Listener Stub Implementations
  @Override
  public boolean isLongClickEnabled() {
    // With no player controls set it returns false, so the long click is not consumed; otherwise
    // check() decides.
    final Condition2 playerControls = mPlayerControls;
    final boolean playerControlsMComponentEnabledTrue = (playerControls != null) ? playerControls.check() : false;
    final boolean playerControlsMComponentEnabledTrueMPlayerControlsCheck = playerControlsMComponentEnabledTrue;
    return playerControlsMComponentEnabledTrueMPlayerControlsCheck;
  }
}
