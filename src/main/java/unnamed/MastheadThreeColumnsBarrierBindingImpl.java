/*
 * Binds a DetailedTextItem to a three-column masthead in a ConstraintLayout whose mapped views
 * include barriers and guidelines. The static table gives the untagged views fixed slots 7 to 13
 * in the array that mapBindings fills, and the constructor hands every slot to ThreeColumnBinding.
 * setVariable marks the model dirty, so the next executeBindings copies the model's six values
 * into the six text views. Every pass rewrites all six views, and a null model clears them.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.garlemex.uikit.widgets.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class MastheadThreeColumnsBarrierBindingImpl extends ThreeColumnBinding {
  // Dirty flags
  private long mDirtyFlags = -1L;

  private static final ViewDataBinding.IncludedLayouts sIncludes =
      null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Maps view ids to binding slots. Slot 0 is the root container and slots 1 to 6 hold the
    // tagged text views, which the constructor reads by these fixed indices.
    sViewsWithIds.put(R.id.masthead_content_3_columns_firstcolumn_minguideline, 7);
    sViewsWithIds.put(R.id.masthead_content_3_columns_firstcolumn_barrier, 8);
    sViewsWithIds.put(R.id.masthead_content_3_columns_firstverticalseparator, 9);
    sViewsWithIds.put(R.id.masthead_content_3_columns_secondcolumn_minguideline, 10);
    sViewsWithIds.put(R.id.masthead_content_3_columns_secondcolumn_barrier, 11);
    sViewsWithIds.put(R.id.masthead_content_3_columns_secondverticalseparator, 12);
    sViewsWithIds.put(R.id.masthead_content_3_columns_horizontalguideline, 13);
  }

  private final ConstraintLayout container;

  public MastheadThreeColumnsBarrierBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 14 gives one slot each to the root, the six text views and the seven mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private MastheadThreeColumnsBarrierBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument order has to match ThreeColumnBinding's constructor, which interleaves the text
    // views with the barrier, guideline and separator slots.
    super(bindingComponent, root, (Barrier) bindings[8], (TextView) bindings[1], (Guideline) bindings[7], (TextView) bindings[2], (View) bindings[9], (Guideline) bindings[13], (Barrier) bindings[11], (TextView) bindings[3], (Guideline) bindings[10], (TextView) bindings[4], (View) bindings[12], (TextView) bindings[5], (TextView) bindings[6]);
    // Clearing the tags on the bound views follows the tag-based lookup that mapBindings has
    // already done.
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
      // one. The null-model default is 0, which clears the text instead.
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
