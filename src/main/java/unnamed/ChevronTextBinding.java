/*
 * Binding that shows a string in a text view next to a chevron and makes the container clickable.
 * setVariable records the text or view model with a dirty bit and requests a rebind.
 * executeBindings snapshots and clears the bits and sets the text when its bit or the full bit is
 * set. It attaches the click listener only on a full invalidation.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garlemex.uikit.bricks.R;

public final class ChevronTextBinding extends ChevronTextBaseBinding implements ClickListenerImpl.Listener {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The chevron has an id, so it lands in slot 2; the tagged container and text view take
        // slots 0 and 1.
        ChevronTextBinding.sViewsWithIds.put(R.id.masthead_content_summary_button_chevron, 2);
    }

    /**
     * Bits are 1 for the view model, 2 for the text and 4 for a full invalidation.
     */
    private long dirtyFlags;

    private final ConstraintLayout container;
    private final View.OnClickListener clickListener;

    public ChevronTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ChevronTextBinding(DataBindingComponent bindingComponent, View root,
            Object[] results) {
        super(
                bindingComponent,
                root,
                (AppCompatTextView) results[1],
                (AppCompatImageView) results[2]);
        this.dirtyFlags = -1L;


        this.textView.setTag(null);


        // The container is kept here rather than in the base class, as the view that receives
        // clicks.
        this.container = (ConstraintLayout) results[0];
        this.container.setTag(null);

        this.setRootTag(root);
        this.clickListener = new ClickListenerImpl(this, 1);

        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 satisfies both masks in executeBindings, so every view is rebound.
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            this.viewModel = (BrickViewModel) variable;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            this.notifyPropertyChanged(BR.viewModel);
            super.requestRebind();
        } else {
            // Any id other than view model or text is rejected with false.
            if (BR.text != variableId) {
                return false;
            }
            this.text = (String) variable;
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }

            this.notifyPropertyChanged(BR.text);
            super.requestRebind();
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Clearing under the lock keeps bits set by a concurrent setVariable for the next
            // pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String text = this.text;

        // 6 is the text bit 2 or the full bit 4; the view-model bit 1 alone skips this.
        if ((dirtyFlags & 6L) != 0L) {

            TextViewBindingAdapter.setText(this.textView, text);
        }
        if ((dirtyFlags & 4L) != 0L) {

            this.container.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final boolean onFieldChange(int sourceId, Object object, int localFieldId) {
        return false;
    }

}
