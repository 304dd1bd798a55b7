/*
 * Data holder for a cell with heard status. getLayoutRes names the layout, bind passes this object
 * to the binding through setItem rather than setCellModel, and getIdentifier returns the key given
 * to the constructor.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;

import com.garlemex.uikit.cells.R;

public final class CellWithHeardStatusItem extends BaseBindingItem {

    public CharSequence title;
    public Tuple action;
    public DownloadStatus kind;
    public CharSequence subtitle;
    public Badge labelStyle;
    public int position;
    public int count;
    public boolean heard;
    public int duration;
    public int rank;
    public int sortIndex;
    public Marker image;
    public Condition2 status;
    public CellBadge badge;

    private String key;

    public CellWithHeardStatusItem(String key) {
        this.key = key;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.brick__cell_with_heard_status;
    }

    /**
     * The binding must be a HeardStatusCellBindingBase, or the cast throws ClassCastException.
     */
    @Override
    public void bind(ViewDataBinding binding) {
        ((HeardStatusCellBindingBase) binding).setItem(this);
    }

    /**
     * Returns the constructor key, null if null was passed.
     */
    @Override
    public String getIdentifier() {
        return key;
    }
}
