/*
 * Item holding the display values for the legacy number-and-arrow cell: bind stores the given
 * binding and passes this object to it as its item, and getLayoutRes names the layout to inflate.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;

import com.garlemex.uikit.cells.R;

public final class LegacyNumberAndArrowCell extends BaseBindingItem {

    public Tuple action;
    public CharSequence title;
    public CharSequence subtitle;
    public CharSequence extra;
    public int count;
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
    public int color;
    private String tag;
    /**
     * Holds the binding from the most recent bind call; each call replaces it.
     */
    private LegacyCellWithNumberAndArrowViewBindingBase binding;

    @Override
    public final void bind(ViewDataBinding binding) {
        // Any other binding type fails this cast with ClassCastException, before the field or the
        // item changes.
        this.binding = (LegacyCellWithNumberAndArrowViewBindingBase) binding;
        this.binding.setItem(this);
    }

    @Override
    public final String getIdentifier() {
        return this.tag;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.brick__legacy_cell_with_number_and_arrow;
    }
}
