/*
 * Brick for the download filter and sort bar: it carries a filter callback and sort options,
 * inflates brick__download_filter_sort_bar and binds itself as the view model.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;

import com.garlemex.uikit.bricks.R;

public final class DownloadFilterSortBrick
extends AbstractDownloadBrick {
    public IntCallback filter;
    public SortOptions sortSpinner;

    @Override
    public final void bind(ViewDataBinding binding) {
        ((ToggleSpinnerBaseBinding)binding).setViewModel(this);
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.brick__download_filter_sort_bar;
    }
}
