/*
 * Binds a fixed index to an IndexCallback, so a click on any view using this listener reports that
 * index to the callback.
 */
package unnamed;

import android.view.View;

public final class IndexClickListener implements View.OnClickListener {
    final IndexCallback callback;
    final int index;

    public IndexClickListener(IndexCallback callback, int index) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        this.callback.onIndexSelected(this.index);
    }

    public interface IndexCallback {
        void onIndexSelected(int index);
    }
}
