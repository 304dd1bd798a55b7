/*
 * Declares the shared shape of a numbered cell binding: seven public view references fixed at
 * construction, protected fields that hold each bound variable, and abstract setters that a
 * subclass implements to store those values and schedule a rebind. The subclass casts its mapped
 * views into this constructor and reads the fields back in its own executeBindings.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlemex.uikit.cells.LegacyCellWithNumberView;
import com.garlemex.uikit.widgets.labels.LabelView;
import com.garlemex.uikit.widgets.layouts.ItemTextLayout;
import com.garlemex.uikit.widgets.views.ForegroundImageView;

public abstract class CellWithNumberBaseBinding extends ViewDataBinding {
  // views
  public final com.garlemex.uikit.cells.LegacyCellWithNumberView cellView;
  public final com.garlemex.uikit.widgets.views.ForegroundImageView imageView;
  public final androidx.appcompat.widget.AppCompatImageView iconView;
  public final com.garlemex.uikit.widgets.labels.LabelView labelView;
  public final androidx.appcompat.widget.AppCompatImageView arrowView;
  public final androidx.appcompat.widget.AppCompatTextView numberView;
  public final com.garlemex.uikit.widgets.layouts.ItemTextLayout textLayout;
  // variables
  protected Condition2 mPlayerControls;
  protected Marker mCellAction;
  protected CellBadge mCellBadge;
  protected Tuple mModel;
  protected int mCellNumber;
  protected int mCellState;
  protected int mCellPosition;
  protected boolean mSelected;
  protected boolean mEnabled;
  protected boolean mHighlighted;
  protected DownloadStatus mCellImage;
  protected int mCellLevel;
  protected CharSequence mSubtitle;
  protected CharSequence mTitle;
  protected Badge mCellLabel;
  protected boolean mChecked;
  protected int mCellTint;

  protected CellWithNumberBaseBinding(DataBindingComponent bindingComponent, View root
    , LegacyCellWithNumberView cellView
    , ForegroundImageView imageView
    , AppCompatImageView iconView
    , LabelView labelView
    , AppCompatImageView arrowView
    , AppCompatTextView numberView
    , ItemTextLayout textLayout
  ) {
    // The final 0 gives ViewDataBinding no observable local fields, which is why the subclass's
    // onFieldChange can simply return false.
    super(bindingComponent, root, 0);
    this.cellView = cellView;
    this.imageView = imageView;
    this.iconView = iconView;
    this.labelView = labelView;
    this.arrowView = arrowView;
    this.numberView = numberView;
    this.textLayout = textLayout;
  }
  /**
   * Each implementation stores its value, marks its own dirty bit and requests a rebind; the
   * subclass's setVariable maps generic BR ids onto these setters.
   */
  public abstract void setCellImage(DownloadStatus cellImage);
  public abstract void setCellAction(Marker cellAction);
  public abstract void setCellBadge(CellBadge cellBadge);
  public abstract void setPlayerControls(Condition2 playerControls);
  public abstract void setModel(Tuple model);
  public abstract void setCellLabel(Badge cellLabel);
  public abstract void setSubtitle(CharSequence subtitle);
  public abstract void setSelected(boolean selected);
  public abstract void setCellNumber(int cellNumber);
  public abstract void setTitle(CharSequence title);
  public abstract void setEnabled(boolean enabled);
  public abstract void setCellState(int cellState);
  public abstract void setHighlighted(boolean highlighted);
  public abstract void setCellPosition(int cellPosition);
  public abstract void setChecked(boolean checked);
  public abstract void setCellLevel(int cellLevel);
  public abstract void setCellTint(int cellTint);
}
