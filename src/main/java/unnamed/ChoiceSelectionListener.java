/*
 * Records the tapped item index on the shared choice dialog without closing it, so the confirm
 * listener can act on that index later.
 */
package unnamed;

import android.content.DialogInterface;

public final class ChoiceSelectionListener implements DialogInterface.OnClickListener {

    final ChoiceDialog choiceDialog;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.choiceDialog.selectedIndex = i;
    }

    public ChoiceSelectionListener(ChoiceDialog choiceDialog) {
        this.choiceDialog = choiceDialog;
    }
}
