package unnamed;

import android.database.Observable;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The listeners of a lego adapter: each hears of a data change and of each holder the adapter
 * gives up.
 */
public final class LegoObservable extends Observable<LegoAdapterCallbacks.Listener> {

    public final void notifyDataChanged() {
        synchronized (mObservers) {
            // Last registered first, so a listener may unregister itself while notified.
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onChanged();
            }
        }
    }

    public final void notifyHolder(RecyclerView.ViewHolder viewHolder) {
        synchronized (mObservers) {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onViewBound(viewHolder);
            }
        }
    }
}
