package unnamed;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class BindingViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {

    public final T binding;

    /**
     * binding.c goes to the superclass constructor; the binding stays available for later bind
     * calls.
     */
    public BindingViewHolder(T binding) {
        super(binding.getRoot());
        this.binding = binding;

    }


    /**
     * Called when the holder is recycled: the binding stops observing the model it was bound to,
     * until the next bind registers the new one.
     */
    public final void reset() {
        binding.unbind();
    }
}
