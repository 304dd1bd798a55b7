package unnamed;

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
        dyd.a(invoke, "invoke(...)");
        return (Boolean) invoke;
    }
}
