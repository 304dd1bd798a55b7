/*
 * Describes the loading-indicator row. It binds nothing and returns one fixed identifier for every
 * instance.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;

import com.garlemex.radio.R;

public final class LoadingBrick extends BaseBindingItem<ViewDataBinding, LoadingBrick> {
    @Override
    public void bind(ViewDataBinding binding) {
        // the loading layout has nothing to bind
    }

    @Override
    public int getLayoutRes() {
        return R.layout.brick_loading;
    }

    @Override
    public String getIdentifier() {
        // Because this id is constant, every LoadingBrick reports the same identity.
        return "ID_LOADING_BRICK";
    }
}
