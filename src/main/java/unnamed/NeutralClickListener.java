/*
 * Handles a dialog's neutral button: it reports the owning builder's dialog id to its listener
 * through onNeutral, then dismisses the builder's dialog if build() has created one.
 */
package unnamed;

import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;

public final class NeutralClickListener implements DialogInterface.OnClickListener {

    public NeutralClickListener(MaterialDialogBuilder owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface it, int which) {
        MaterialDialogBuilder.DialogCallbacks listener = owner.listener;

        if (listener != null) {
            listener.onNeutral(owner.dialogId);
        }

        AlertDialog dialog = owner.dialog;

        if (dialog != null) {
            dialog.dismiss();
        }

    }

    final MaterialDialogBuilder owner;
}
