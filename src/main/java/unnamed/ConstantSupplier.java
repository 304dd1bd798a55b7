/*
 * Supplier that returns the object given at construction from every get call.
 */
package unnamed;

public final class ConstantSupplier implements Supplier<Object> {
    final Object value;

    public ConstantSupplier(Object value) {
        this.value = value;
    }

    @Override
    public final Object get() {
        return value;
    }
}
