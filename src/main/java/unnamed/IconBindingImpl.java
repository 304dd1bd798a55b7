/*
 * Binds a NumericItem and a ColorCallback to one image inside a frame. setVariable stores either
 * variable, sets a dirty bit and asks for a rebind. executeBindings later takes and clears the
 * bits under the lock and, if any bit is set, sets the image from the model and reports a resolved
 * color to the callback. The constructor calls invalidateAll, so the first pass binds everything.
 */
package unnamed;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.core.content.ContextCompat;

public final class IconBindingImpl extends IconBinding {
  // Dirty flags
  private long mDirtyFlags = -1L;

  private static final ViewDataBinding.IncludedLayouts sIncludes =
      null;

  private static final SparseIntArray sViewsWithIds =
      null;

  // views
  private final FrameLayout frame;

  public IconBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills a two-slot array: slot 0 is the root frame and slot 1 the image.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private IconBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (AppCompatImageView) bindings[1]);
    this.icon.setTag(null);

    this.frame = (FrameLayout) bindings[0];
    this.frame.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x4L;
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
    if (DataBindingIds.model == variableId) {
      this.model = (NumericItem) variable;
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(DataBindingIds.model);
      super.requestRebind();
    } else if (DataBindingIds.listener == variableId) {
      this.listener = (ColorCallback) variable;
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(DataBindingIds.listener);
      super.requestRebind();
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    NumericItem model = this.model;
    int modelValue = 0;
    int modelTotal = 0;
    ColorCallback listener = this.listener;

    // model is not null
    if ((dirtyFlags & 0x7L) != 0 && model != null) {
      modelValue = model.getValue();
      modelTotal = model.getTotal();
    }

    if ((dirtyFlags & 0x7L) != 0) {
      final ImageView icon = this.icon;
      icon.setImageResource(modelValue);
      if (null != listener && null != model) {
        final Context context = icon.getContext();
        // modelTotal is used as a color resource id and resolved against the view's context; the
        // callback runs only when both a listener and a model are set.
        final int color = ContextCompat.getColor(context, modelTotal);
        listener.onColor(color);
      }
    }
  }

  @Override
  public final boolean onFieldChange(int index, Object object, int localFieldId) {
    return false;
  }

}
