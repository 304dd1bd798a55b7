/*
 * Forwards a compound button's checked-state changes to a simple boolean callback and drops the
 * button reference.
 */
package unnamed;

import android.widget.CompoundButton;

public final class CheckedChangeForwarder implements CompoundButton.OnCheckedChangeListener {

    public interface BooleanCheckCallback {
        void onChecked(boolean isChecked);
    }

    final BooleanCheckCallback listener;
    final int id;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Only the new state is passed on, so one callback shared by several buttons cannot tell
        // them apart.
        this.listener.onChecked(isChecked);
    }

    public CheckedChangeForwarder(BooleanCheckCallback listener) {
        this.listener = listener;
        this.id = 1;
    }
}
