/*
 * Describes a genre row that hands itself to a BaseArrowBinding as its model. It extends the raw
 * BaseBindingItem type.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;

import com.garlemex.radio.R;

/**
 * Genre Brick
 */
public final class GenreBrick extends BaseBindingItem {
    private String id;
    /**
     * position is never set by the constructor, so it stays 0 until a caller assigns it.
     */
    public int position;

    public GenreBrick(String id) {
        this.id = id;
    }

    @Override
    public String getIdentifier() { return this.id; }

    @Override
    public void bind(ViewDataBinding binding) {
        // This cast requires that brick_genre generates a BaseArrowBinding; any other binding
        // class throws ClassCastException here.
        BaseArrowBinding genreBinding = ((BaseArrowBinding)binding);
        genreBinding.setModel(this);
    }

    @Override
    public int getLayoutRes() { return R.layout.brick_genre; }
}
