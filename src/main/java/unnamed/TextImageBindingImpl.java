/*
 * Applies text, max lines, color and size to a label that sits beside an icon in a layout with
 * several roots. Each setter stores its value, sets its own dirty bit and requests a rebind, and
 * setVariable unboxes the value and routes it by id to those setters. executeBindings drains the
 * bits and touches only the label properties whose own bit, or the full-invalidate bit, is set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TextImageBindingImpl extends TextImageBinding {
  // Dirty flags
  private long mDirtyFlags = -1L;

  private static final ViewDataBinding.IncludedLayouts sIncludes =
      null;

  private static final SparseIntArray sViewsWithIds =
      null;

  public TextImageBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
    // mapBindings searches all the roots: slot 0 is the icon and slot 1 the label, and roots[0]
    // becomes the binding root.
    this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
  }

  private TextImageBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
    super(bindingComponent, roots[0], (AppCompatImageView) bindings[0], (AppCompatTextView) bindings[1]);
    this.icon.setTag(null);
    this.label.setTag(null);

    setRootTag(roots);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // 16 is 0x10, the full-invalidate bit that every check in executeBindings includes.
      mDirtyFlags = 16L;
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
    // The primitive variables are unboxed here, so the value must be a non-null Integer, or Float
    // for textSize.
    if (DataBindingIds.maxLines == variableId) {
      setMaxLines((int) variable);
    } else if (DataBindingIds.text == variableId) {
      setText((CharSequence) variable);
    } else if (DataBindingIds.textColor == variableId) {
      setTextColor((int) variable);
    } else if (DataBindingIds.textSize == variableId) {
      setTextSize((float) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setMaxLines(int maxLines) {
    this.maxLines = maxLines;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(DataBindingIds.maxLines);
    super.requestRebind();
  }

  @Override
  public final void setText(CharSequence text) {
    this.text = text;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(DataBindingIds.text);
    super.requestRebind();
  }

  @Override
  public final void setTextColor(int textColor) {
    this.textColor = textColor;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(DataBindingIds.textColor);
    super.requestRebind();
  }

  @Override
  public final void setTextSize(float textSize) {
    this.textSize = textSize;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(DataBindingIds.textSize);
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    int modelMaxLines = this.maxLines;
    CharSequence modelText = this.text;
    int modelTextColor = this.textColor;
    float modelTextSize = this.textSize;

    // Each mask pairs one property bit with 0x10. For example, after only setTextColor the flags
    // are 0x4, so only 0x14 matches and just the color is reapplied.
    if ((dirtyFlags & 0x11L) != 0) {
      this.label.setMaxLines(modelMaxLines);
    }
    if ((dirtyFlags & 0x12L) != 0) {
      TextViewBindingAdapter.setText(this.label, modelText);
    }
    if ((dirtyFlags & 0x14L) != 0) {
      this.label.setTextColor(modelTextColor);
    }
    if ((dirtyFlags & 0x18L) != 0) {
      // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so textSize is read as pixels.
      this.label.setTextSize(0, modelTextSize);
    }
  }

  @Override
  public final boolean onFieldChange(int index, Object object, int localFieldId) {
    return false;
  }

}
