/*
 * Dialog builder variant with no custom content. createContentView always returns null, because a
 * field of type Void can hold no other value. Construction only forwards to the base builder.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class EmptyDialog extends MaterialDialogBuilder {
    private Void dialogView;

    @Override
    public final View createContentView() {
        return (View) (Object) this.dialogView;
    }

    public EmptyDialog(Context context, String dialogId, MaterialDialogBuilder.DialogCallbacks dialogCallbacks) {
        super(context, dialogId, dialogCallbacks);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(dialogId, "dialogId");
    }
}
