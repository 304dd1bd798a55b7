/*
 * Binds a DetailedTextItem to the three-column masthead variant that has no barriers. It reuses
 * ThreeColumnBinding but passes null for the barriers and the extra guidelines, which this layout
 * does not map, so those fields are null in this binding; only the two separators and the
 * horizontal guideline get slots. The flow matches the barrier variant: setVariable marks the
 * model dirty, executeBindings copies six values into the text views, and a null model clears
 * them.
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

public final class MastheadThreeColumnsBindingImpl extends ThreeColumnBinding {
  // Dirty flags
  private long mDirtyFlags = -1L;

  private static final ViewDataBinding.IncludedLayouts sIncludes =
      null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Untagged views get slots 7 to 9. Slot 0 is the root container and slots 1 to 6 are the text
    // views, which gives the 10 slots passed to mapBindings.
    sViewsWithIds.put(R.id.masthead_content_3_columns_firstverticalseparator, 7);
    sViewsWithIds.put(R.id.masthead_content_3_columns_secondverticalseparator, 8);
    sViewsWithIds.put(R.id.masthead_content_3_columns_horizontalguideline, 9);
  }

  private final ConstraintLayout container;

  public MastheadThreeColumnsBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private MastheadThreeColumnsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The nulls sit in the positions where the barrier variant passes its Barrier and extra
    // Guideline views, so any code reading those ThreeColumnBinding fields must allow for null.
    super(bindingComponent, root, null, (TextView) bindings[1], null, (TextView) bindings[2], (View) bindings[7], (Guideline) bindings[9], null, (TextView) bindings[3], null, (TextView) bindings[4], (View) bindings[8], (TextView) bindings[5], (TextView) bindings[6]);
    // Tags are cleared after mapBindings has located the views.
    this.title.setTag(null);
    this.subtitle.setTag(null);
    this.label.setTag(null);
    this.caption.setTag(null);
    this.rank.setTag(null);
    this.extra.setTag(null);

    this.container = (ConstraintLayout) bindings[0];
    this.container.setTag(null);

    setRootTag(root);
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
      this.model = (DetailedTextItem) variable;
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

    DetailedTextItem model = this.model;
    CharSequence modelTitle = null;
    int modelRank = 0;
    CharSequence modelCaption = null;
    CharSequence modelLabel = null;
    CharSequence modelSubtitle = null;
    CharSequence modelExtra = null;

    // model is not null
    if ((dirtyFlags & 0x3L) != 0 && model != null) {
      modelTitle = model.getTitle();
      modelRank = model.getRank();
      modelCaption = model.getCaption();
      modelLabel = model.getLabel();
      modelSubtitle = model.getSubtitle();
      modelExtra = model.getExtra();
    }

    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.title, modelTitle);
      TextViewBindingAdapter.setText(this.subtitle, modelSubtitle);
      TextViewBindingAdapter.setText(this.label, modelLabel);
      TextViewBindingAdapter.setText(this.caption, modelCaption);
      // TextView.setText(int) reads rank as a string resource id, so getRank() must return a valid
      // one. A rank of 0, the null-model default, clears the text.
      if (modelRank != 0) {
        this.rank.setText(modelRank);
      } else {
        TextViewBindingAdapter.setText(this.rank, null);
      }
      TextViewBindingAdapter.setText(this.extra, modelExtra);
    }
  }

  @Override
  public final boolean onFieldChange(int index, Object object, int localFieldId) {
    return false;
  }

}
