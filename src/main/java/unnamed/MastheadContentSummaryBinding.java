/*
 * Binds a PairItem's title and subtitle to the summary masthead and makes the whole root layout
 * clickable. Bit 0x1 marks the model and 0x2 a full invalidate. Both text views are rewritten when
 * either bit is set, while the click listener is attached only on a full invalidate. Clicks reach
 * onIndexSelected through an IndexClickListener built with this binding as its callback, and it
 * then calls the model's notifyListener.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.garlemex.uikit.widgets.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class MastheadContentSummaryBinding extends MastheadContentSummaryBaseBinding  implements IndexClickListener.IndexCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The chevron and guideline have no binding expressions, so they are located by id at
        // indices 3 and 4.
        sViewsWithIds.put(R.id.masthead_content_summary_button_chevron, 3);
        sViewsWithIds.put(R.id.masthead_content_summary_horizontalguideline, 4);
    }
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener clickListener;

    public MastheadContentSummaryBinding(DataBindingComponent bindingComponent, View root) {
        // Five views are mapped: root layout at 0, subtitle at 1, title at 2, chevron at 3 and
        // guideline at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MastheadContentSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The title is index 2 and the subtitle index 1.
        super(bindingComponent, root
            , (TextView) bindings[2]
            , (AppCompatImageView) bindings[3]
            , (Guideline) bindings[4]
            , (TextView) bindings[1]
        );
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // This binding is passed as the callback so that clicks come back to onIndexSelected.
        this.clickListener = new IndexClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is inside both masks, so a full invalidate rewrites the texts and attaches
                // the click listener.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        if (DataBindingIds.model == variableId) {

            this.viewModel =  (PairItem) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(DataBindingIds.model);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing the bits under the lock keeps a concurrent setVariable from
            // being dropped.
            mDirtyFlags = 0;
        }
        CharSequence viewModelTitle = null;
        CharSequence viewModelSubtitle = null;
        PairItem viewModel = this.viewModel;

            if ((dirtyFlags & 0x3L) != 0) {
                // A null model leaves both texts null, which clears the views.
                if(viewModel != null) {
                    viewModelTitle = viewModel.getTitle();
                }
                if(viewModel != null) {
                    viewModelSubtitle = viewModel.getSubtitle();
                }
            }

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
            TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitle);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The listener never changes, so only a full invalidate attaches it.
            this.rootLayout.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void onIndexSelected(int index) {
            PairItem viewModel = this.viewModel;
            // The model is read at click time, and a click with no model is ignored.
            if (viewModel != null) {
                viewModel.notifyListener(3);
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
