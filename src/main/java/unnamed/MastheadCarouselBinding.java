/*
 * Binds a BaseItem view model and an animator listener to the carousel masthead views. setVariable
 * stores a variable, sets its dirty bit and requests a rebind; executeBindings later takes and
 * clears the bits under the lock and updates only the views that depend on them. Bit 0x1 marks the
 * animator listener, 0x2 the view model, and 0x4, set by invalidateAll, forces a full rebind.
 * Clicks on the text layout go to an IndexClickListener built with this binding as its callback,
 * and onIndexSelected then notifies the view model.
 */
package unnamed;

import android.animation.Animator;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.garlemex.uikit.widgets.layouts.ItemTextLayout;
import com.garlemex.uikit.widgets.pageindicator.DotsPageIndicator;
import com.garlemex.uikit.widgets.views.RtlViewPager;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class MastheadCarouselBinding extends MastheadCarouselBaseBinding  implements IndexClickListener.IndexCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final View.OnClickListener clickListener;

    public MastheadCarouselBinding(DataBindingComponent bindingComponent, View[] sources) {
        // mapBindings collects six views from the source views into the array the private
        // constructor unpacks by index.
        this(bindingComponent, sources, mapBindings(bindingComponent, sources, 6, sIncludes, sViewsWithIds));
    }
    private MastheadCarouselBinding(DataBindingComponent bindingComponent, View[] sources, Object[] bindings) {
        // sources[0] is the root; index 0 is the overlay, 1 the pager, 2 the indicator, 3 the
        // divider, 4 the title and 5 the text layout.
        super(bindingComponent, sources[0]
            , (View) bindings[0]
            , (RtlViewPager) bindings[1]
            , (DotsPageIndicator) bindings[2]
            , (ItemTextLayout) bindings[5]
            , (TextView) bindings[4]
            , (View) bindings[3]
        );
        // Clears the tags that mapBindings used to find each view.
        this.overlay.setTag(null);
        this.pager.setTag(null);
        this.pageIndicator.setTag(null);
        // The indicator is attached to the pager once here, since neither changes afterwards.
        this.pageIndicator.setViewPager(this.pager);
        this.textLayout.setTag(null);
        this.titleText.setTag(null);
        this.divider.setTag(null);
        this.setRootTag(sources);
        // This binding is passed as the callback, so its onIndexSelected receives the clicks.
        this.clickListener = new IndexClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces every bit with 0x4, which is inside both the 0x6 and 0x7 masks, so
                // every view is rebound on the next pass.
                mDirtyFlags = 0x4L;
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
        // Returns false for unknown ids so the caller can tell that this layout has no such
        // variable.
        if (DataBindingIds.animatorListener == variableId) {

            this.animatorListener =  (Animator.AnimatorListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(DataBindingIds.animatorListener);
            super.requestRebind();
        }
        else if (DataBindingIds.viewModel == variableId) {

            this.viewModel =  (BaseItem) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(DataBindingIds.viewModel);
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
            // The bits are copied and cleared inside the lock, so a setVariable arriving during
            // binding marks a fresh rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CharSequence viewModelName = null;
        boolean viewModelIsSubscribed = false;
        CharSequence viewModelSubtitle = null;
        int textLayoutVisibility = 0;
        BaseItem viewModel = this.viewModel;
        boolean viewModelSubtitleNotNull = false;
        boolean viewModelNameNotNull = false;
        Animator.AnimatorListener animatorListener = this.animatorListener;
        int titleTextVisibility = 0;
        Boolean viewModelIsSubscribedJavaLangBoolean = null;

            if ((dirtyFlags & 0x7L) != 0) {

                    // Values from the view model are recomputed only when the model changed or
                    // everything was invalidated; a null model leaves the texts null and the
                    // pinned flag false.
                    if ((dirtyFlags & 0x6L) != 0) {
                        if(viewModel != null) {
                            viewModelSubtitle = viewModel.getSubtitle();
                            viewModelName = viewModel.getTitle();
                            viewModelIsSubscribedJavaLangBoolean = viewModel.isPinned();
                        }
                        viewModelSubtitleNotNull = (viewModelSubtitle) != (null);
                        viewModelNameNotNull = (viewModelName) != (null);
                        // safeUnbox turns a null Boolean into false.
                        viewModelIsSubscribed = ViewDataBinding.safeUnbox(viewModelIsSubscribedJavaLangBoolean);
                        if((dirtyFlags & 0x6L) != 0) {
                            if(viewModelSubtitleNotNull) {
                                dirtyFlags |= 0x10L;
                            }
                            else {
                                dirtyFlags |= 0x8L;
                            }
                        }
                        if((dirtyFlags & 0x6L) != 0) {
                            if(viewModelNameNotNull) {
                                dirtyFlags |= 0x40L;
                            }
                            else {
                                dirtyFlags |= 0x20L;
                            }
                        }
                    // Each text view is shown only when its text is non-null; a null subtitle
                    // hides the text layout with GONE.
                    textLayoutVisibility = ((viewModelSubtitleNotNull) ? (View.VISIBLE) : (View.GONE));
                    titleTextVisibility = ((viewModelNameNotNull) ? (View.VISIBLE) : (View.GONE));
                    }
            }

        if ((dirtyFlags & 0x4L) != 0) {
            // The click listener never changes, so it is set only on a full invalidate.
            this.textLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.textLayout.setVisibility(textLayoutVisibility);
            ItemTextLayout.bindText(this.textLayout, viewModelSubtitle);
            ItemTextLayout.bindUnseen(this.textLayout, viewModelIsSubscribed);
            TextViewBindingAdapter.setText(this.titleText, viewModelName);
            this.titleText.setVisibility(titleTextVisibility);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The divider depends on both variables, so it is rebound when either changes.
            MastheadLayout.bindTitle(this.divider, viewModel, animatorListener);
        }
    }

    @Override
    public final void onIndexSelected(int index) {
            // The view model is read at click time, and a click with no model does nothing.
            BaseItem viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.onDataChanged(4, viewModel.getUri(), null);
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
