/*
 * Click listener that carries a callback and a numeric id chosen by its creator.
 * CellWithCoverBinding creates one with id 1 for the card and one with id 2 for the play button.
 */
package unnamed;

import android.view.View;

public final class ClickHandler implements View.OnClickListener {
    final ClickCallback callback;
    /**
     * Set once at construction so that handlers sharing one callback can be told apart.
     */
    final int clickId;

    public ClickHandler(ClickCallback cboxClickCallback, int cboxClickId) {
        callback = cboxClickCallback;
        clickId = cboxClickId;
    }

    @Override
    public final void onClick(View paramView) {
    }

    public interface ClickCallback {
    }
}
