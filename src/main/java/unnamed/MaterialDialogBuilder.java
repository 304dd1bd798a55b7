/*
 * Wraps an AlertDialog.Builder styled with the dialog kit theme and reports button presses, tagged
 * with the dialog's id, to an optional DialogCallbacks listener. Setters configure the builder and
 * return this for chaining. build() then creates the dialog and keeps it so that the button
 * handlers can dismiss it. Subclasses supply the content view through createContentView.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.garlemex.radio.dialogkit.R;
import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.app.AlertDialog;

public abstract class MaterialDialogBuilder {
    public final AlertDialog.Builder builder;
    /**
     * Set by build() and null before then; in that case a button click still notifies the listener
     * but dismisses nothing.
     */
    AlertDialog dialog;
    /**
     * Optional; package visible so the click listener classes can read it, along with dialog and
     * dialogId.
     */
    DialogCallbacks listener;
    final String dialogId;
    /**
     * Applied in build(); it is false unless changed, so the dialog is not cancelable by default.
     */
    private boolean cancelable;

    public MaterialDialogBuilder(Context context, String dialogId,
                                 DialogCallbacks listener) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(dialogId, "dialogId");
        this.dialogId = dialogId;

        this.listener = listener;

        builder = new AlertDialog.Builder(context, R.style.AppDialogStyle);
    }

    public AlertDialog build() {
        builder.setCancelable(cancelable);

        // The content view is requested at build time, so a subclass's view must be ready before
        // build() is called.
        View view = this.createContentView();

        if (view != null) {
            builder.setView(view);
        }

        this.dialog = builder.create();

        AlertDialog dialog = this.dialog;

        // create() is not expected to return null; if it did, a NullPointerException is thrown
        // here.
        if (dialog == null) Intrinsics.throwNpe();

        return dialog;
    }

    public final MaterialDialogBuilder setTitle(int title) {
        builder.setTitle(title);

        return this;
    }

    public MaterialDialogBuilder setMessageRes(int message) {
        builder.setMessage(message);

        return this;
    }

    public final MaterialDialogBuilder setMessage(String message) {
        Intrinsics.checkParameterIsNotNull(message, "message");
        this.builder.setMessage((CharSequence) message);

        return this;
    }

    public MaterialDialogBuilder setPositiveButton(int positive) {
        this.builder.setPositiveButton(positive, (DialogInterface.OnClickListener) (new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface it, int which) {
                // The fields are read at click time, so a listener or dialog set after the button
                // was configured is still used.
                DialogCallbacks listener = MaterialDialogBuilder.this.listener;

                if (listener != null) {
                    listener.onPositive(MaterialDialogBuilder.this.dialogId);
                }

                AlertDialog dialog = MaterialDialogBuilder.this.dialog;

                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }));

        return this;
    }

    public final MaterialDialogBuilder setNegativeButton(int negative) {
        this.builder.setNegativeButton(negative, (DialogInterface.OnClickListener) (new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface it, int which) {
                DialogCallbacks listener = MaterialDialogBuilder.this.listener;

                if (listener != null) {
                    listener.onNegative(MaterialDialogBuilder.this.dialogId);
                }

                AlertDialog dialog = MaterialDialogBuilder.this.dialog;

                if (dialog != null) {
                    dialog.dismiss();
                }

            }
        }));

        return this;
    }

    public abstract View createContentView();

    public interface DialogCallbacks {
        void onPositive(String dialogId);

        void onNegative(String dialogId);

        void onNeutral(String dialogId);
    }
}
