package unnamed;

import io.reactivex.functions.Consumer;

/**
 * Consumers the request builders start from.
 */
public final class Consumers {

    private Consumers() {
    }

    /** A consumer that does nothing with what it is given. */
    public static <T> Consumer<T> defaultConsumer() {
        return new Consumer<T>() {
            @Override
            public void accept(T value) {
            }
        };
    }
}
