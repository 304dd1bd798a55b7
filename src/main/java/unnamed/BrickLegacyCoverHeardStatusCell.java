/*
 * Item holding the display values for the legacy cover cell with heard status: getLayoutRes names
 * the layout, and bind passes this object to the inflated binding as its item.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;

import com.garlemex.uikit.cells.R;

public final class BrickLegacyCoverHeardStatusCell extends BaseBindingItem {

    public Tuple action;
    public StreamRequest badge;
    public CharSequence title;
    public CharSequence subtitle;
    public Badge extra;
    public int startMargin;
    public int bottomMargin;
    public int topMargin;
    public int endMargin;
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
    public int color;
    private String tag;

    /**
     * Requires a LegacyCellWithCoverHeardStatusViewBindingBase, or the cast throws;
     * CellBinderMapper resolves this layout as case 8, building
     * LegacyCellWithCoverHeardStatusViewBinding.
     */
    @Override
    public final void bind(ViewDataBinding binding) {
        ((LegacyCellWithCoverHeardStatusViewBindingBase) binding).setItem(this);
    }

    @Override
    public final String getIdentifier() {
        return this.tag;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.brick__legacy_cell_with_cover_heard_status;
    }
}
