/*
 * Describes the row shown when no stations are found. It carries no data and binds itself to
 * brick_no_stations_found under one fixed identifier.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;

import com.garlemex.radio.R;

/**
 * No stations brick
 */
public final class NoStationsFoundBrick extends BaseBindingItem<ViewDataBinding, NoStationsFoundBrick> {
    @Override
    public String getIdentifier() { return "NoStationsFoundBrick"; }

    @Override
    public void bind(ViewDataBinding binding) {
        // The brick passes itself even though it holds no fields, so the layout can still
        // reference it.
        binding.setVariable(70, this);
    }

    @Override
    public int getLayoutRes() { return R.layout.brick_no_stations_found; }
}
