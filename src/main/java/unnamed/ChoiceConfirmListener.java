/*
 * Handles the confirm press of a choice dialog. With a selection, it reports a positive result and
 * hands the chosen item to the consumer; otherwise it reports a negative result. The dialog is
 * dismissed in both cases.
 */
package unnamed;

import android.content.DialogInterface;
import kotlin.jvm.functions.Function1;

public final class ChoiceConfirmListener implements DialogInterface.OnClickListener {

    final ChoiceDialog choiceDialog;
    final Function1 selectionConsumer;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // selectedIndex stays -1 until ChoiceSelectionListener records a tap, so confirming
        // without choosing takes the negative branch.
        if (this.choiceDialog.selectedIndex >= 0) {
            MaterialDialogBuilder.DialogCallbacks dialogCallbacks = this.choiceDialog.listener;
            if (dialogCallbacks != null) {
                dialogCallbacks.onPositive(this.choiceDialog.dialogId);
            }
            // The callbacks are notified before the consumer runs. Index 2 passes choices.get(2),
            // so choices must hold more entries than selectedIndex.
            this.selectionConsumer.invoke(this.choiceDialog.choices.get(this.choiceDialog.selectedIndex));
        } else {
            MaterialDialogBuilder.DialogCallbacks dialogCallbacks2 = this.choiceDialog.listener;
            if (dialogCallbacks2 != null) {
                dialogCallbacks2.onNegative(this.choiceDialog.dialogId);
            }
        }
        androidx.appcompat.app.AlertDialog dialogKitDialog = this.choiceDialog.dialog;
        if (dialogKitDialog != null) {
            dialogKitDialog.dismiss();
        }
    }

    public ChoiceConfirmListener(ChoiceDialog choiceDialog, Function1 selectionConsumer) {
        this.choiceDialog = choiceDialog;
        this.selectionConsumer = selectionConsumer;
    }
}
