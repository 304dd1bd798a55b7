/*
 * Dialog that holds a list of choices and the index of the picked one. ChoiceSelectionListener
 * writes the index and ChoiceConfirmListener reads it on confirm.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class ChoiceDialog extends MaterialDialogBuilder {

    private View dialogView;

    public List<? extends CharSequence> choices = (List) EmptyList.INSTANCE;

    /**
     * -1 means nothing picked yet; confirm treats any negative value as no selection.
     */
    public int selectedIndex = -1;


    @Override
    public final View createContentView() {
        return this.dialogView;
    }

    public ChoiceDialog(Context context, String dialogId, MaterialDialogBuilder.DialogCallbacks dialogCallbacks) {
        super(context, dialogId, dialogCallbacks);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(dialogId, "dialogId");
    }
}
