package unnamed;

import android.view.ViewTreeObserver;
import kotlin.jvm.internal.Intrinsics;

/**
 * Calls the callback on every global layout pass. The callback's result must be non-null and is
 * otherwise unused.
 */
public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final dxu callback;

    public LayoutListener(dxu callback) {
        super();
        this.callback = callback;
    }


    @Override
    public final void onGlobalLayout() {
        Intrinsics.checkExpressionValueIsNotNull(callback.a(), "invoke(...)");
    }
}
