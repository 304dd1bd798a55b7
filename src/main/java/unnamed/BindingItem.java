/*
 * One list row: its layout resource and identifier set its identity when diffing, and bind fills
 * the binding.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;

public interface BindingItem<Binding extends ViewDataBinding, B extends BindingItem<Binding, B>> {

    int getLayoutRes();

    String getIdentifier();

    void bind(Binding itemViewBinding);
}
