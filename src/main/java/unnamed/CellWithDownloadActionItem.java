/*
 * Data holder for a cell with a download action, carrying a checked state and its change listener.
 * getLayoutRes names the layout, bind passes this object to that layout's binding as its cell
 * model, and getIdentifier returns the constructor key.
 */
package unnamed;

import android.widget.CompoundButton;

import androidx.databinding.ViewDataBinding;

import com.garlemex.uikit.cells.R;

public final class CellWithDownloadActionItem extends BaseBindingItem {

    public StreamRequest picture;
    public CharSequence title;
    public Tuple action;
    public CharSequence subtitle;
    public Badge labelStyle;
    public int count;
    public Condition2 status;
    public boolean checked;
    public CompoundButton.OnCheckedChangeListener checkedChangeListener;

    private String key;

    public CellWithDownloadActionItem(String key) {
        this.key = key;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.brick__cell_with_download_action;
    }

    /**
     * Throws ClassCastException if given a binding of another layout.
     */
    @Override
    public void bind(ViewDataBinding binding) {
        ((BrickCellWithDownloadActionBindingBase) binding).setCellModel(this);
    }

    /**
     * Returns the key given to the constructor, null if null was passed.
     */
    @Override
    public String getIdentifier() {
        return key;
    }
}
