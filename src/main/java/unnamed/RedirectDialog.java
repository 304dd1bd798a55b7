/*
 * Dialog whose inflated layout holds a never-ask-again checkbox. RedirectLayoutFactory builds the
 * view on the first createContentView call. The positive button suppresses the dialog only when
 * the box is ticked, then notifies the callbacks and dismisses.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.garlemex.radio.dialogkit.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import androidx.appcompat.app.AlertDialog;

public class RedirectDialog extends MaterialDialogBuilder {
    private final Lazy dialogView;

    @Override
    public final View createContentView() {
        return (View) this.dialogView.getValue();
    }

    @Override
    public final MaterialDialogBuilder setPositiveButton(int textResId) {
        // The box state is read only when the button is pressed, so unticking before confirming
        // keeps the dialog showable.
        this.builder.setPositiveButton(textResId, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                View contentView = createContentView();
                // The layout must contain this id; otherwise the null result fails the check on
                // the next line.
                AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) contentView.findViewById(R.id.neverAskAgainBox);
                Intrinsics.checkExpressionValueIsNotNull(appCompatCheckBox, "dialogView.neverAskAgainBox");
                if (appCompatCheckBox.isChecked()) {
                    Context context = createContentView().getContext();
                    Intrinsics.checkExpressionValueIsNotNull(context, "dialogView.context");
                    DialogPreferences.suppressDialog(context, dialogId);
                }
                // The callbacks run whether or not the box was ticked.
                MaterialDialogBuilder.DialogCallbacks dialogCallbacks = listener;
                if (dialogCallbacks != null) {
                    dialogCallbacks.onPositive(dialogId);
                }
                AlertDialog dialogKitDialog = dialog;
                if (dialogKitDialog != null) {
                    dialogKitDialog.dismiss();
                }
            }
        });
        return this;
    }

    public RedirectDialog(Context context, String dialogId, MaterialDialogBuilder.DialogCallbacks dialogCallbacks) {
        super(context, dialogId, dialogCallbacks);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(dialogId, "dialogId");
        // Lazy, so the layout is inflated once and the button handler works on the same view.
        this.dialogView = LazyKt.lazy((Function0) new RedirectLayoutFactory(context));
    }
}
