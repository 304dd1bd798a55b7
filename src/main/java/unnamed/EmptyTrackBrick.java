/*
 * Describes the list item shown in place of tracks. It binds itself to the brick_empty_track
 * layout and exposes its listener's onAction2 callback to that layout.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;

import com.garlemex.radio.R;

/**
 * Empty track brick
 */
public final class EmptyTrackBrick extends BaseBindingItem<ViewDataBinding, EmptyTrackBrick> {
    private final String id;
    public final EmptyTrackBrick.EmptyTrackListener listener;

    @Override
    public String getIdentifier() {
        return this.id;
    }

    @Override
    public void bind(ViewDataBinding binding) {
        // Id 80 must match the variable declared in brick_empty_track, or nothing gets bound.
        binding.setVariable(80, this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.brick_empty_track;
    }

    public EmptyTrackBrick(String id, EmptyTrackBrick.EmptyTrackListener listener) {
        this.id = id;
        this.listener = listener;
    }

    public interface EmptyTrackListener {
        void onAction2();
    }
}
