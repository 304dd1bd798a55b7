package unnamed;

import android.content.Context;
import android.view.View;
import kotlin.jvm.internal.Intrinsics;

/**
 * Dialog builder that carries a tag, which PositiveClickListener hands to its callback.
 */
public final class CustomDialogBuilder extends MaterialDialogBuilder {
    private View customView;
    final Object tag;

    // Default-argument bridge: bit 4 of the mask drops the listener.
    public CustomDialogBuilder(Context context, String dialogId, DialogCallbacks listener, int defaultsMask) {
        // Mask 4 gives no listener; any other mask keeps it. The tag is always null on this path.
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
        return this.customView;
    }
}
