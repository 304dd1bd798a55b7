/*
 * Data holder for a cell showing duration and heard status. getLayoutRes gives the layout to
 * inflate, bind passes this object to that layout's binding as its cell model, and getIdentifier
 * returns the key passed to the constructor.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;

import com.garlemex.uikit.cells.R;

public final class CellWithDurationHeardStatusItem extends BaseBindingItem {

    public CharSequence title;
    public Tuple action;
    public DownloadStatus kind;
    public CharSequence subtitle;
    public int duration;
    public Badge labelStyle;
    public int count;
    public int number;
    public Condition2 status;
    public int position;
    public CharSequence description;
    public CellBadge badge;

    private String key;

    public CellWithDurationHeardStatusItem(String key) {
        this.key = key;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.brick__cell_with_duration_heard_status;
    }

    /**
     * Throws ClassCastException if given a binding of another layout.
     */
    @Override
    public void bind(ViewDataBinding binding) {
        ((CellBindingBase) binding).setCellModel(this);
    }

    /**
     * Returns the constructor key unchanged, null if null was passed.
     */
    @Override
    public String getIdentifier() {
        return key;
    }
}
