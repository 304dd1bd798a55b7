package unnamed;

import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.adapters.AdapterViewBindingAdapter;

/**
 * Item-selection callback tied to its owner. Its index is always 1.
 */
public final class ItemSelectedListenerImpl
implements AdapterViewBindingAdapter.OnItemSelected {
    final Listener owner;
    final int index;

    public ItemSelectedListenerImpl(Listener owner) {
        this.owner = owner;
        this.index = 1;
    }

    /**
     * Like ClickListenerImpl's click: the owners (DownloadFilterSortBarBindingImpl) declare no
     * selection callback, so there is nothing to pass the selection to.
     */
    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    }

    public static interface Listener {
    }

}
