package unnamed;

import android.content.DialogInterface;

/**
 * Positive handler with an extra callback. Order: listener with dialogId, then callback with the
 * owner's tag, then dismiss.
 */
public final class PositiveClickListener implements DialogInterface.OnClickListener {
    final dxv callback;

    public PositiveClickListener(CustomDialogBuilder owner, dxv callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface it, int which) {
        MaterialDialogBuilder.DialogCallbacks listener = owner.listener;

        if (listener != null) {
            listener.onPositive(owner.dialogId);
        }

        // Called unconditionally, so callback must not be null.
        this.callback.a(owner.tag);
        c dialog = owner.dialog;

        if (dialog != null) {
            dialog.dismiss();
        }
    }

    final CustomDialogBuilder owner;
}
