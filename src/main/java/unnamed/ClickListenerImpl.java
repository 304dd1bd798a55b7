/*
 * Click listener that keeps its owner and the index given by the binding that creates it; onClick
 * does nothing with the click.
 */
package unnamed;

import android.view.View;

public final class ClickListenerImpl
implements View.OnClickListener {
    final Listener owner;
    final int index;

    public ClickListenerImpl(Listener owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
    }

    public static interface Listener {
    }

}
