/*
 * Builds a dialog whose content view comes from this class and whose positive action can pass a
 * caller-supplied tag to a callback, on top of MaterialDialogBuilder's button handling.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CustomDialogBuilder extends MaterialDialogBuilder {
    private View customView;
    /**
     * Opaque value handed back to positive-button callbacks; it may be null.
     */
    final Object tag;

    // Default-argument bridge: bit 4 of the mask drops the listener.
    public CustomDialogBuilder(Context context, String dialogId, DialogCallbacks listener, int defaultsMask) {
        // The tag is always null on this path.
        this(context, dialogId, (defaultsMask & 4) != 0 ? null : listener, null);
    }

    public CustomDialogBuilder(Context context, String dialogId,
                               DialogCallbacks listener, Object tag) {
        super(context, dialogId, listener);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(dialogId, "dialogId");
        this.tag = tag;
    }

    @Override
    public final View createContentView() {
        // May return null, in which case build() sets no custom view.
        return this.customView;
    }

    /**
     * The positive button: hands the builder's tag to the callback.
     */
    public static final class PositiveClickListener implements DialogInterface.OnClickListener {
        private final CustomDialogBuilder dialogBuilder;
        private final Function1<Object, Unit> callback;

        public PositiveClickListener(CustomDialogBuilder dialogBuilder, Function1<Object, Unit> callback) {
            this.dialogBuilder = dialogBuilder;
            this.callback = callback;
        }

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            // Unlike the top-level PositiveClickListener, this one neither notifies the
            // DialogCallbacks listener nor dismisses the dialog.
            callback.invoke(dialogBuilder.tag);
        }
    }
}
