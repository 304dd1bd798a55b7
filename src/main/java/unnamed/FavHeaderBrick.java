/*
 * Describes the header row of the favourites list. It binds itself to brick_fav_header and exposes
 * a single header-action callback to that layout.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;

import com.garlemex.radio.R;

/**
 * FavHeader brick
 */
public final class FavHeaderBrick extends BaseBindingItem<ViewDataBinding, FavHeaderBrick> {
    private final String id;
    public final FavHeaderListener listener;

    @Override
    public String getIdentifier() {
        return this.id;
    }

    @Override
    public void bind(ViewDataBinding binding) {
        // Id 71 must match the variable declared in brick_fav_header for the binding to take
        // effect.
        binding.setVariable(71, this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.brick_fav_header;
    }

    public FavHeaderBrick(String id, FavHeaderListener listener) {
        this.id = id;
        this.listener = listener;
    }

    public interface FavHeaderListener {
        void onHeaderAction();
    }
}
