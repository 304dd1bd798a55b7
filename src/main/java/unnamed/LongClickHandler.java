/*
 * Long-click listener that forwards every long press to its callback's handleLongClick and returns
 * that result, which tells Android whether the event was consumed.
 */
package unnamed;

import android.view.View;

public final class LongClickHandler implements View.OnLongClickListener {
    final LongClickCallback callback;
    final int longClickId;

    public LongClickHandler(LongClickCallback cbx) {
        this.callback = cbx;
        // Every instance gets the same id, 2, whatever callback is passed.
        this.longClickId = 2;
    }

    @Override
    public final boolean onLongClick(View view) {
        // The constructor does not check the callback, so a null callback throws
        // NullPointerException here on the first long press.
        return this.callback.handleLongClick();
    }

    public interface LongClickCallback {
        boolean handleLongClick();
    }
}
