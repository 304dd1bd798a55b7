/*
 * Concrete binding for the action row. setVariable stores a title, subtitle, content description,
 * count or view model, marks a bit in dirtyFlags and asks for a rebind. executeBindings then takes
 * and clears those bits under the lock and updates only the views whose bits are set. It hides the
 * title or subtitle view when that text is null. A full invalidation, run by the constructor and
 * by any later invalidateAll, is the only pass that attaches the click listener.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garlemex.uikit.bricks.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ActionRowBinding extends ActionRowBaseBinding implements ClickListenerImpl.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The arrow view has an id, so mapBindings puts it in slot 4, which the constructor casts
        // to the icon; slots 0 to 3 are the tagged container, clickable root, title and subtitle.
        ActionRowBinding.sViewsWithIds.put(com.garlemex.uikit.bricks.R.id.view_all_arrow, 4);
    }

    /**
     * Bits are 1 for the view model, 2 for the content description, 4 for the subtitle, 8 for the
     * title and 0x20 for a full invalidation; executeBindings also sets 0x40 to 0x200 on its local
     * copy to record whether title and subtitle were null.
     */
    private long dirtyFlags;
    private final View.OnClickListener clickListener;
    public ActionRowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActionRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatImageView) bindings[4], ((ConstraintLayout) (bindings[0])), ((ConstraintLayout) (bindings[1])), (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3]);

        this.dirtyFlags = -1L;


        this.container.setTag(null);
        this.clickableRoot.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);


        this.setRootTag(root);
        this.clickListener = new ClickListenerImpl(this, 1);

        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x20 is part of every mask in executeBindings, so a full invalidation rewrites every
            // view and reattaches the click listener.
            this.dirtyFlags = 32L;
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
                // No mask in executeBindings checks the view-model bit, so a new view model alone
                // changes no view.
                this.dirtyFlags |= 1L;
            }

            this.notifyPropertyChanged(BR.viewModel);
            super.requestRebind();
        } else if (BR.contentDescription == variableId) {
            this.text = (String) variable;
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }

            this.notifyPropertyChanged(BR.contentDescription);
            super.requestRebind();
        } else if (BR.subtitle == variableId) {
            this.subtitle = (CharSequence) variable;
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }

            this.notifyPropertyChanged(BR.subtitle);
            super.requestRebind();
        } else if (BR.title == variableId) {
            this.title = (CharSequence) variable;
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }

            this.notifyPropertyChanged(BR.title);
            super.requestRebind();
        } else {
            // Unknown ids return false; count is stored with no dirty bit and no rebind request,
            // so it never changes a view by itself.
            if (BR.count != variableId) {
                return false;
            }
            this.count = (Integer) variable;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a setVariable call made during this pass
            // sets bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String text = this.text;

        CharSequence subtitle = this.subtitle;

        CharSequence title = this.title;

        int subtitleVisibility = 0;

        int titleVisibility = 0;

        boolean subtitleNotNull;

        boolean titleNotNull;


        // 0x24 is the subtitle bit 4 or the full bit 0x20; for example, a null subtitle gives GONE
        // and a non-null one gives VISIBLE.
        if ((dirtyFlags & 0x24L) != 0L) {

            subtitleNotNull = subtitle != null;
            if ((dirtyFlags & 0x24L) != 0L) {
                if (subtitleNotNull) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }


            // The subtitle is only shown when there is one
            subtitleVisibility = subtitleNotNull ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x28L) != 0L) {

            titleNotNull = title != null;
            if ((dirtyFlags & 0x28L) != 0L) {
                if (titleNotNull) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }


            // The title is only shown when there is one
            titleVisibility = titleNotNull ? View.VISIBLE : View.GONE;
        }

        // 0x22 covers the content-description bit 2 or a full invalidation.
        if ((dirtyFlags & 0x22L) != 0L) {

            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.clickableRoot.setContentDescription(text);
            }
        }

        // Only a full invalidation reaches this, so the listener is set by the constructor's pass
        // and after any later invalidateAll.
        if ((dirtyFlags & 0x20L) != 0L) {

            this.clickableRoot.setOnClickListener(this.clickListener);
        }

        if ((dirtyFlags & 0x28L) != 0L) {

            TextViewBindingAdapter.setText(this.titleView, title);

            this.titleView.setVisibility(titleVisibility);
        }

        if ((dirtyFlags & 0x24L) != 0L) {

            TextViewBindingAdapter.setText(this.subtitleView, subtitle);

            this.subtitleView.setVisibility(subtitleVisibility);
        }
    }

    @Override
    public final boolean onFieldChange(int sourceId, Object object, int localFieldId) {
        // No observable fields are tracked, so no field change ever asks for a rebind.
        return false;
    }

}
