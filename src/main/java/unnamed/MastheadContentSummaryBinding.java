package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.garlemex.uikit.widgets.R;

/**
 * Binds the title and subtitle of a PairItem and forwards a tap on the whole row to it. Bit 0x1 is
 * the view model and 0x2 a full rebind.
 */
public final class MastheadContentSummaryBinding extends MastheadContentSummaryBaseBinding  implements IndexClickListener.IndexCallback {

    private static final ViewDataBinding.b sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.masthead_content_summary_button_chevron, 3);
        sViewsWithIds.put(R.id.masthead_content_summary_horizontalguideline, 4);
    }
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener clickListener;

    public MastheadContentSummaryBinding(iv bindingComponent, View root) {
        this(bindingComponent, root, a(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MastheadContentSummaryBinding(iv bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: the subtitle is slot 1 and the title slot 2.
        // Each cast must stay matched to its index.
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
        this.a(root);
        this.clickListener = new IndexClickListener(this, 1);
        c();
    }

    @Override
    public final void c() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        f();
    }

    @Override
    public final boolean d() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean a(int variableId, Object variable)  {
        boolean variableSet = true;
        if (DataBindingIds.model == variableId) {

            this.viewModel =  (PairItem) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            a(DataBindingIds.model);
            super.f();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void b() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CharSequence viewModelTitle = null;
        CharSequence viewModelSubtitle = null;
        PairItem viewModel = this.viewModel;

            if ((dirtyFlags & 0x3L) != 0) {
                if(viewModel != null) {
                    viewModelTitle = viewModel.getTitle();
                }
                if(viewModel != null) {
                    viewModelSubtitle = viewModel.getSubtitle();
                }
            }

        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setText(this.titleText, viewModelTitle);
            BindingAdapters.setText(this.subtitleText, viewModelSubtitle);
        }
        // The click listener is set only on a full rebind, which in practice means the one from
        // the constructor. It reads this.viewModel at tap time, so a later view model needs no
        // rebinding.
        if ((dirtyFlags & 0x2L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void onIndexSelected(int index) {
            PairItem viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.onClick(3);
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public final boolean a(int localFieldId, int fieldId) {
        return false;
    }
}
