/*
 * Item holding the display values for the legacy duration and heard-status cell; getLayoutRes
 * names the layout, and bind passes this object to the inflated binding.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;

import com.garlemex.uikit.cells.R;

public final class LegacyDurationHeardStatusCell extends BaseBindingItem {

    public Tuple action;
    public CharSequence title;
    public CharSequence subtitle;
    public CharSequence extra;
    public int startMargin;
    public int bottomMargin;
    public int topMargin;
    public DownloadStatus downloadStatus;
    public int color;
    public Condition2 theme;
    public CellBadge behavior;
    private String tag;

    /**
     * Requires a LegacyCellWithDurationHeardStatusViewBindingBase, or the cast throws; this item's
     * layout resolves to case 9 in CellBinderMapper.
     */
    @Override
    public final void bind(ViewDataBinding binding) {
        ((LegacyCellWithDurationHeardStatusViewBindingBase) binding).setItem(this);
    }

    @Override
    public final String getIdentifier() {
        return this.tag;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.brick__legacy_cell_with_duration_heard_status;
    }
}
