/*
 * Contract for an adapter over bricks: listeners, data changes, binding by position and span
 * sizes. Listeners hear about changes and about each bound view holder.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public interface LegoAdapterCallbacks {


    void addListener(Listener ref);

    void removeListener(Listener ref);

    void notifyDataChanged();

    void clear();

    void bindViewHolder(ItemDecorInfo decoratedBinding, int position);

    int spanSizeFor(int position, int spanCount);

    interface Listener {
        void onChanged();

        void onViewBound(RecyclerView.ViewHolder viewHolder);
    }
}
