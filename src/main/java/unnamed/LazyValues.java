package unnamed;

/**
 * Factory of LazyValue: the value is made by the supplier on the first read.
 */
public final class LazyValues {

    private LazyValues() {
    }

    public static <T> LazyValue<T> create(final Supplier2<T> supplier) {
        return new LazyValue<T>() {
            @Override
            protected T create() {
                return supplier.getValue();
            }
        };
    }
}
