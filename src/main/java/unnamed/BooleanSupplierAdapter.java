package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a boolean-returning function to the SamplingGate.
 */
final class BooleanSupplierAdapter implements EventLogger.SamplingGate
{
    private final dxu supplier;

    BooleanSupplierAdapter(dxu supplier) {
        this.supplier = supplier;
    }

    @Override
    public final boolean isEnabled() {
        // The supplier must return a Boolean, or the cast below fails.
        Object invoke = supplier.a();
        Intrinsics.checkExpressionValueIsNotNull(invoke, "invoke(...)");
        return (Boolean) invoke;
    }
}
