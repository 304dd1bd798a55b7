/*
 * Item holding the display values for the legacy cover cell: getLayoutRes names the layout to
 * inflate, and bind hands this object to the inflated binding as its item.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;

import com.garlemex.uikit.cells.R;

public final class BrickLegacyCoverCell extends BaseBindingItem {

    public Tuple action;
    public StreamRequest badge;
    public CharSequence title;
    public CharSequence subtitle;
    public Badge extra;
    public int startMargin;
    public int bottomMargin;
    public int topMargin;
    public boolean isEnabled;
    public boolean isLoading;
    public boolean isChecked;
    public int maxLines;
    public boolean isSelected;
    public DownloadStatus downloadStatus;
    public int position;
    public Condition2 theme;
    public Marker accessory;
    public CellBadge behavior;
    public int count;
    public int color;
    private String tag;

    /**
     * The binding must be an ItemCellBindingBase, or the cast throws ClassCastException;
     * CellBinderMapper builds LegacyCellWithCoverViewBinding for this item's layout,
     * brick__legacy_cell_with_cover (case 7).
     */
    @Override
    public final void bind(ViewDataBinding binding) {
        ((ItemCellBindingBase) binding).setItem(this);
    }

    @Override
    public final String getIdentifier() {
        return this.tag;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.brick__legacy_cell_with_cover;
    }
}
