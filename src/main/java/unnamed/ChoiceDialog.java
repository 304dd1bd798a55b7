package unnamed;

import android.content.Context;
import android.view.View;

import java.util.List;

public final class ChoiceDialog extends MaterialDialogBuilder {

    private View dialogView;

    /**
     * Selected values are read from this list by index, so it must line up with the items shown.
     */
    public List<? extends CharSequence> choices = (List) dxg.a;

    /**
     * -1 means nothing is picked; ChoiceConfirmListener reports any negative index as a negative
     * answer.
     */
    public int selectedIndex = -1;


    @Override
    public final View createContentView() {
        return this.dialogView;
    }

    public ChoiceDialog(Context context, String dialogId, MaterialDialogBuilder.DialogCallbacks dialogCallbacks) {
        dyd.b(context, "context");
        dyd.b(dialogId, "dialogId");
        super(context, dialogId, dialogCallbacks);
    }
}
