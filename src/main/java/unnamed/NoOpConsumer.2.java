package unnamed;

/**
 * Stateless callback that ignores its argument, so the one shared INSTANCE serves every caller.
 */
final class NoOpConsumer<T> implements Consumer {
    public static final NoOpConsumer INSTANCE = new NoOpConsumer();

    @Override
    public final void accept(Object o) {
    }
}
