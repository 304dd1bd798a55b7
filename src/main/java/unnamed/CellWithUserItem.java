/*
 * Data holder for a cell showing a user. getLayoutRes names the layout, bind passes this object to
 * that layout's binding through setItem, and getIdentifier returns the constructor key.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;

import com.garlemex.uikit.cells.R;

public final class CellWithUserItem extends BaseBindingItem {

    public Marker image;
    public int position;
    public int count;
    public StreamRequest picture;
    public boolean heard;
    public CharSequence title;
    public Tuple action;
    public CharSequence subtitle;
    public Condition2 status;
    public boolean selected;
    public int rank;
    public CellBadge badge;

    private String key;

    public CellWithUserItem(String key) {
        this.key = key;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.brick__cell_with_user;
    }

    /**
     * Throws ClassCastException if given a binding of another layout.
     */
    @Override
    public void bind(ViewDataBinding binding) {
        ((UserCellBindingBase) binding).setItem(this);
    }

    @Override
    public String getIdentifier() {
        return key;
    }
}
