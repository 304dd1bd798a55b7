/*
 * Handles a custom dialog's positive button: it notifies the owner's listener with the dialog id,
 * passes the owner's tag to the callback, then dismisses the dialog if it has been built.
 */
package unnamed;

import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;
import kotlin.jvm.functions.Function1;

public final class PositiveClickListener implements DialogInterface.OnClickListener {
    final Function1 callback;

    public PositiveClickListener(CustomDialogBuilder owner, Function1 callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface it, int which) {
        MaterialDialogBuilder.DialogCallbacks listener = owner.listener;

        if (listener != null) {
            listener.onPositive(owner.dialogId);
        }

        // Runs after the listener and before dismissal, even when no listener is set.
        this.callback.invoke(owner.tag);
        AlertDialog dialog = owner.dialog;

        if (dialog != null) {
            dialog.dismiss();
        }
    }

    final CustomDialogBuilder owner;
}
