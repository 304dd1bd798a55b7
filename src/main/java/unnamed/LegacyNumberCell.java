/*
 * Item holding the display values for the legacy number cell: bind keeps the given binding and
 * sets this object as its item, and getLayoutRes names brick__legacy_cell_with_number.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;

import com.garlemex.uikit.cells.R;

public final class LegacyNumberCell extends BaseBindingItem {

    public Tuple action;
    public CharSequence title;
    public CharSequence subtitle;
    public Badge rating;
    public int startMargin;
    public int bottomMargin;
    public int topMargin;
    public boolean isEnabled;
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
     * The binding from the latest bind call; a later bind replaces it.
     */
    private LegacyCellBindingBase binding;

    @Override
    public final void bind(ViewDataBinding binding) {
        // Casting first means a wrong binding type throws before the item is set on anything.
        this.binding = (LegacyCellBindingBase) binding;
        this.binding.setItem(this);
    }

    @Override
    public final String getIdentifier() {
        return this.tag;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.brick__legacy_cell_with_number;
    }
}
