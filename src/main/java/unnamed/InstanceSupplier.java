package unnamed;

/**
 * Supplies the one instance it was given.
 */
final class InstanceSupplier<T> implements Supplier<T> {
    private final T instance;

    InstanceSupplier(T instance) {
        this.instance = instance;
    }

    @Override
    public T get() {
        return instance;
    }
}
