/*
 * Binds a TextItem to a two-column masthead and routes clicks on two of its text views back into
 * the model. The constructor builds two IndexClickListener objects, each holding this binding as
 * the IndexCallback and a fixed index, 2 or 1. executeBindings reapplies the text on any dirty bit
 * but attaches the listeners only on a full invalidate. onIndexSelected then passes a selection on
 * to the current model, if one is set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.garlemex.uikit.widgets.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class MastheadTwoColumnsBindingImpl extends MastheadBinding implements IndexClickListener.IndexCallback {
  // Dirty flags
  private long mDirtyFlags = -1L;

  private static final ViewDataBinding.IncludedLayouts sIncludes =
      null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The separator and guideline get slots 5 and 6, after the root in slot 0 and the four text
    // views in slots 1 to 4, giving the 7 slots passed to mapBindings.
    sViewsWithIds.put(R.id.masthead_content_2_columns_verticalseparator, 5);
    sViewsWithIds.put(R.id.masthead_content_2_columns_horizontalguideline, 6);
  }
  // listeners
  private final View.OnClickListener firstClickListener;
  private final View.OnClickListener secondClickListener;

  private final ConstraintLayout container;

  public MastheadTwoColumnsBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private MastheadTwoColumnsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (TextView) bindings[1], (TextView) bindings[2], (Guideline) bindings[6], (TextView) bindings[3], (TextView) bindings[4], (View) bindings[5]);
    this.title.setTag(null);
    this.subtitle.setTag(null);
    this.label.setTag(null);
    this.caption.setTag(null);

    this.container = (ConstraintLayout) bindings[0];
    this.container.setTag(null);

    setRootTag(root);
    // listeners
    firstClickListener = new IndexClickListener(this, 2);
    secondClickListener = new IndexClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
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
      this.model = (TextItem) variable;
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(DataBindingIds.model);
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

    TextItem model = this.model;
    CharSequence modelTitle = null;
    CharSequence modelCaption = null;
    CharSequence modelLabel = null;
    CharSequence modelSubtitle = null;

    // model is not null
    if ((dirtyFlags & 0x3L) != 0 && model != null) {
      modelTitle = model.getTitle();
      modelCaption = model.getCaption();
      modelLabel = model.getLabel();
      modelSubtitle = model.getSubtitle();
    }

    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.title, modelTitle);
      TextViewBindingAdapter.setText(this.subtitle, modelSubtitle);
      TextViewBindingAdapter.setText(this.label, modelLabel);
      TextViewBindingAdapter.setText(this.caption, modelCaption);
    }
    // The listeners do not depend on the model, so they are attached only when the full-invalidate
    // bit 0x2 is set, as it is on the first pass.
    if ((dirtyFlags & 0x2L) != 0) {
      final View.OnClickListener firstTarget = this.firstClickListener;
      final View.OnClickListener secondTarget = this.secondClickListener;

      // The label gets the index-1 listener and the caption gets the index-2 listener.
      this.label.setOnClickListener(secondTarget);
      this.caption.setOnClickListener(firstTarget);
    }
  }

  @Override
  public final void onIndexSelected(int index) {
    // Each index reads the model field at click time and skips the call when it is null, so clicks
    // made before a model is set do nothing.
    switch (index) {
      case 1: {
        final TextItem callbackModel = model;
        // model != null
        boolean modelModelJavaLangObjectNull = false;
        modelModelJavaLangObjectNull = (callbackModel) != (null);
        if (modelModelJavaLangObjectNull) {
          callbackModel.notifyListener(2);
        }
        break;
      }
      case 2: {
        final TextItem callbackModel = model;
        // model != null
        boolean modelModelJavaLangObjectNull = false;
        modelModelJavaLangObjectNull = (callbackModel) != (null);
        if (modelModelJavaLangObjectNull) {
          callbackModel.notifyListener(2);
        }
        break;
      }
    }
  }

  @Override
  public final boolean onFieldChange(int index, Object object, int localFieldId) {
    return false;
  }

}
