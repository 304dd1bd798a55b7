package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class UserCellBindingBase extends ViewDataBinding {

    public final CellWithUserBinding content;
    protected CellWithUserItem item;

    protected UserCellBindingBase(iv bindingComponent, View root, CellWithUserBinding content) {
        // The 2 matches the local field ids 0 and 1 dispatched in UserCellBinding.a(int, int).
        super(bindingComponent, root, 2);
        // content is final and set before it is registered.
        this.content = content;
        // registers the included layout's binding
        b(this.content);
    }

    public abstract void setItem(CellWithUserItem Item);
}
