/*
 * Describes the list item shown in place of stations. It binds itself to the brick_empty_station
 * layout and exposes an EmptyStationListener that the layout can call for its one action.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;

import com.garlemex.radio.R;

/**
 * Empty station brick
 */
public final class EmptyStationBrick extends BaseBindingItem<ViewDataBinding, EmptyStationBrick> {
    private final String id;
    public final EmptyStationBrick.EmptyStationListener listener;

    @Override
    public String getIdentifier() {
        return this.id;
    }

    @Override
    public void bind(ViewDataBinding binding) {
        // Data binding ignores a variable id that the layout does not declare, and setVariable
        // returns false in that case.
        binding.setVariable(68, this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.brick_empty_station;
    }

    public EmptyStationBrick(String id, EmptyStationBrick.EmptyStationListener listener) {
        this.id = id;
        this.listener = listener;
    }

    public interface EmptyStationListener {
        void onAction();
    }
}
