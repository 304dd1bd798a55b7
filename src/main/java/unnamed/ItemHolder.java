/*
 * Holds data binding components keyed by int, starting empty; the map is public and replaceable.
 */
package unnamed;
import androidx.collection.SparseArrayCompat;
import androidx.databinding.DataBindingComponent;

public final class ItemHolder {

    public SparseArrayCompat<DataBindingComponent> items;


    public ItemHolder() {
        this.items = new SparseArrayCompat();
    }
}
