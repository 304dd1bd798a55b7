/*
 * Describes a divider row with a caller-supplied identity and nothing to bind into
 * brick_separator.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;

import com.garlemex.radio.R;

/**
 * Separator Brick
 */
public final class SeparatorBrick extends BaseBindingItem<ViewDataBinding, SeparatorBrick> {
    private final String id;

    @Override
    public String getIdentifier() {
        return this.id;
    }

    @Override
    public void bind(ViewDataBinding binding) {
        // the separator layout has nothing to bind
    }

    @Override
    public int getLayoutRes() {
        return R.layout.brick_separator;
    }

    public SeparatorBrick(String id) {
        // The id is the only state, so two separators in one list can be told apart only by
        // passing different ids.
        this.id = id;
    }
}
