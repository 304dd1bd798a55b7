/*
 * Global-layout listener that invokes the given callback on every layout pass of the view tree it
 * is registered with.
 */
package unnamed;

import android.view.ViewTreeObserver;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final Function0 callback;

    public LayoutListener(Function0 callback) {
        super();
        this.callback = callback;
    }


    @Override
    public final void onGlobalLayout() {
        // If the callback returns null, the Kotlin check throws.
        Intrinsics.checkExpressionValueIsNotNull(callback.invoke(), "invoke(...)");
    }
}
