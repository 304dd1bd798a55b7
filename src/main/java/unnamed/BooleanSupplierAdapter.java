/*
 * Lets code that expects a SamplingGate ask a Kotlin Function0, evaluating it anew on each
 * isEnabled call.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

/**
 * Adapts a boolean-returning function to the SamplingGate.
 */
final class BooleanSupplierAdapter implements EventLogger.SamplingGate
{
    private final Function0 supplier;

    BooleanSupplierAdapter(Function0 supplier) {
        this.supplier = supplier;
    }

    @Override
    public final boolean isEnabled() {
        // A null result throws at the check below, and a non-Boolean result fails the cast with
        // ClassCastException.
        Object invoke = supplier.invoke();
        Intrinsics.checkExpressionValueIsNotNull(invoke, "invoke(...)");
        return (Boolean) invoke;
    }
}
