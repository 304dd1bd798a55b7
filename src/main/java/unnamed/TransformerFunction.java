package unnamed;

import io.reactivex.functions.Function;
/**
 * Adapts a {@link ResultTransformer} to a function.
 */
public final class TransformerFunction<T, R> implements Function<T, R> {
    private final ResultTransformer<T, R> transformer;

    /**
     * Creates a new function using the specified transformer.
     * 
     * @param transformer The transformer used to process the results.
     * @return a new function using the specified transformer.
     */
    public static <T, R> Function<T, R> of(ResultTransformer<T, R> transformer) {
        // Each call wraps the transformer in a new instance; nothing is cached.
        return new TransformerFunction<T, R>(transformer);
    }

    private TransformerFunction(ResultTransformer<T, R> transformer) {
        this.transformer = transformer;
    }

    @Override
    public final R apply(T input) {
        // Any exception thrown by the transformer reaches the caller unchanged.
        return transformer.transform(input);
    }
}
