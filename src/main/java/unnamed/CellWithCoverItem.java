/*
 * Data holder for a cell with cover. Callers fill the public fields. getLayoutRes names the layout
 * to inflate, bind hands this object to that layout's binding as its cell model, and getIdentifier
 * returns the key given to the constructor.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;

import com.garlemex.uikit.cells.R;

public final class CellWithCoverItem extends BaseBindingItem {

    public int coverColor;
    public StreamRequest picture;
    public CharSequence title;
    public Tuple action;
    public DownloadStatus kind;
    public boolean downloaded;
    public CharSequence subtitle;
    public Badge labelStyle;
    public int count;
    public int duration;
    public int rank;
    public int sortIndex;
    public Marker image;
    public Condition2 status;
    public CellBadge badge;
    public int position;
    public boolean heard;
    public boolean enabled;
    public boolean selected;

    private String key;

    public CellWithCoverItem(String key) {
        this.key = key;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.brick__cell_with_cover;
    }

    /**
     * The binding must come from the cell-with-cover layout; any other binding throws
     * ClassCastException at the cast.
     */
    @Override
    public void bind(ViewDataBinding binding) {
        ((CellWithCoverBindingBase) binding).setCellModel(this);
    }

    /**
     * Returns the constructor key unchanged, null if null was passed.
     */
    @Override
    public String getIdentifier() {
        return key;
    }
}
