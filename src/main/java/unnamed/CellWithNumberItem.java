/*
 * Data holder for a numbered cell. getLayoutRes names the layout, bind passes this object to the
 * binding through setItem and keeps a reference to that binding, and getIdentifier returns the key
 * given to the constructor.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;

import com.garlemex.uikit.cells.R;

public final class CellWithNumberItem extends BaseBindingItem {

    public CharSequence title;
    public Tuple action;
    public DownloadStatus kind;
    public CharSequence subtitle;
    public Badge labelStyle;
    public int position;
    public int count;
    public int duration;
    public int rank;
    public int sortIndex;
    public Marker image;
    public Condition2 status;
    public CellBadge badge;
    public boolean heard;
    public boolean selected;
    public CharSequence description;

    private String key;

    public CellWithNumberItem(String key) {
        this.key = key;
    }

    /**
     * Holds the binding from the latest bind call; each bind replaces it. It is null until the
     * first bind.
     */
    private NumberCellBindingBase boundBinding;

    @Override
    public int getLayoutRes() {
        return R.layout.brick__cell_with_number;
    }

    /**
     * The cast runs before the field is set, so a wrong binding type throws ClassCastException and
     * keeps the previous reference.
     */
    @Override
    public void bind(ViewDataBinding binding) {
        boundBinding = (NumberCellBindingBase) binding;
        boundBinding.setItem(this);
    }

    @Override
    public String getIdentifier() {
        return key;
    }
}
