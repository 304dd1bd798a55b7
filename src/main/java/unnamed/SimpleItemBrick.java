/*
 * Describes a clickable list row with a position, an optional numeric badge and a listener. It
 * binds itself to brick_simple_item.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;

import com.garlemex.radio.R;

/**
 * SimpleItem brick
 */
public final class SimpleItemBrick extends BaseBindingItem<ViewDataBinding, SimpleItemBrick> {
    private final String id;
    public final int position;
    /**
     * badge is a nullable Integer; null keeps its absent state, which an int field would turn into
     * 0.
     */
    public final Integer badge;
    public final SimpleItemBrick.SimpleItemListener listener;

    @Override
    public String getIdentifier() {
        return this.id;
    }

    @Override
    public void bind(ViewDataBinding binding) {
        binding.setVariable(79, this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.brick_simple_item;
    }

    public SimpleItemBrick(String id, int position, Integer badge, SimpleItemBrick.SimpleItemListener listener) {
        this.id = id;
        this.position = position;
        this.badge = badge;
        this.listener = listener;
    }

    public interface SimpleItemListener {
        /**
         * The callback receives the row's id as a String rather than the brick itself.
         */
        void onItemClick(String id);
    }
}
