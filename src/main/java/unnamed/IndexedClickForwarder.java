/*
 * Click listener bound to a fixed position; each click is passed with that position and the
 * clicked view to a shared callback.
 */
package unnamed;

import android.view.View;

public final class IndexedClickForwarder implements View.OnClickListener {

    public interface IndexedClickCallback {
        void onItemClick(int position, View view);
    }

    final IndexedClickCallback listener;

    /**
     * Captured at creation, so it stays fixed even if items later move.
     */
    final int position;

    @Override
    public final void onClick(View view) {
        this.listener.onItemClick(this.position, view);
    }

    public IndexedClickForwarder(IndexedClickCallback listener, int position) {
        this.listener = listener;
        this.position = position;
    }
}
